/*
 * Checked exception that carries an error code next to its message. The two shorter constructors
 * delegate to the full ones and take the message from the code's own getMessage, so the message
 * defaults to the code's text.
 */
package com.example.crawler.exception;

/**
 * 爬虫异常基类
 *
 * 携带错误码；不给消息时使用错误码自身的消息
 */
public class CrawlerException extends Exception {

    private final ErrorCode errorCode;

    public CrawlerException(ErrorCode errorCode) {
        this(errorCode, errorCode.getMessage());
    }

    public CrawlerException(ErrorCode errorCode, Throwable cause) {
        this(errorCode, errorCode.getMessage(), cause);
    }

    public CrawlerException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public CrawlerException(ErrorCode errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
