/*
 * Request body for adding or updating a menu product. It has only setters, so a caller fills it
 * and nothing here reads it back.
 */
package com.belnero.merchant.model;

/**
 * Body of /director/product/product/add (with type, the category id) and /update (with id).
 */
public class AddMenuShopEntity {

    private String id;
    private String chinese_name;
    private String english_name;
    /**
     * Price and images are strings, so they stay exactly as the caller set them.
     */
    private String product_price;
    private String images;
    private String type;

    public void setId(String id) {
        this.id = id;
    }

    public void setChinese_name(String chinese_name) {
        this.chinese_name = chinese_name;
    }

    public void setEnglish_name(String english_name) {
        this.english_name = english_name;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setType(String type) {
        this.type = type;
    }
}
