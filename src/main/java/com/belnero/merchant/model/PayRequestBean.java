/*
 * Mutable holder for one payment request: two ids, a nested PayBean, a countdown value and two
 * integer codes. Each getter and setter only reads or stores its field, with no checks or derived
 * values.
 */
package com.belnero.merchant.model;

import java.io.Serializable;

public class PayRequestBean implements Serializable {

    private int count_down;
    /**
     * Both ids are boxed Long, so an unset id reads back as null. The int fields read 0 when never
     * set, the same as an explicit 0.
     */
    private Long merchant_pay_id;
    private Long merchant_ticket_id;
    /**
     * The setter stores the passed object itself, not a copy. Java serialization of a populated
     * instance also needs PayBean to be Serializable.
     */
    private PayBean pay;
    private int pay_status;
    private int pay_type;

    public int getCount_down() {
        return count_down;
    }

    public void setCount_down(int count_down) {
        this.count_down = count_down;
    }

    public Long getMerchant_pay_id() {
        return merchant_pay_id;
    }

    public void setMerchant_pay_id(Long merchant_pay_id) {
        this.merchant_pay_id = merchant_pay_id;
    }

    public Long getMerchant_ticket_id() {
        return merchant_ticket_id;
    }

    public void setMerchant_ticket_id(Long merchant_ticket_id) {
        this.merchant_ticket_id = merchant_ticket_id;
    }

    public PayBean getPay() {
        return pay;
    }

    public void setPay(PayBean pay) {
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
