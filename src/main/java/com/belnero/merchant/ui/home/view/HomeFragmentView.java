package com.belnero.merchant.ui.home.view;

import com.belnero.merchant.model.HomeDataBean;
import com.belnero.merchant.view.BaseView;

/**
 * Callbacks delivering a HomeDataBean for the home screen and a data-less passwordOk notice.
 */
public interface HomeFragmentView extends BaseView {
    void getHomeData(HomeDataBean homeDataBean);
    void passwordOk();
}
