package com.belnero.merchant.ui.home.view;

import com.belnero.merchant.model.ReconciliationBean;
import com.belnero.merchant.view.BaseView;

/**
 * One callback through which the screen receives a single ReconciliationBean result object.
 */
public interface ReconciliationView extends BaseView {
    void getReconciliation(ReconciliationBean reconciliationBean);
}
