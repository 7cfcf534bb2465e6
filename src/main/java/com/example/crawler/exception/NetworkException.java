/*
 * Network failure exception whose error code is fixed at NETWORK_ERROR; callers give only message
 * and cause.
 */
package com.example.crawler.exception;

/**
 * 网络异常，错误码固定为 NETWORK_ERROR
 */
public class NetworkException extends CrawlerException {

    public NetworkException(String message, Throwable cause) {
        super(ErrorCode.NETWORK_ERROR, message, cause);
    }
}
