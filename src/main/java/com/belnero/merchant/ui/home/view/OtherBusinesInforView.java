package com.belnero.merchant.ui.home.view;

import com.belnero.merchant.model.OnlyCouponsBean;
import com.belnero.merchant.view.BaseView;

/**
 * One callback delivering an OnlyCouponsBean, the same one CouponsListView declares.
 */
public interface OtherBusinesInforView extends BaseView {
    void getCouponsOnly(OnlyCouponsBean onlyCouponsBean);
}
