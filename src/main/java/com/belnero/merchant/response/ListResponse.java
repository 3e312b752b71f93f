package com.belnero.merchant.response;

import java.io.Serializable;
import java.util.List;

/**
 * The server's envelope when data is a list: {code, msg, data:[...]}. code 0 is success.
 */
public class ListResponse<T> implements Serializable {

    private int code;
    private String msg;
    private List<T> data;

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

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
