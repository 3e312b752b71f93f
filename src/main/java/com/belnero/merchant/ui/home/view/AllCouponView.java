package com.belnero.merchant.ui.home.view;

import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.view.BaseView;

/**
 * Three view callbacks: confirmDeduction with no data, and two that receive an untyped
 * ModelResponse for the caller to read.
 */
public interface AllCouponView extends BaseView {
    void confirmDeduction();
    void getConfigCoupons(ModelResponse confirmDeduction);
    void getAddNumb(ModelResponse confirmDeduction);
}
