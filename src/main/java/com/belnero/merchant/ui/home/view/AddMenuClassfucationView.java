package com.belnero.merchant.ui.home.view;

import com.belnero.merchant.view.BaseView;

/**
 * Declares one callback, SaveSuccess, which receives a single string from its caller.
 */
public interface AddMenuClassfucationView extends BaseView {
    void SaveSuccess(String s);
}
