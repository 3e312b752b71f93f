/*
 * Handles two lookups for the settlement screen: one resolves a scanned QR code to a
 * CouponResultBean, and the other resolves a mobile phone number to a UserBean. Each lookup sends
 * the access token and the app language, runs on the io scheduler, and delivers its callbacks on
 * the main thread. Each is bound to the activity's DESTROY event. A code of 0 passes the data to
 * the matching view callback; any other code shows the server message. Failures show the localized
 * NET_ERROR_MSG string.
 */
package com.belnero.merchant.ui.home.presenter;

import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.CouponResultBean;
import com.belnero.merchant.model.UserBean;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.home.view.SettlementView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class SettlementPresenter extends BasePresenter {
    private SettlementView couponsListView;
    private DataManager dataManager;

    public SettlementPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, SettlementView couponsListView) {
        super(lifecycleProvider);
        this.couponsListView = couponsListView;
        dataManager = DataManager.getInstance();
    }

    /**
     * Logs the raw scanned text before sending it, then sends the qrcode string unchanged.
     */
    public void scanInfo(String qrcode) {
        couponsListView.showProgressDialog();
        Log.d("扫描结果", "scanInfo: "+qrcode);
        dataManager.scanInfo(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language, qrcode).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new DefaultObserver<ModelResponse<CouponResultBean>>() {
            @Override
            public void onNext(ModelResponse<CouponResultBean> response) {
                if (response.getCode() == 0) {
                    couponsListView.getQrcodeResult(response.getData());
                } else {
                    couponsListView.showError(response.getMsg());
                }
                // Unlike geThandoutInformation, this method hides the dialog after both branches
                // in onNext. onComplete hides it again if the stream completes.
                couponsListView.hideProgressDialog();
            }


            // The exception text goes only to the log, and the user sees the localized string. The
            // dialog is hidden here because onComplete is skipped after an error.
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

    /**
     * Looks up the user for the given mobile phone number and passes the UserBean to
     * getdistributeInfo.
     */
    public void geThandoutInformation(String mobilePhone) {
        couponsListView.showProgressDialog();
        dataManager.geThandoutInformation(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language, mobilePhone).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new DefaultObserver<ModelResponse<UserBean>>() {
            @Override
            public void onNext(ModelResponse<UserBean> response) {
                // With a non-zero code the dialog is not hidden in onNext, so it stays up until
                // onComplete runs.
                if (response.getCode() == 0) {
                    couponsListView.getdistributeInfo(response.getData());
                    couponsListView.hideProgressDialog();
                } else {
                    couponsListView.showError(response.getMsg());
                }
            }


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
