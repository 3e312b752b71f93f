/*
 * Requests the reconciliation for the value given, together with the access token and the app
 * language, and passes the resulting ReconciliationBean to the view. The request runs on the io
 * scheduler, and its callbacks arrive on the main thread. It is bound to the activity's DESTROY
 * event, so no callback runs after the activity is destroyed.
 */
package com.belnero.merchant.ui.home.presenter;

import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.ReconciliationBean;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.home.view.ReconciliationView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class ReconciliationPresenter extends BasePresenter{
    private ReconciliationView reconciliationView;
    private DataManager dataManager;

    public ReconciliationPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, ReconciliationView reconciliationView) {
        super(lifecycleProvider);
        this.reconciliationView = reconciliationView;
        dataManager = DataManager.getInstance();
    }

    /**
     * The data string is passed to DataManager exactly as given, with no check or formatting in
     * this method.
     */
    public void getReconciliation(String data) {
        reconciliationView.showProgressDialog();
        dataManager.getReconciliation(MyApplication.getLoginEntit().getJsonObject().getAccess_token(),MyApplication.language,data).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new DefaultObserver<ModelResponse<ReconciliationBean>>() {
            @Override
            public void onNext(ModelResponse<ReconciliationBean> response) {
                // Code 0 passes only getData() to getReconciliation. Any other code shows the
                // server message, and onComplete hides the dialog afterwards.
                if (response.getCode() == 0) {
                    reconciliationView.getReconciliation(response.getData());
                    reconciliationView.hideProgressDialog();
                } else {
                    reconciliationView.showError(response.getMsg());
                }
            }


            // The user sees the localized network-error string, while the exception message only
            // goes to the log. Because onComplete does not run after an error, the dialog is
            // hidden here.
            @Override
            public void onError(Throwable e) {
                reconciliationView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                Log.e("", "onError: " + e.getMessage());
                reconciliationView.hideProgressDialog();
            }

            @Override
            public void onComplete() {
                reconciliationView.hideProgressDialog();
            }
        });
    }
}
