/*
 * Carries a merchant's home-screen state as a serializable value object: approval status with its
 * rejection text, registration time, a hidden-feature flag and a list of adverts. Each value is
 * read and written directly through its accessor pair, with no checks.
 */
package com.belnero.merchant.model;

import java.io.Serializable;
import java.util.List;

public class HomeDataBean implements Serializable {
    //商户状态 0未创建 1已创建 2审批中 3已完成 4被拒绝
    private int merchant_status;

    //拒绝原因
    private String reject_content;

    //注册时间
    private long create_time;
    //隐藏功能：1-會員等級页 2-首页上线商家信息栏
    private int show_function;

    public int getShow_function() {
        return show_function;
    }

    public void setShow_function(int show_function) {
        this.show_function = show_function;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getReject_content() {
        return reject_content;
    }

    public void setReject_content(String reject_content) {
        this.reject_content = reject_content;
    }

    public int getMerchant_status() {
        return merchant_status;
    }

    public void setMerchant_status(int merchant_status) {
        this.merchant_status = merchant_status;
    }

    /**
     * The advert list is stored and returned by reference. It stays null until set, and later
     * changes to the list that was passed in show through getAdverts.
     */
    private List<AdvertBean> adverts;




    public List<AdvertBean> getAdverts() {
        return adverts;
    }

    public void setAdverts(List<AdvertBean> adverts) {
        this.adverts = adverts;
    }
}
