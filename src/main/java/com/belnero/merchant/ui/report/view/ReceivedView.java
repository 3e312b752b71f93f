package com.belnero.merchant.ui.report.view;

import com.belnero.merchant.model.ReceivedResponse;
import com.belnero.merchant.view.BaseView;

/**
 * One page of the users who received or used a ticket.
 */
public interface ReceivedView extends BaseView {
    void getReceived(ReceivedResponse receivedResponse);
}
