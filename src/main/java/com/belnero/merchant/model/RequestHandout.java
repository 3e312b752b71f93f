/*
 * Request holder naming one user id and a list of HandTicketsBean rows, each pairing a ticket id
 * with a quantity. Both levels are Serializable and keep their values as given.
 */
package com.belnero.merchant.model;

import java.io.Serializable;
import java.util.List;

public class RequestHandout implements Serializable {

    private long user_id;
    /**
     * Null until setHandTickets is called; the list passed in is stored by reference, not copied.
     */
    private List<HandTicketsBean> handTickets;

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public List<HandTicketsBean> getHandTickets() {
        return handTickets;
    }

    public void setHandTickets(List<HandTicketsBean> handTickets) {
        this.handTickets = handTickets;
    }

    public static class HandTicketsBean implements Serializable {

        private long ticket_id;
        private int ticket_num;

        /**
         * The only constructor, so every row is built with both values. No check rejects a zero or
         * negative ticket_num.
         */
        public HandTicketsBean(long ticket_id, int ticket_num) {
            this.ticket_id = ticket_id;
            this.ticket_num = ticket_num;
        }

        public long getTicket_id() {
            return ticket_id;
        }

        public void setTicket_id(long ticket_id) {
            this.ticket_id = ticket_id;
        }

        public int getTicket_num() {
            return ticket_num;
        }

        public void setTicket_num(int ticket_num) {
            this.ticket_num = ticket_num;
        }
    }
}
