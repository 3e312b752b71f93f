/*
 * One page of stock-change entries with its page number and page count. Each entry says who
 * changed the stock of which ticket type, how many tickets were involved, and what was left.
 */
package com.belnero.merchant.model;

import java.util.List;

/**
 * One page of /director/ticket/log, the changes made to the coupons' stock.
 */
public class LogBean {

    private List<ListBean> list;
    /**
     * pageNum and pages together tell whether more pages remain: page 2 of 3 has one more.
     */
    private int pageNum;
    private int pages;

    public List<ListBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    /**
     * add_type 0 means tickets were added; left_num is the stock after the change.
     */
    public static class ListBean {
        /**
         * This is a number, not a date object; it holds the time value as the server sends it.
         */
        private long create_time;
        private String user_name;
        private String account;
        private int add_type;
        private int ticket_num;
        private int left_num;
        private int ticket_type;

        public long getCreate_time() {
            return create_time;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getAccount() {
            return account;
        }

        public int getAdd_type() {
            return add_type;
        }

        public int getTicket_num() {
            return ticket_num;
        }

        public int getLeft_num() {
            return left_num;
        }

        public int getTicket_type() {
            return ticket_type;
        }
    }
}
