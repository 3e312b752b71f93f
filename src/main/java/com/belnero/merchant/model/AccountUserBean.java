package com.belnero.merchant.model;

import java.io.Serializable;

/**
 * A staff account of /boss/user/list, and the body of /boss/user/add and /update. user_type is 2
 * for a director and 3 for a clerk; status 1 means enabled. /boss/user/explain fills only
 * director and clerk, the texts describing the two roles.
 */
public class AccountUserBean implements Serializable {

    private Long id;
    private String account;
    private String name;
    private String avatar;
    private int user_type;
    private int status;
    private String director;
    private String clerk;

    public Long getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDirector() {
        return director;
    }

    public String getClerk() {
        return clerk;
    }
}
