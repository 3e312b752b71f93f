/*
 * Mutable, Serializable option entry holding a title, content, an extra string, a ticket type and
 * a selection flag, all stored as given.
 */
package com.belnero.merchant.model;

import java.io.Serializable;

public class ShopOpenBean implements Serializable {
    /**
     * A String here, while the field of the same name in ReportBean and ShopDetailsBean is an int.
     */
    private String phunited;
    private String content;
    /**
     * Explicitly false, the same as Java's default. It is exposed as isChoice() and setChoice(),
     * so JavaBeans introspection sees a property named choice, not isChoice.
     */
    private boolean isChoice = false;
    private String title;
    private int ticket_type;
    private String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getTicket_type() {
        return ticket_type;
    }

    public void setTicket_type(int ticket_type) {
        this.ticket_type = ticket_type;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhunited() {
        return phunited;
    }

    public void setPhunited(String phunited) {
        this.phunited = phunited;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
