/*
 * Requests one page of a ticket's received or used records for the logged-in merchant and hands
 * the page, or an error message, to ReceivedView. Progress is shown for the request and hidden on
 * each outcome, and the result is dropped once the activity is destroyed.
 */
package com.belnero.merchant.ui.report.presenter;

import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.ReceivedResponse;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.report.view.ReceivedView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the received / used lists of one ticket.
 */
public class ReceivedPresenter extends BasePresenter {
    private DataManager dataManager;
    private ReceivedView receivedView;

    public ReceivedPresenter(LifecycleProvider<ActivityEvent> provider, ReceivedView receivedView) {
        super(provider);
        this.receivedView = receivedView;
        dataManager = DataManager.getInstance();
    }

    /**
     * 领取/使用列表：kind 2 领取，3 使用；time 为 null 时不限日期
     */
    public void reveiveList(int kind, long merchantTicketId, String time, int pageNum, int pageSize) {
        receivedView.showProgressDialog();
        // The access token comes from the in-memory login result that LoginPresenter stores on
        // success, so a login must have completed before this call.
        dataManager.reveiveList(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language, kind, merchantTicketId, time, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().<ModelResponse<ReceivedResponse>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse<ReceivedResponse>>() {
                    @Override
                    public void onNext(ModelResponse<ReceivedResponse> response) {
                        receivedView.hideProgressDialog();
                        // On code 0 the data is handed on unchecked, so the view must handle a
                        // null page.
                        if (response.getCode() == 0) {
                            receivedView.getReceived(response.getData());
                        } else {
                            receivedView.showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // On a network failure the fixed error text is shown before the dialog is
                        // hidden, and the exception message only goes to the log.
                        receivedView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                        Log.e("", "onError: " + error.getMessage());
                        receivedView.hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        receivedView.hideProgressDialog();
                    }
                });
    }
}
