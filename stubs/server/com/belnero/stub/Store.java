// Part of the stand-in backend: what it keeps in memory (accounts, tokens, SMS codes, uploaded files).
package com.belnero.stub;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    public static class Account {
        public long id;
        public String account;
        public String password;
        public String name;
        public String mobile;
        public String avatar = "";
        public double balance;
        public int user_type = 1;
        public int merchant_type = 1;
        public String merchant_id = "0";
        public int update_password;
        public boolean service = true;
        public boolean enabled = true;
        String accessToken;
        String token;

        Map<String, Object> toJson() {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("id", String.valueOf(id));
            user.put("name", name);
            user.put("account", account);
            user.put("mobile", mobile);
            user.put("avatar", avatar);
            user.put("balance", balance);
            user.put("user_type", user_type);
            user.put("merchant_type", merchant_type);
            user.put("merchant_id", merchant_id);
            user.put("update_password", update_password);
            user.put("service", service);
            return user;
        }
    }

    private final SecureRandom random = new SecureRandom();
    final List<Account> accounts = new ArrayList<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** The shops by merchant id; every shop's data is keyed by its merchant id (staff share their owner's). */
    final Map<String, Map<String, Object>> shops = new LinkedHashMap<>();
    /**
     * The coupons of every shop, each under the keys of the app's CouponsBean (what lists and details answer),
     * with "merchant_id"; the coupon area creates them, serving customers counts what is handed out and used.
     */
    final List<Map<String, Object>> coupons = new ArrayList<>();
    /**
     * Running the shop (ShopRunApi): menu categories, products, promotions and notices of every shop, each under
     * the keys of the app's beans, with "merchant_id".
     */
    final List<Map<String, Object>> productTypes = new ArrayList<>();
    final List<Map<String, Object>> products = new ArrayList<>();
    final List<Map<String, Object>> activities = new ArrayList<>();
    final List<Map<String, Object>> notices = new ArrayList<>();
    private long nextId = 1;

    public synchronized long nextId() {
        return nextId++;
    }

    public synchronized Account addAccount(String account, String password, int userType) {
        Account a = new Account();
        a.id = nextId();
        a.account = account;
        a.password = password;
        a.name = account;
        a.user_type = userType;
        accounts.add(a);
        return a;
    }

    public synchronized Account byAccount(String account) {
        for (Account a : accounts) {
            if (a.account.equals(account) || account.equals(a.mobile)) {
                return a;
            }
        }
        return null;
    }

    synchronized Account byAccessToken(String accessToken) {
        for (Account a : accounts) {
            if (accessToken != null && accessToken.equals(a.accessToken)) {
                return a;
            }
        }
        return null;
    }

    synchronized Account byToken(String token) {
        for (Account a : accounts) {
            if (token != null && token.equals(a.token)) {
                return a;
            }
        }
        return null;
    }

    /** Gives the owner an open shop (status 1) under a new merchant id; the shop area fills in the rest. */
    public synchronized Map<String, Object> openShop(Account owner, String name) {
        Map<String, Object> shop = new LinkedHashMap<>();
        String id = String.valueOf(nextId());
        shop.put("id", id);
        shop.put("merchant_name", name);
        shop.put("merchant_status", 1);
        shops.put(id, shop);
        owner.merchant_id = id;
        return shop;
    }

    /** Makes a 4-digit code for the phone; with no SMS here it is printed. */
    public synchronized String sendCode(String mobile) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(mobile, code);
        System.out.println("[stand-in SMS] code for " + mobile + ": " + code);
        return code;
    }

    public synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    synchronized void checkCode(String mobile, String code) {
        if (code == null || !code.equals(codes.get(mobile))) {
            throw new StubServer.Fail("wrong verification code");
        }
        codes.remove(mobile);
    }

    /** Signs the account in: new tokens, answered as the login calls' data. */
    synchronized Map<String, Object> session(Account a) {
        if (!a.enabled) {
            throw new StubServer.Fail("account disabled");
        }
        a.accessToken = UUID.randomUUID().toString();
        a.token = UUID.randomUUID().toString();
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("access_token", a.accessToken);
        bean.put("token", a.token);
        bean.put("user", a.toJson());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("jsonObject", bean);
        return data;
    }

    /** Ends the account's session: its tokens no longer work (tests use it to expire a token). */
    public synchronized void expire(Account a) {
        a.accessToken = null;
    }

    synchronized String saveFile(String folder, byte[] data) {
        String path = "/files/" + folder + "/" + UUID.randomUUID() + ".jpg";
        files.put(path, data);
        return path;
    }
}
