package com.belnero.merchant.model;

/**
 * A row of /director/ticket/ticket/list: who took or used how many tickets, and when
 * (create_time in milliseconds, as text). name is the shop's for a hand-out at the shop, empty
 * for one taken on the platform.
 */
public class ReceivedBean {

    private String user_name;
    private int ticket_num;
    private String name;
    private String create_time;

    public String getUser_name() {
        return user_name;
    }

    public int getTicket_num() {
        return ticket_num;
    }

    public String getName() {
        return name;
    }

    public String getCreate_time() {
        return create_time;
    }
}
