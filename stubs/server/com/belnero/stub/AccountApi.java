// Part of the stand-in backend: accounts, log-in, registration, SMS codes, passwords and the signed-in user.
package com.belnero.stub;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class AccountApi {

    static void register(StubServer s) {
        Store store = s.store;
        s.route("GET", "/login", r -> {
            Store.Account a = store.byAccount(r.q("userName"));
            if (a == null || !a.password.equals(r.q("password"))) {
                throw new StubServer.Fail(r.english() ? "Wrong account or password" : "账号或密码错误");
            }
            return store.session(a);
        });
        s.route("GET", "/login/token", r -> {
            Store.Account a = store.byToken(r.q("token"));
            if (a == null) {
                throw new StubServer.Fail(r.english() ? "Please log in again" : "请重新登录");
            }
            return store.session(a);
        });
        s.route("GET", "/login/code", r -> {
            existing(store, r.q("mobile"), r);
            store.sendCode(r.q("mobile"));
            return "sent";
        });
        s.route("GET", "/login/mobileLogin", r -> {
            Store.Account a = existing(store, r.q("mobile"), r);
            store.checkCode(r.q("mobile"), r.q("code"));
            return store.session(a);
        });
        s.route("GET", "/regist/code", r -> {
            if (store.byAccount(r.q("mobile")) != null) {
                throw new StubServer.Fail(r.english() ? "This phone is registered already" : "该手机号已注册");
            }
            store.sendCode(r.q("mobile"));
            return "sent";
        });
        s.route("GET", "/regist", r -> {
            String mobile = r.q("mobile");
            if (store.byAccount(mobile) != null) {
                throw new StubServer.Fail(r.english() ? "This phone is registered already" : "该手机号已注册");
            }
            store.checkCode(mobile, r.q("code"));
            Store.Account a = store.addAccount(mobile, r.q("password"), 1);
            a.mobile = mobile;
            return "ok";
        });
        s.route("GET", "/regist/sendCode", r -> {
            existing(store, r.q("mobile"), r);
            store.sendCode(r.q("mobile"));
            return "sent";
        });
        s.route("GET", "/regist/backPwd", r -> {
            Store.Account a = existing(store, r.q("mobile"), r);
            store.checkCode(r.q("mobile"), r.q("code"));
            a.password = r.q("password");
            a.accessToken = null;
            return "ok";
        });
        s.route("GET", "/clerk/user/info", r -> r.user().toJson());
        s.route("POST", "/clerk/user/updatePwd", r -> {
            Store.Account a = r.user();
            Map<String, Object> body = r.json();
            if (!a.password.equals(aesDecode((String) body.get("oldPwd")))) {
                throw new StubServer.Fail(r.english() ? "The old password is wrong" : "原密码错误");
            }
            a.password = aesDecode((String) body.get("password"));
            a.update_password = 0;
            return "ok";
        });
        s.route("GET", "/clerk/user/logout", r -> {
            Store.Account a = r.user();
            a.accessToken = null;
            a.token = null;
            return null;
        });
    }

    /** Passwords in the password-change body come AES-encoded (the app's AESUtils: AES/ECB/PKCS5, Base64). */
    static String aesDecode(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("belnero-merchant".getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new StubServer.Fail("bad password text");
        }
    }

    private static Store.Account existing(Store store, String mobile, StubServer.Req r) {
        Store.Account a = store.byAccount(mobile);
        if (a == null) {
            throw new StubServer.Fail(r.english() ? "This phone is not registered" : "该手机号未注册");
        }
        return a;
    }
}
