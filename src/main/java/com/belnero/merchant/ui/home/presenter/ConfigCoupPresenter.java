/*
 * Fetches the coupon configuration for the shop-opening screen and reports it to the view. The
 * request runs on an IO thread, and its results are delivered on the main thread. The stream is
 * bound to the activity so that it ends at DESTROY. Each outcome decides whether the view gets the
 * data or an error and closes the progress dialog.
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

public class ConfigCoupPresenter extends BasePresenter {

    /**
     * Target of all callbacks; despite its name it is a ShopOpeningView.
     */
    private ShopOpeningView couponsListView;
    private DataManager dataManager;

    public ConfigCoupPresenter(LifecycleProvider<ActivityEvent> provider, ShopOpeningView couponsListView) {
        super(provider);
        this.couponsListView = couponsListView;
        dataManager = DataManager.getInstance();
    }

    /**
     * The login entity must already hold an access token, since it is read straight from it before
     * any request is made.
     */
    public void getConfigCoup() {
        couponsListView.showProgressDialog();
        dataManager.getConfigCoup(MyApplication.getLoginEntit().getJsonObject().getAccess_token(),MyApplication.language)
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
             .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
             .subscribe(new DefaultObserver<ListResponse<ShopOpenBean>>() {
                 @Override
                 public void onNext(ListResponse<ShopOpenBean> model) {
                     // On code 0 the whole response, not just its data, is handed to the view;
                     // other codes show the server message.
                     if (model.getCode() == 0) {
                         couponsListView.getSuccess(model);
                         couponsListView.hideProgressDialog();
                     } else {
                         // The dialog stays up here until onComplete hides it when the stream
                         // ends.
                         couponsListView.showError(model.getMsg());
                     }
                 }
                 @Override
                 public void onError(Throwable e) {
                     // Any failure surfaces as the generic network-error string, and the exception
                     // message is logged under an empty tag.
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
