package com.belnero.merchant.model;

/**
 * Answer of the image uploads: {code, msg, data}, data being the stored file's path.
 */
public class AddDoorPhoneEntity {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
