/*
 * Callbacks DistributePresenter uses to return results: the coupon list, a UserBean of send
 * information, a send-success notice, and the raw explanation response.
 */
package com.belnero.merchant.ui.home.statistics.view;

import com.belnero.merchant.model.CouponsBean;
import com.belnero.merchant.model.UserBean;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.view.BaseView;

import java.util.List;

public interface DistributeView extends BaseView {
    void getdistribute(List<CouponsBean> data);
    void getdistributeInfo(UserBean userBean);
    void distribute();
    void handoutExplain(ModelResponse s);
}
