package com.telrevex.office.net.data;

/**
 * The server's answer: a code (200 for success) and its message.
 */
public class ApiResponse {

    private static final int SUCCESS = 200;

    int code;

    String msg;

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public String getMsg() {
        return msg;
    }
}
