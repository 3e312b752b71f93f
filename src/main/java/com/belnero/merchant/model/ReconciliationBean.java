/*
 * Holds a reconciliation report in three levels: the month, its days as ResponseListBeanX, and
 * each day's payments as ResponseListBean. The month and each day share the same four summary
 * fields (amount, reality, user_num, time) with identical getters. Every class is Serializable, so
 * a whole report, or one day with its payments, can go into an Intent or Bundle as a single
 * object.
 */
package com.belnero.merchant.model;

import java.io.Serializable;
import java.util.List;

/**
 * /clerk/check: a month's totals (time "yyyy-MM") and its days; each day has its totals and the
 * customers' payments. Amounts are shown as the server writes them.
 */
public class ReconciliationBean implements Serializable {

    private String amount;
    private String reality;
    private int user_num;
    private String time;
    /**
     * The days of the month; each element nests its own payment list, so the report is two lists
     * deep.
     */
    private List<ResponseListBeanX> responseList;

    public String getAmount() {
        return amount;
    }

    public String getReality() {
        return reality;
    }

    public int getUser_num() {
        return user_num;
    }

    public String getTime() {
        return time;
    }

    public List<ResponseListBeanX> getResponseList() {
        return responseList;
    }

    public static class ResponseListBeanX implements Serializable {
        private String amount;
        private String reality;
        private int user_num;
        private String time;
        private List<ResponseListBean> responseList;

        public String getAmount() {
            return amount;
        }

        public String getReality() {
            return reality;
        }

        public int getUser_num() {
            return user_num;
        }

        /**
         * The day, "yyyy-MM-dd".
         */
        public String getTime() {
            return time;
        }

        public List<ResponseListBean> getResponseList() {
            return responseList;
        }

        /**
         * create_time is in milliseconds, as text; card_id 1 is the gold card.
         */
        public static class ResponseListBean implements Serializable {
            /**
             * receivable and receipts are kept as text, like the day and month totals, so the
             * client does no arithmetic or rounding on them.
             */
            private String user_name;
            private String receivable;
            private String receipts;
            private String create_time;
            private long card_id;

            public String getUser_name() {
                return user_name;
            }

            public String getReceivable() {
                return receivable;
            }

            public String getReceipts() {
                return receipts;
            }

            public String getCreate_time() {
                return create_time;
            }

            public long getCard_id() {
                return card_id;
            }
        }
    }
}
