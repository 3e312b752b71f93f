package com.belnero.merchant.ui.mine.view;

import com.belnero.merchant.model.UrlBean;
import com.belnero.merchant.model.UserBean;
import com.belnero.merchant.view.BaseView;

/**
 * User data and URL data arrive through separate callbacks, each independently.
 */
public interface MineFragmentView extends BaseView {
     void  getUserData(UserBean mUserBean);
    void getUrlData(UrlBean mUrlBean);

}
