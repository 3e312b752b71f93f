package com.belnero.merchant.model;

/**
 * An entry of a single-choice list: the code (id) and the label (value). Areas of
 * /boss/merchant/area carry their label in area. sel marks the entry chosen.
 */
public class SelectEntity {

    private String id;
    private String value;
    private String area;
    private int flag;
    private boolean sel;

    public SelectEntity(String id, String value, int flag) {
        this.id = id;
        this.value = value;
        this.flag = flag;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getArea() {
        return area;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
