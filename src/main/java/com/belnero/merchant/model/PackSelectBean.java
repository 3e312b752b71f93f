package com.belnero.merchant.model;

import java.io.Serializable;
import java.util.List;

/**
 * /boss/ticket/limit: the largest face value and count allowed, and the validity and pick-up
 * options. In each option key is the label and value the code (validity in hours, "0" long-term;
 * pick type "0" or "1").
 */
public class PackSelectBean extends GetLimitBean implements Serializable {

    private Double max_amount;
    private int max_ticket_num;
    private List<ExpireSelectsBean> expire_selects;
    private List<PickSelectsBean> pick_selects;

    public Double getMax_amount() {
        return max_amount;
    }

    public int getMax_ticket_num() {
        return max_ticket_num;
    }

    public List<ExpireSelectsBean> getExpire_selects() {
        return expire_selects;
    }

    public List<PickSelectsBean> getPick_selects() {
        return pick_selects;
    }

    public static class ExpireSelectsBean implements Serializable {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    public static class PickSelectsBean implements Serializable {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
