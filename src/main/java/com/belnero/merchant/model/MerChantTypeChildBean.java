/*
 * A leaf of the shop category tree, with an id, a name and a selection flag that starts false.
 */
package com.belnero.merchant.model;

/**
 * A third-level shop category.
 */
public class MerChantTypeChildBean {

    private int id;
    private String name;
    private boolean sel;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
