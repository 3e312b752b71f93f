package com.belnero.merchant.model;

import java.io.Serializable;

/**
 * Body of /boss/ticket/pay (merchant_pay_id, and pay: 0 WeChat, 1 Alipay), and in the WeChat
 * answer the fields of the payment request to hand to the WeChat SDK.
 */
public class PayBean implements Serializable {

    private Long merchant_pay_id;
    private Integer pay;
    private String appid;
    private String noncestr;
    private String partnerid;
    private String prepayid;
    private String timestamp;
    private String sign;
    private String key;

    public void setMerchant_pay_id(Long merchant_pay_id) {
        this.merchant_pay_id = merchant_pay_id;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getKey() {
        return key;
    }
}
