package com.belnero.merchant.model;

/**
 * A tab: its title and the type code its fragment filters by.
 */
public class CouponsTypeBean {

    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
