package com.belnero.merchant.ui.mine.view;

import com.belnero.merchant.model.ServerRecordBean;
import com.belnero.merchant.view.BaseView;

/**
 * Callback that delivers the service record data as a single bean.
 */
public interface ServerRecordView extends BaseView {
    void getServerRecord(ServerRecordBean mServerRecordBean);
}
