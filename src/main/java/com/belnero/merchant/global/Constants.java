package com.belnero.merchant.global;

import android.Manifest;

import com.belnero.merchant.MyApplication;
import com.belnero.merchant.model.JsonObject;

public class Constants {

    /**
     * Asked before first use and before the QR scanner opens, so it holds the camera too.
     */
    public static final String[] STORAGE = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    private static final String FILE_USER = "fileUser";

    /**
     * Keeps what the next start needs to log in again: loginType 0 logs in with userName and
     * passWord, 1 with token. null values remove their keys.
     */
    public static void loginOKCaseInfo(String userName, String passWord, JsonObject data, int loginType, String token) {
        SPHelper helper = new SPHelper(MyApplication.getMyApplication(), FILE_USER);
        helper.putValues(new SPHelper.ContentValue("userName", userName),
                new SPHelper.ContentValue("passWord", passWord),
                new SPHelper.ContentValue("login_type", loginType),
                new SPHelper.ContentValue("token", token),
                new SPHelper.ContentValue("is_auto_login", true));
        MyApplication.isLogined = true;
    }

    /**
     * Forgets the saved login so the next start opens the login screen. The first-run flag and
     * the language stay.
     */
    public static void ClearInfo() {
        SPHelper helper = new SPHelper(MyApplication.getMyApplication(), FILE_USER);
        helper.putValues(new SPHelper.ContentValue("userName", null),
                new SPHelper.ContentValue("passWord", null),
                new SPHelper.ContentValue("login_type", null),
                new SPHelper.ContentValue("token", null),
                new SPHelper.ContentValue("is_auto_login", null));
        MyApplication.isLogined = false;
    }
}
