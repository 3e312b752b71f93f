/*
 * Groups a pack's products under a category name; each group holds its products' names, counts and
 * unit prices.
 */
package com.belnero.merchant.model;

import java.io.Serializable;
import java.util.List;

/**
 * A pack's products grouped by category, as a coupon's package_content_list holds them.
 */
public class PackageContentListBean implements Serializable {

    /**
     * The category is held as text, not an id.
     */
    private String category;
    /**
     * One entry per product of this category; null until set.
     */
    private List<ProductsBean> products;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * amount is the price of one.
     */
    public static class ProductsBean implements Serializable {
        private String name;
        private int num;
        /**
         * Because amount is a unit price, a line's total is amount × num: num 2 at amount 12.5
         * comes to 25.0.
         */
        private double amount;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
