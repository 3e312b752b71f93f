/*
 * Screen contract adding a callback that receives a loaded log bean.
 */
package com.belnero.merchant.view;

import com.belnero.merchant.model.LogBean;

public interface LogListView extends BaseView {

    void getLogList(LogBean data);

}
