/*
 * Serializable holder for one payment record: a countdown, payment and ticket ids, a payment
 * string, and status and type codes. Each accessor only stores or returns its field, so all ints
 * read 0 and pay reads null until set.
 */
package com.belnero.merchant.model;

import java.io.Serializable;

public class AlpyBean implements Serializable {


    /**
     * No unit for count_down is fixed by this class.
     */
    private int count_down;
    private int merchant_pay_id;
    private int merchant_ticket_id;
    /**
     * pay is kept as an opaque string and is not parsed here.
     */
    private String pay;
    private int pay_status;
    private int pay_type;

    public int getCount_down() {
        return count_down;
    }

    public void setCount_down(int count_down) {
        this.count_down = count_down;
    }

    public int getMerchant_pay_id() {
        return merchant_pay_id;
    }

    public void setMerchant_pay_id(int merchant_pay_id) {
        this.merchant_pay_id = merchant_pay_id;
    }

    public int getMerchant_ticket_id() {
        return merchant_ticket_id;
    }

    public void setMerchant_ticket_id(int merchant_ticket_id) {
        this.merchant_ticket_id = merchant_ticket_id;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }
}
