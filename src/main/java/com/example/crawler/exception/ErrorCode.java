/*
 * Fixed catalog of error outcomes, each constant pairing a four-character code string with a
 * message, both read only through getters. Codes cluster by first digit: 1 network, 2 parsing and
 * validation, 3 files, 4 commands and arguments, 5 crawler setup and rate limiting, plus 0000 for
 * success and 9999 for unknown.
 */
package com.example.crawler.exception;

public enum ErrorCode {

    SUCCESS("0000", "操作成功"),
    UNKNOWN_ERROR("9999", "未知错误"),

    NETWORK_ERROR("1001", "网络连接失败"),
    TIMEOUT_ERROR("1002", "请求超时"),

    PARSE_ERROR("2001", "页面解析失败"),
    VALIDATION_ERROR("2002", "数据验证失败"),

    FILE_IO_ERROR("3001", "文件操作失败"),

    INVALID_COMMAND("4001", "无效命令"),
    INVALID_ARGUMENT("4002", "参数无效"),

    CRAWLER_INIT_ERROR("5001", "爬虫初始化失败"),
    RATE_LIMIT_ERROR("5002", "请求被限流");

    private final String code;

    private final String message;

    ErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
