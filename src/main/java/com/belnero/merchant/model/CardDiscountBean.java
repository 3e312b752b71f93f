/*
 * Serializable holder for one discount text in two language variants, stored and returned
 * unchanged.
 */
package com.belnero.merchant.model;

import java.io.Serializable;

public class CardDiscountBean implements Serializable {

    /**
     * dis_cn : 你好
     * dis_us : hello
     */

    private String dis_cn;
    /**
     * Both strings are null until their setters run.
     */
    private String dis_us;

    public String getDis_cn() {
        return dis_cn;
    }

    public void setDis_cn(String dis_cn) {
        this.dis_cn = dis_cn;
    }

    public String getDis_us() {
        return dis_us;
    }

    public void setDis_us(String dis_us) {
        this.dis_us = dis_us;
    }
}
