package com.belnero.merchant.ui.home.view;

import com.belnero.merchant.model.PacksMenuBean;
import com.belnero.merchant.view.BaseView;

import java.util.List;

/**
 * One callback delivering a list of PacksMenuBean entries to the screen.
 */
public interface PacksMenuView extends BaseView {
    void getPackMenu(List<PacksMenuBean> data);
}
