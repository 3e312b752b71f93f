/*
 * Holds one merchant's ticket counts per kind, plus a String merchant_id, with plain getters and
 * setters and no derived totals.
 */
package com.belnero.merchant.model;

/**
 * This class does not implement Serializable, unlike the other beans in this package shown here.
 */
public class OnlyCouponsBean {

    /**
     * Each count is an int that reads 0 until set. Nothing sums the counts or checks that they are
     * non-negative.
     */
    private int cash_ticket_num;
    private int md_ticket_num;
    private int mj_ticket_num;
    private int xr_ticket_num;
    private int zk_ticket_num;
    /**
     * A String here, while MerchantDetailsBean stores merchant_id as a long.
     */
    private String merchant_id;
    private int package_ticket_num;

    public int getMd_ticket_num() {
        return md_ticket_num;
    }

    public void setMd_ticket_num(int md_ticket_num) {
        this.md_ticket_num = md_ticket_num;
    }

    public int getMj_ticket_num() {
        return mj_ticket_num;
    }

    public void setMj_ticket_num(int mj_ticket_num) {
        this.mj_ticket_num = mj_ticket_num;
    }

    public int getXr_ticket_num() {
        return xr_ticket_num;
    }

    public void setXr_ticket_num(int xr_ticket_num) {
        this.xr_ticket_num = xr_ticket_num;
    }

    public int getZk_ticket_num() {
        return zk_ticket_num;
    }

    public void setZk_ticket_num(int zk_ticket_num) {
        this.zk_ticket_num = zk_ticket_num;
    }

    public int getCash_ticket_num() {
        return cash_ticket_num;
    }

    public void setCash_ticket_num(int cash_ticket_num) {
        this.cash_ticket_num = cash_ticket_num;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public int getPackage_ticket_num() {
        return package_ticket_num;
    }

    public void setPackage_ticket_num(int package_ticket_num) {
        this.package_ticket_num = package_ticket_num;
    }
}
