/*
 * Fetches the list of ShopOpenBean entries and hands the whole ListResponse to a ShopOpeningView.
 * The request uses the stored login token and app language, runs on IO, delivers on the main
 * thread and ends when the activity reaches DESTROY. A progress dialog covers the call. Code 0
 * goes to getSuccess and any other code goes to showError.
 */
package com.belnero.merchant.ui.home.presenter;

import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.ShopOpenBean;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ListResponse;
import com.belnero.merchant.ui.home.view.ShopOpeningView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class ShopOpeningPresenter extends BasePresenter {

    /**
     * Holds the view that receives the dialog, result and error callbacks.
     */
    private ShopOpeningView couponsListView;
    private DataManager dataManager;

    public ShopOpeningPresenter(LifecycleProvider<ActivityEvent> provider, ShopOpeningView couponsListView) {
        super(provider);
        this.couponsListView = couponsListView;
        this.dataManager = DataManager.getInstance();
    }


    /**
     * The login entity is dereferenced without a check, so this must be called only after login.
     */
    public void getOpening() {
        couponsListView.showProgressDialog();
        dataManager.getOpening(MyApplication.getLoginEntit().getJsonObject().getAccess_token(),
                MyApplication.language).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new DefaultObserver<ListResponse<ShopOpenBean>>() {
                    @Override
                    public void onNext(ListResponse<ShopOpenBean> response) {
                        // Only the success path hides the dialog here. On a nonzero code the
                        // dialog stays until onComplete fires.
                        if (response.getCode() == 0) {
                            couponsListView.getSuccess(response);
                            couponsListView.hideProgressDialog();
                        } else {
                            couponsListView.showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows the NET_ERROR_MSG resource text, and the exception
                        // message goes only to the log.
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
