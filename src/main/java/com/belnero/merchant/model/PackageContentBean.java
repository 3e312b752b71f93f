/*
 * One product line of a pack: product id, count, price, name and category, with a getter for each
 * field except the id.
 */
package com.belnero.merchant.model;

import java.io.Serializable;

/**
 * One product of a pack as it is sent in GetUseBean.package_content.
 */
public class PackageContentBean implements Serializable {

    private long product_id;
    private int num;
    /**
     * Primitive fields start at 0 and 0.0, so a line with nothing set reads as a zero id, count
     * and price.
     */
    private double price;
    private String name;
    private String category;

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
