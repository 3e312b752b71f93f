package com.belnero.merchant.ui.home.view;

import com.belnero.merchant.model.MerChantTypeBean;
import com.belnero.merchant.view.BaseView;

import java.util.List;

/**
 * One callback that hands the screen a list of MerChantTypeBean entries.
 */
public interface BusinessCategoryView extends BaseView {
    void getSucess(List<MerChantTypeBean> data);
}
