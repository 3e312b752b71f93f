package com.belnero.merchant.response;

import java.io.Serializable;

/**
 * The server's envelope {code, msg, data}. code 0 is success; 801 means the token expired and 802
 * that the login expired.
 */
public class ModelResponse<T> implements Serializable {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
