/*
 * Screen callbacks for account users: one bean, a list, and no-argument notices for add, update,
 * accountUserrest and delete.
 */
package com.belnero.merchant.ui.home.view;

import com.belnero.merchant.model.AccountUserBean;
import com.belnero.merchant.view.BaseView;

import java.util.List;

public interface AccountManagementView extends BaseView {
 void getAccountUserBean(AccountUserBean bean);
 void getAccountUserBeanList(List<AccountUserBean> list);
 void  accountUserBeanAdd();
 void accountUserBeanUpdate();
 void accountUserrest();
 void  accountUserBeanDelete();
}
