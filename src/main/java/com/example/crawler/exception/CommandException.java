/*
 * Exception for invalid commands: every constructor passes ErrorCode.INVALID_COMMAND to
 * CrawlerException, along with whichever message and cause the caller supplies, so callers never
 * pick the code themselves.
 */
package com.example.crawler.exception;

public class CommandException extends CrawlerException {

    public CommandException() {
        super(ErrorCode.INVALID_COMMAND);
    }

    public CommandException(Throwable cause) {
        super(ErrorCode.INVALID_COMMAND, cause);
    }

    public CommandException(String message) {
        super(ErrorCode.INVALID_COMMAND, message);
    }

    public CommandException(String message, Throwable cause) {
        super(ErrorCode.INVALID_COMMAND, message, cause);
    }
}
