package com.belnero.merchant.model;

import java.util.List;

/**
 * One page of /director/merchant/remainder, the balance's movements.
 */
public class BalanceBean {

    private List<ListBean> list;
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
     * add_type 0 adds to the balance; amount_type 0 is a payment, others a refund; ticket_type 1
     * voucher, 2 pack. Amounts are shown as the server writes them.
     */
    public static class ListBean {
        private long create_time;
        private int add_type;
        private int amount_type;
        private int ticket_type;
        private String amount;
        private String balance;

        public long getCreate_time() {
            return create_time;
        }

        public int getAdd_type() {
            return add_type;
        }

        public int getAmount_type() {
            return amount_type;
        }

        public int getTicket_type() {
            return ticket_type;
        }

        public String getAmount() {
            return amount;
        }

        public String getBalance() {
            return balance;
        }
    }
}
