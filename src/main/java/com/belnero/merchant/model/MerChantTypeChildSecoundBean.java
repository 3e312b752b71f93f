/*
 * The middle level of the shop category tree, holding its leaves in childType. Its own sel flag is
 * kept apart from those of its children.
 */
package com.belnero.merchant.model;

import java.util.List;

/**
 * A second-level shop category, with its own sub-categories.
 */
public class MerChantTypeChildSecoundBean {

    private int id;
    private String name;
    private List<MerChantTypeChildBean> childType;
    /**
     * This is false until setSel is called.
     */
    private boolean sel;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<MerChantTypeChildBean> getChildType() {
        return childType;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
