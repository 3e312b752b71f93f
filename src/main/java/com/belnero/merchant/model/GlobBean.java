package com.belnero.merchant.model;

import java.util.List;

/**
 * /boss/merchant/limit: the agreement link and the store types offered (key is the label,
 * value the code).
 */
public class GlobBean {

    private String agreement_url;
    private List<StoreTypeBean> store_type;

    public String getAgreement_url() {
        return agreement_url;
    }

    public List<StoreTypeBean> getStore_type() {
        return store_type;
    }

    public static class StoreTypeBean {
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
