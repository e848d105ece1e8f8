package com.erongdu.wireless.network.entity;

/**
 * Stand-in for the network library's answer envelope: a body code and its data.
 */
public class HttpResult<T> {

    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
