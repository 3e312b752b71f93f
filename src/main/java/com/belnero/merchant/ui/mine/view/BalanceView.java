package com.belnero.merchant.ui.mine.view;

import com.belnero.merchant.model.BalanceBean;
import com.belnero.merchant.view.BaseView;

/**
 * Callback that hands the view the balance data as a BalanceBean.
 */
public interface BalanceView extends BaseView {

    void getRemainder(BalanceBean mBalanceBean);
}
