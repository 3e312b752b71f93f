package com.belnero.merchant.model;

/**
 * An entry of the multiple-choice popup; chosed marks it picked.
 */
public class PopDataBean {

    private String name;
    private boolean chosed;

    public String getName() {
        return name;
    }

    public boolean isChosed() {
        return chosed;
    }

    public void setChosed(boolean chosed) {
        this.chosed = chosed;
    }
}
