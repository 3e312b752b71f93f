// Part of the stand-in backend: the Mine tab: profile, feedback, balance, service charges, orders and payments.
package com.belnero.stub;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class MineApi {

    /** The stand-in's merchant accounts with the two billing services (no real ones can be reached). */
    static final String WX_APP_ID = "wx-stand-in";
    static final String WX_PARTNER_ID = "1900000000";
    static final String WX_KEY = "stand-in-merchant-key";
    static final String ALIPAY_APP_ID = "2021000000000000";

    static void register(StubServer s) {
        Store store = s.store;
        s.route("GET", "/regist/static/url", r -> {
            String lan = r.lan() == null ? "en_US" : r.lan();
            Map<String, Object> urls = new LinkedHashMap<>();
            urls.put("agentUrl", "http://api.shop.example:" + StubServer.API_PORT + "/static/service.html?lan=" + lan);
            urls.put("about", "http://api.shop.example:" + StubServer.API_PORT + "/static/about.html?lan=" + lan);
            urls.put("regist_agreement", "http://api.shop.example:" + StubServer.API_PORT + "/static/agreement.html?lan=" + lan);
            return urls;
        });
        s.route("POST", "/bgd/merchant/merchantUser/upload", r -> {
            Store.Account a = r.user();
            if (!String.valueOf(a.id).equals(r.q("id"))) {
                throw new StubServer.Fail(r.english() ? "Not your account" : "不是您的账号");
            }
            return StubServer.IMAGE_URL + store.saveFile("avatar", r.file());
        });
        s.route("GET", "/clerk/user/updateMobileCode", r -> {
            r.user();
            if (store.byAccount(r.q("mobile")) != null) {
                throw new StubServer.Fail(r.english() ? "This phone is registered already" : "该手机号已注册");
            }
            store.sendCode(r.q("mobile"));
            return "sent";
        });
        s.route("POST", "/clerk/user/update", r -> {
            Store.Account a = r.user();
            Map<String, Object> body = r.json();
            String mobile = (String) body.get("mobile");
            if (mobile != null) {
                Store.Account other = store.byAccount(mobile);
                if (other != null && other != a) {
                    throw new StubServer.Fail(r.english() ? "This phone is registered already" : "该手机号已注册");
                }
                store.checkCode(mobile, (String) body.get("check_code"));
                a.mobile = mobile;
            }
            if (body.get("name") != null) {
                a.name = (String) body.get("name");
            }
            if (body.get("avatar") != null) {
                a.avatar = (String) body.get("avatar");
            }
            return "ok";
        });
        s.route("POST", "/clerk/user/addFeedback", r -> {
            Store.Account a = r.user();
            String description = r.q("description");
            if (description.trim().isEmpty()) {
                throw new StubServer.Fail(r.english() ? "Please enter your suggestion" : "请输入您的建议");
            }
            Map<String, Object> feedback = new LinkedHashMap<>();
            feedback.put("account_id", a.id);
            feedback.put("merchant_id", a.merchant_id);
            feedback.put("lan", r.lan());
            feedback.put("description", description);
            feedback.put("create_time", System.currentTimeMillis());
            store.feedback.add(feedback);
            return null;
        });
        s.route("GET", "/director/merchant/remainder", r -> {
            Store.Account a = r.user();
            List<Map<String, Object>> entries = new ArrayList<>();
            for (Map<String, Object> entry : store.balanceEntries) {
                if (a.merchant_id.equals(entry.get("merchant_id"))) {
                    entries.add(0, entry);
                }
            }
            return page(entries, r);
        });
        s.route("GET", "/director/merchant/order/list", r -> page(store.orders(r.user()), r));
        s.route("GET", "/boss/ticket/cancel", r -> {
            Map<String, Object> order = store.order(r.user(), Long.parseLong(r.q("merchant_pay_id")));
            waiting(order, r);
            order.put("status", 2);
            return null;
        });
        s.route("GET", "/director/merchant/pay/detail", r -> {
            Store.Account a = r.user();
            Map<String, Object> order = store.order(a, Long.parseLong(r.q("pay_id")));
            waiting(order, r);
            List<Map<String, Object>> types = new ArrayList<>();
            types.add(payType(0, r.english() ? "WeChat Pay" : "微信支付", "/pay/wechat.png"));
            types.add(payType(1, r.english() ? "Alipay" : "支付宝", "/pay/alipay.png"));
            Map<String, Object> amounts = new LinkedHashMap<>();
            amounts.put("amount", a.balance);
            amounts.put("list", types);
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("count_down", String.valueOf(countDown(order)));
            detail.put("total_amount", order.get("total_amount"));
            detail.put("paymentAndAmount", amounts);
            return detail;
        });
        s.route("POST", "/boss/ticket/pay", r -> {
            Map<String, Object> body = r.json();
            Map<String, Object> order = store.order(r.user(), ((Number) body.get("merchant_pay_id")).longValue());
            waiting(order, r);
            int pay = ((Number) body.get("pay")).intValue();
            String outTradeNo = order.get("merchant_pay_id") + "-" + UUID.randomUUID().toString().replace("-", "").substring(0, 8);
            Object payment;
            if (pay == 0) {
                payment = weChatOrder(outTradeNo);
            } else if (pay == 1) {
                payment = alipayOrder(outTradeNo, order);
            } else {
                throw new StubServer.Fail(r.english() ? "Unsupported payment type" : "不支持的支付方式");
            }
            Map<String, Object> asked = new LinkedHashMap<>();
            asked.put("pay_type", pay);
            asked.put("out_trade_no", outTradeNo);
            asked.put("pay_status", 0);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> payments = (List<Map<String, Object>>) order.get("payments");
            payments.add(asked);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("count_down", countDown(order));
            answer.put("merchant_pay_id", order.get("merchant_pay_id"));
            answer.put("merchant_ticket_id", order.get("id"));
            answer.put("pay_status", 0);
            answer.put("pay_type", pay);
            answer.put("pay", payment);
            return answer;
        });
    }

    /** One page of rows, as {pageNum, pages, list}; past the last page the list is empty. */
    private static Map<String, Object> page(List<Map<String, Object>> rows, StubServer.Req r) {
        int pageNum = Math.max(1, Integer.parseInt(r.q("pageNum")));
        int pageSize = Math.max(1, Integer.parseInt(r.q("pageSize")));
        int from = Math.min(rows.size(), (pageNum - 1) * pageSize);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("pageNum", pageNum);
        page.put("pages", (rows.size() + pageSize - 1) / pageSize);
        page.put("list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize))));
        return page;
    }

    private static void waiting(Map<String, Object> order, StubServer.Req r) {
        if ((Integer) order.get("status") != 0) {
            throw new StubServer.Fail(r.english() ? "This order is no longer awaiting payment" : "该订单已不是待付款状态");
        }
    }

    private static long countDown(Map<String, Object> order) {
        return Math.max(0, ((Long) order.get("expire_time") - System.currentTimeMillis()) / 1000);
    }

    private static Map<String, Object> payType(int type, String introduce, String image) {
        Map<String, Object> payType = new LinkedHashMap<>();
        payType.put("id", (long) type + 1);
        payType.put("pay_type", type);
        payType.put("introduce", introduce);
        payType.put("image", image);
        payType.put("select", false);
        return payType;
    }

    /** An app payment request signed as WeChat Pay asks (MD5 of the sorted fields and the key, upper case). */
    private static Map<String, Object> weChatOrder(String outTradeNo) {
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("appid", WX_APP_ID);
        pay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.put("package", "Sign=WXPay");
        pay.put("partnerid", WX_PARTNER_ID);
        pay.put("prepayid", "wx" + outTradeNo);
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, Object> field : pay.entrySet()) {
            signed.append(field.getKey()).append('=').append(field.getValue()).append('&');
        }
        pay.put("sign", md5(signed + "key=" + WX_KEY).toUpperCase());
        pay.put("key", WX_KEY);
        return pay;
    }

    /** An Alipay app order string for the order's total. */
    private static String alipayOrder(String outTradeNo, Map<String, Object> order) {
        String content = "{\"out_trade_no\":\"" + outTradeNo + "\",\"total_amount\":\""
                + Store.money(((Number) order.get("total_amount")).doubleValue()) + "\",\"subject\":\"" + order.get("ticket_name") + "\"}";
        // Alipay's own app order strings carry sign_type, timestamp and version, URL-encode each
        // value and are RSA-signed; here the raw fields are joined unencoded and signed with a
        // plain MD5 of them.
        String fields = "app_id=" + ALIPAY_APP_ID + "&biz_content=" + content + "&charset=utf-8&method=alipay.trade.app.pay";
        return fields + "&sign=" + md5(fields);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
