package com.belnero.merchant.model;

import java.io.Serializable;

/**
 * The "jsonObject" part of a login answer: the token sent with every call, the token that signs in
 * again (/login/token) and the user.
 */
public class JsonObjectBean implements Serializable {

    private String access_token;
    private String token;
    private UserBean user;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
