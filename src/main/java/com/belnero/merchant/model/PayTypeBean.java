package com.belnero.merchant.model;

import java.io.Serializable;

/**
 * A way to pay offered by /director/merchant/pay/detail. pay_type: 0 WeChat, 1 Alipay,
 * 2 balance; select marks the row chosen on screen.
 */
public class PayTypeBean implements Serializable {

    private Long id;
    private int pay_type;
    private String introduce;
    private String image;
    private boolean select;

    public Long getId() {
        return id;
    }

    public int getPay_type() {
        return pay_type;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getImage() {
        return image;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
