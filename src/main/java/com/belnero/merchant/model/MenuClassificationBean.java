package com.belnero.merchant.model;

import java.io.Serializable;

/**
 * A menu category of /director/product/productType/list, and the body of its add and update.
 * name is the one to show, num the count of its products; status 1 marks the default category.
 * Number fields are objects so that a body built here sends only what was set.
 */
public class MenuClassificationBean implements Serializable {

    private String id;
    private String name;
    private String chinese_name;
    private String english_name;
    private Integer num;
    private Integer status;
    private Integer sorts;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getChinese_name() {
        return chinese_name;
    }

    public void setChinese_name(String chinese_name) {
        this.chinese_name = chinese_name;
    }

    public String getEnglish_name() {
        return english_name;
    }

    public void setEnglish_name(String english_name) {
        this.english_name = english_name;
    }

    public int getNum() {
        return num == null ? 0 : num;
    }

    public int getStatus() {
        return status == null ? 0 : status;
    }

    public void setSorts(int sorts) {
        this.sorts = sorts;
    }
}
