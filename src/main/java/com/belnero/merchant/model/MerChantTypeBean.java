package com.belnero.merchant.model;

import java.util.List;

/**
 * A top-level shop category of /boss/merchant/merchantType with its sub-categories; sel marks
 * the one chosen on screen.
 */
public class MerChantTypeBean {

    private int id;
    private String name;
    private List<MerChantTypeChildSecoundBean> childType;
    private boolean sel;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<MerChantTypeChildSecoundBean> getChildType() {
        return childType;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
