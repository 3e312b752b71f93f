/*
 * Sends a pending order total to the server and tells a WaitingPayView whether the request was
 * accepted. A call shows the progress dialog and passes the token, language and total to
 * DataManager on the io scheduler. The reply is handled on the main thread until the activity is
 * destroyed: code 0 calls getWaitingPay with no payload, other codes show the server message, and
 * failures show the exception's message.
 */
package com.belnero.merchant.ui.mine.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.mine.view.WaitingPayView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class WaitingPayPresenter  extends BasePresenter {

    private WaitingPayView watingPayView ;
    private DataManager dataManager;

    public WaitingPayPresenter(LifecycleProvider<ActivityEvent> provider, WaitingPayView watingPayView ) {
        super(provider);
        this.watingPayView  = watingPayView ;

        dataManager = DataManager.getInstance();
    }

    /**
     * The total is a long handed through unchanged, and no unit conversion happens here, so the
     * caller must pass it in the unit the server expects.
     */
    public void WaitingPay(long pendingOrderTotalPrice){
        watingPayView.showProgressDialog();
        dataManager.getWaitingPay(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language,pendingOrderTotalPrice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse>() {
                    @Override
                    public void onNext(ModelResponse response) {
                        watingPayView.hideProgressDialog();
                        if (response.getCode() == 0) {
                            watingPayView.getWaitingPay();
                        } else {
                            watingPayView.showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        watingPayView.hideProgressDialog();
                        watingPayView.showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Also hides the dialog after a successful onNext, so hide runs twice on
                        // the normal path.
                        watingPayView.hideProgressDialog();
                    }
                });
    }


}
