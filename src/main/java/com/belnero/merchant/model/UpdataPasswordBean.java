package com.belnero.merchant.model;

/**
 * Body of /clerk/user/updatePwd; both passwords travel encoded.
 */
public class UpdataPasswordBean {

    private String oldPwd;
    private String password;

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
