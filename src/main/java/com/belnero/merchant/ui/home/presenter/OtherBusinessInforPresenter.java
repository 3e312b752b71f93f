/*
 * Fetches a single OnlyCouponsBean, using the access token and the app language, and hands its
 * data to the view. The request runs on the io scheduler, and its callbacks arrive on the main
 * thread. It is bound to the activity's DESTROY event, so no view callback runs after the activity
 * is destroyed.
 */
package com.belnero.merchant.ui.home.presenter;

import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.OnlyCouponsBean;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.home.view.OtherBusinesInforView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class OtherBusinessInforPresenter  extends BasePresenter {

    private OtherBusinesInforView couponsListView;
    private DataManager dataManager;

    public OtherBusinessInforPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, OtherBusinesInforView couponsListView) {
        super(lifecycleProvider);
        this.couponsListView = couponsListView;
        dataManager = DataManager.getInstance();
    }

    /**
     * Shows the progress dialog before the request starts; the callbacks below are responsible for
     * hiding it on each path.
     */
    public void getCouponsOnly() {
        couponsListView.showProgressDialog();
        dataManager.getCouponsOnly(MyApplication.getLoginEntit().getJsonObject().getAccess_token(),MyApplication.language).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new DefaultObserver<ModelResponse<OnlyCouponsBean>>() {
            @Override
            public void onNext(ModelResponse<OnlyCouponsBean> response) {
                // Code 0 passes only getData() to the view. Any other code shows the server
                // message and leaves the dialog for onComplete to hide.
                if (response.getCode() == 0) {
                    couponsListView.getCouponsOnly(response.getData());
                    couponsListView.hideProgressDialog();
                } else {
                    couponsListView.showError(response.getMsg());
                }
            }


            // The user sees the localized NET_ERROR_MSG string, and the exception text only goes
            // to the log. onComplete does not follow onError, so the dialog is hidden here.
            @Override
            public void onError(Throwable e) {
                couponsListView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                Log.e("", "onError: " + e.getMessage());
                couponsListView.hideProgressDialog();
            }

            @Override
            public void onComplete() {
                couponsListView.hideProgressDialog();
            }
        });
    }
}
