package com.belnero.merchant.ui.home.view;

import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.view.BaseView;

/**
 * Callbacks delivering a raw ModelResponse through getShelvesShow and a data-less getSuccess
 * notice.
 */
public interface ConfirmShelvesView extends BaseView {
    void getShelvesShow(ModelResponse s);
    void getSuccess();
}
