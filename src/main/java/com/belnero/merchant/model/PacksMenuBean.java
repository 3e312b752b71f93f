/*
 * Holds one menu category and its products as the server sends them. Only sel, num and pr_position
 * have setters, so the screen writes its choices back into the same objects it reads. Each
 * category reaches its product list through getProducts().
 */
package com.belnero.merchant.model;

import java.util.List;

/**
 * A menu category of /boss/ticket/ticket/product with its products. sel, num and pr_position
 * are screen state (chosen category, count picked, row in the right-hand list).
 */
public class PacksMenuBean {

    private long id;
    private String name;
    private List<ProductsBean> products;
    /**
     * Starts false on every new bean until setSel changes it.
     */
    private boolean sel;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

    public static class ProductsBean {
        private long id;
        private String product_name;
        private double product_price;
        private String images;
        /**
         * num and pr_position start at 0 until the screen sets them.
         */
        private int num;
        private int pr_position;

        public long getId() {
            return id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public double getProduct_price() {
            return product_price;
        }

        public String getImages() {
            return images;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getPr_position() {
            return pr_position;
        }

        public void setPr_position(int pr_position) {
            this.pr_position = pr_position;
        }
    }
}
