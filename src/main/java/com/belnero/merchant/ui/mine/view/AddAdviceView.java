package com.belnero.merchant.ui.mine.view;

import com.belnero.merchant.view.BaseView;

/**
 * Callback raised when an upload finishes; it carries no result data.
 */
public interface AddAdviceView extends BaseView {
    void  uploadSuccess();
}
