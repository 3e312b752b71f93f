/*
 * Mutable report holder: a year and month, overall total and actual amounts, and three lists of
 * per-item rows, one each for cards, cash tickets and package tickets. Each row type is a static
 * nested class. Accessors only store and return fields; the totals are set on their own and never
 * summed from the rows, so keeping them consistent is the caller's job. The outer class and every
 * row class implement Serializable, so a whole report can go through Java serialization when the
 * list implementations are serializable too.
 */
package com.belnero.merchant.model;

import java.io.Serializable;
import java.util.List;

public class ReportBean implements Serializable {

    /**
     * Amounts are binary doubles, so a sum such as 0.1 + 0.2 comes out as 0.30000000000000004;
     * round before display or equality checks.
     */
    private double actual_amount;
    /**
     * year and month are plain ints with no range check. A report that never had them set reads
     * year 0 and month 0.
     */
    private int month;
    private int phunited;
    private double total_amount;
    private int year;
    /**
     * The three list fields are null until set, not empty, so looping over getCards() without a
     * null check throws NullPointerException. Each setter keeps the caller's list itself, so
     * adding to that list afterwards changes this report's rows.
     */
    private List<CardsBean> cards;
    private List<CashTicketsBean> cash_tickets;
    private List<PackageTicketsBean> package_tickets;

    public double getActual_amount() {
        return actual_amount;
    }

    public void setActual_amount(double actual_amount) {
        this.actual_amount = actual_amount;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getPhunited() {
        return phunited;
    }

    public void setPhunited(int phunited) {
        this.phunited = phunited;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public List<CardsBean> getCards() {
        return cards;
    }

    public void setCards(List<CardsBean> cards) {
        this.cards = cards;
    }

    public List<CashTicketsBean> getCash_tickets() {
        return cash_tickets;
    }

    public void setCash_tickets(List<CashTicketsBean> cash_tickets) {
        this.cash_tickets = cash_tickets;
    }

    public List<PackageTicketsBean> getPackage_tickets() {
        return package_tickets;
    }

    public void setPackage_tickets(List<PackageTicketsBean> package_tickets) {
        this.package_tickets = package_tickets;
    }

    /**
     * Static nested, so a row can be created and serialized without an enclosing ReportBean
     * instance.
     */
    public static class CardsBean implements Serializable {

        /**
         * A primitive long, so an unset id reads 0 rather than null and can't be told apart from
         * an explicit zero id.
         */
        private long card_id;
        /**
         * used_num and used_point are unchecked ints; a row that never had them set reads 0 for
         * both.
         */
        private int used_num;
        private int used_point;

        public long getCard_id() {
            return card_id;
        }

        public void setCard_id(long card_id) {
            this.card_id = card_id;
        }

        public int getUsed_num() {
            return used_num;
        }

        public void setUsed_num(int used_num) {
            this.used_num = used_num;
        }

        public int getUsed_point() {
            return used_point;
        }

        public void setUsed_point(int used_point) {
            this.used_point = used_point;
        }
    }

    /**
     * Prices are int while the two amounts are double, and the class links none of them. For
     * example, total_amount is not computed from m_price and total_num.
     */
    public static class CashTicketsBean implements Serializable {

        private double actual_amount;
        private int d_price;
        private int m_price;
        private long merchant_ticket_id;
        /**
         * pick_num, total_num and used_num are independent counters. Nothing enforces used_num <=
         * total_num or non-negative values, and an int past 2147483647 wraps to a negative number.
         */
        private int pick_num;
        private String show_name;
        private int ticket_category;
        private String ticket_name;
        private double total_amount;
        private int total_num;
        private int used_num;
        private int used_point;

        public double getActual_amount() {
            return actual_amount;
        }

        public void setActual_amount(double actual_amount) {
            this.actual_amount = actual_amount;
        }

        public int getD_price() {
            return d_price;
        }

        public void setD_price(int d_price) {
            this.d_price = d_price;
        }

        public int getM_price() {
            return m_price;
        }

        public void setM_price(int m_price) {
            this.m_price = m_price;
        }

        public long getMerchant_ticket_id() {
            return merchant_ticket_id;
        }

        public void setMerchant_ticket_id(long merchant_ticket_id) {
            this.merchant_ticket_id = merchant_ticket_id;
        }

        public int getPick_num() {
            return pick_num;
        }

        public void setPick_num(int pick_num) {
            this.pick_num = pick_num;
        }

        public String getShow_name() {
            return show_name;
        }

        public void setShow_name(String show_name) {
            this.show_name = show_name;
        }

        public int getTicket_category() {
            return ticket_category;
        }

        public void setTicket_category(int ticket_category) {
            this.ticket_category = ticket_category;
        }

        public String getTicket_name() {
            return ticket_name;
        }

        public void setTicket_name(String ticket_name) {
            this.ticket_name = ticket_name;
        }

        public double getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(double total_amount) {
            this.total_amount = total_amount;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public int getUsed_num() {
            return used_num;
        }

        public void setUsed_num(int used_num) {
            this.used_num = used_num;
        }

        public int getUsed_point() {
            return used_point;
        }

        public void setUsed_point(int used_point) {
            this.used_point = used_point;
        }
    }

    /**
     * Has the same twelve fields and accessors as CashTicketsBean but is a separate type. A
     * List<CashTicketsBean> can't be passed to setPackage_tickets, and a field change in one class
     * is not reflected in the other.
     */
    public static class PackageTicketsBean implements Serializable {

        private double actual_amount;
        private int d_price;
        private int m_price;
        private long merchant_ticket_id;
        private int pick_num;
        private String show_name;
        /**
         * ticket_category is an unchecked int code; any value is stored as given, and it reads 0
         * when unset.
         */
        private int ticket_category;
        private String ticket_name;
        private double total_amount;
        private int total_num;
        private int used_num;
        private int used_point;

        public double getActual_amount() {
            return actual_amount;
        }

        public void setActual_amount(double actual_amount) {
            this.actual_amount = actual_amount;
        }

        public int getD_price() {
            return d_price;
        }

        public void setD_price(int d_price) {
            this.d_price = d_price;
        }

        public int getM_price() {
            return m_price;
        }

        public void setM_price(int m_price) {
            this.m_price = m_price;
        }

        public long getMerchant_ticket_id() {
            return merchant_ticket_id;
        }

        public void setMerchant_ticket_id(long merchant_ticket_id) {
            this.merchant_ticket_id = merchant_ticket_id;
        }

        public int getPick_num() {
            return pick_num;
        }

        public void setPick_num(int pick_num) {
            this.pick_num = pick_num;
        }

        public String getShow_name() {
            return show_name;
        }

        public void setShow_name(String show_name) {
            this.show_name = show_name;
        }

        public int getTicket_category() {
            return ticket_category;
        }

        public void setTicket_category(int ticket_category) {
            this.ticket_category = ticket_category;
        }

        public String getTicket_name() {
            return ticket_name;
        }

        public void setTicket_name(String ticket_name) {
            this.ticket_name = ticket_name;
        }

        public double getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(double total_amount) {
            this.total_amount = total_amount;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public int getUsed_num() {
            return used_num;
        }

        public void setUsed_num(int used_num) {
            this.used_num = used_num;
        }

        public int getUsed_point() {
            return used_point;
        }

        public void setUsed_point(int used_point) {
            this.used_point = used_point;
        }
    }
}
