/*
 * Holds a menu product's ids, its names in two languages, price, image and status. It also holds a
 * category name and a count, which matter when it stands for a cart line.
 */
package com.belnero.merchant.model;

import java.io.Serializable;

/**
 * A product of the menu (/director/product/product/list), also used as a cart line when a pack
 * is put together: then id is the category's id and category its name.
 */
public class CommodityTypeBean implements Serializable {

    /**
     * What this id means depends on use, as the class comment says, so check which list an
     * instance came from before reading it.
     */
    private long id;
    private long product_id;
    private String product_name;
    /**
     * Only product_name has a setter; the two language names are read-only here.
     */
    private String product_chinese_name;
    private String product_english_name;
    /**
     * This is a double, so sums built from it can carry binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double product_price;
    private String images;
    private int status;
    private String category;
    /**
     * This is 0 until setNum is called.
     */
    private int num;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getProduct_id() {
        return product_id;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_chinese_name() {
        return product_chinese_name;
    }

    public String getProduct_english_name() {
        return product_english_name;
    }

    public double getProduct_price() {
        return product_price;
    }

    public void setProduct_price(double product_price) {
        this.product_price = product_price;
    }

    public String getImages() {
        return images;
    }

    public int getStatus() {
        return status;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
