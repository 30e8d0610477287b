package com.telrevex.office.net.data;

/**
 * The server's answer with its data.
 */
public class DataResponse<T> extends ApiResponse {

    private T data;

    public T getData() {
        return data;
    }

    /**
     * An answer for a request that got no answer from the server.
     */
    public static <T> DataResponse<T> failure(String msg) {
        DataResponse<T> res = new DataResponse<>();
        res.code = -1;
        res.msg = msg;
        return res;
    }
}
