/*
 * Holds a payment summary: a count_down String, an overall Double total_amount and a nested bean
 * that pairs a Double amount with a list of PayTypeBean entries.
 */
package com.belnero.merchant.model;

import java.io.Serializable;
import java.util.List;

public class PayListBean implements Serializable {

    private String count_down;
    private PaymentAndAmountBean paymentAndAmount;
    /**
     * A boxed Double that is null until set, so unboxing it in arithmetic before setTotal_price is
     * called throws NullPointerException.
     */
    private Double total_amount;

    public String getCount_down() {
        return count_down;
    }

    public void setCount_down(String count_down) {
        this.count_down = count_down;
    }

    public PaymentAndAmountBean getPaymentAndAmount() {
        return paymentAndAmount;
    }

    public void setPaymentAndAmount(PaymentAndAmountBean paymentAndAmount) {
        this.paymentAndAmount = paymentAndAmount;
    }

    public Double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(Double total_amount) {
        this.total_amount = total_amount;
    }

    /**
     * amount is also a nullable Double. Nothing relates it to total_amount, and the list stays
     * null until setList is called.
     */
    public static class PaymentAndAmountBean implements Serializable{

        private Double amount;
        private List<PayTypeBean> list;

        public Double getAmount() {
            return amount;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public List<PayTypeBean> getList() {
            return list;
        }

        public void setList(List<PayTypeBean> list) {
            this.list = list;
        }
    }
}
