package com.belnero.merchant.ui.home.view;

import com.belnero.merchant.model.GlobBean;
import com.belnero.merchant.view.BaseView;

/**
 * Callbacks delivering a string on save, a GlobBean through getSLimit, and a data-less update
 * notice.
 */
public interface ShopOpeningEditView extends BaseView {
    void  SaveSuccess(String data);
    void getSLimit(GlobBean data);
    void updateSuccess();
}
