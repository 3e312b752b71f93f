/*
 * Holds one month's ticket statistics as plain properties with no logic of their own.
 * ApiService.getMonthReportList returns it inside a ModelResponse for a requested month string, so
 * each value is whatever that response or a later setter stored.
 */
package com.belnero.merchant.model;

import java.io.Serializable;

public class StatisticsBean implements Serializable {

    private String month;
    /**
     * The counters are primitive ints, so a value that was never set reads as 0 and cannot be told
     * apart from a real zero. month and ticket_name stay null until set.
     */
    private int publish;
    private int due;
    private int gain;
    private int ticket_category;
    private long ticket_id;
    private String ticket_name;
    private int use;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getPublish() {
        return publish;
    }

    public void setPublish(int publish) {
        this.publish = publish;
    }

    public int getDue() {
        return due;
    }

    public void setDue(int due) {
        this.due = due;
    }

    public int getGain() {
        return gain;
    }

    public void setGain(int gain) {
        this.gain = gain;
    }

    public int getTicket_category() {
        return ticket_category;
    }

    public void setTicket_category(int ticket_category) {
        this.ticket_category = ticket_category;
    }

    public long getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(long ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getTicket_name() {
        return ticket_name;
    }

    public void setTicket_name(String ticket_name) {
        this.ticket_name = ticket_name;
    }

    public int getUse() {
        return use;
    }

    public void setUse(int use) {
        this.use = use;
    }
}
