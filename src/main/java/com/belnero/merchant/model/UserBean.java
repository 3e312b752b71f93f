package com.belnero.merchant.model;

import java.io.Serializable;

/**
 * A user as the login, /clerk/user/info and /clerk/information answer it, and the body of
 * /clerk/user/update. Fields are objects so that a fresh bean sends only what was set; the number
 * getters answer 0 for a missing value. user_type: 1 owner, 2 director, 3 clerk; merchant_id "0"
 * means no shop yet.
 */
public class UserBean implements Serializable {

    private String id;
    private String name;
    private String account;
    private String mobile;
    private String avatar;
    private String balance;
    private Integer user_type;
    private Integer merchant_type;
    private String merchant_id;
    private Integer update_password;
    private Boolean service;
    private String check_code;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBalance() {
        return balance;
    }

    public int getUser_type() {
        return user_type == null ? 0 : user_type;
    }

    public int getMerchant_type() {
        return merchant_type == null ? 0 : merchant_type;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public int getUpdate_password() {
        return update_password == null ? 0 : update_password;
    }

    public boolean isService() {
        return service != null && service;
    }

    public void setCheck_code(String check_code) {
        this.check_code = check_code;
    }
}
