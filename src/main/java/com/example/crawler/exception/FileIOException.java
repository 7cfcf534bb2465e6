/*
 * Exception for file operation failures: each constructor hands ErrorCode.FILE_IO_ERROR to
 * CrawlerException together with the optional message and cause, so the type alone fixes the code.
 */
package com.example.crawler.exception;

public class FileIOException extends CrawlerException {

    public FileIOException() {
        super(ErrorCode.FILE_IO_ERROR);
    }

    public FileIOException(Throwable cause) {
        super(ErrorCode.FILE_IO_ERROR, cause);
    }

    public FileIOException(String message) {
        super(ErrorCode.FILE_IO_ERROR, message);
    }

    public FileIOException(String message, Throwable cause) {
        super(ErrorCode.FILE_IO_ERROR, message, cause);
    }
}
