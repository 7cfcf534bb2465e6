/*
 * Exception for page parsing failures; each constructor fixes ErrorCode.PARSE_ERROR and forwards
 * any given message or cause to CrawlerException. The crawl strategies throw it for errors that
 * are not I/O errors.
 */
package com.example.crawler.exception;

public class ParseException extends CrawlerException {

    public ParseException() {
        super(ErrorCode.PARSE_ERROR);
    }

    public ParseException(Throwable cause) {
        super(ErrorCode.PARSE_ERROR, cause);
    }

    public ParseException(String message) {
        super(ErrorCode.PARSE_ERROR, message);
    }

    public ParseException(String message, Throwable cause) {
        super(ErrorCode.PARSE_ERROR, message, cause);
    }
}
