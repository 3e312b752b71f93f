/*
 * Callbacks a presenter makes on a login or registration screen when login, code-sending,
 * registration or password-recovery requests finish or fail.
 */
package com.belnero.merchant.ui.login;

import com.belnero.merchant.model.JsonObject;
import com.belnero.merchant.view.BaseView;

public interface LoginView extends BaseView {

    void login(JsonObject jsonObject);
    void loginCode(String jsonObject);

    void senCode(String jsonObject);
    void senCodeError(String jsonObject);

    void regisOk();

    void findPaw(String jsonObject);
    void findPawCode(String jsonObject);
}
