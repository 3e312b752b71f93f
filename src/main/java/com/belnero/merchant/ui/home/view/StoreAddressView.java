package com.belnero.merchant.ui.home.view;

import com.belnero.merchant.model.SelectEntity;
import com.belnero.merchant.view.BaseView;

import java.util.List;

/**
 * One callback delivering a list of SelectEntity items through getAreaList.
 */
public interface StoreAddressView extends BaseView {
    void getAreaList(List<SelectEntity> mBeanList);
}
