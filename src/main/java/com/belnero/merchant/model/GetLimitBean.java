package com.belnero.merchant.model;

/**
 * Issuing limits of the voucher screen; service_rate_dis is the service-rate text shown as a hint.
 */
public class GetLimitBean {

    private String service_rate_dis;

    public String getService_rate_dis() {
        return service_rate_dis;
    }
}
