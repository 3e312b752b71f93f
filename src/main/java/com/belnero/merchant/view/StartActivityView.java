/*
 * Callbacks the view exposes for login failure, login success and code login success.
 */
package com.belnero.merchant.view;

public interface StartActivityView extends BaseView {
    void LoginError();
    void loginOk();
    void codeLoginOk();
}
