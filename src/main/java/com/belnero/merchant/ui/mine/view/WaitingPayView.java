package com.belnero.merchant.ui.mine.view;

import com.belnero.merchant.view.BaseView;

/**
 * Single callback with no arguments, so it carries no payload.
 */
public interface WaitingPayView extends BaseView {
    void getWaitingPay();
}
