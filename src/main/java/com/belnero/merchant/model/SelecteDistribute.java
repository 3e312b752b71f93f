/*
 * Mutable selection entry holding a ticket id, category, name and count; it is not Serializable.
 */
package com.belnero.merchant.model;

public class SelecteDistribute {

    /**
     * Held as a String, unlike the long ticket ids elsewhere in this package; Long.parseLong on it
     * throws for non-numeric text.
     */
    private String ticket_id;
    private int ticket_category;
    /**
     * Starts at 1, not 0, so a newly built entry already counts one. The constructor leaves it
     * alone; only setSum changes it.
     */
    private int sum = 1;
    private String ticket_name;

    public SelecteDistribute(String ticket_id, int ticket_category, String ticket_name) {
        this.ticket_id = ticket_id;
        this.ticket_category = ticket_category;
        this.ticket_name = ticket_name;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public int getTicket_category() {
        return ticket_category;
    }

    public void setTicket_category(int ticket_category) {
        this.ticket_category = ticket_category;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public String getTicket_name() {
        return ticket_name;
    }

    public void setTicket_name(String ticket_name) {
        this.ticket_name = ticket_name;
    }
}
