/*
 * Common callbacks a screen implements for progress display and errors.
 */
package com.belnero.merchant.view;

public interface BaseView {


    void showProgressDialog();

    void hideProgressDialog();

    void showError(String error);
}
