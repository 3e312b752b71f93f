/*
 * Loads the list of merchant types for the business-category screen and hands it to the view. The
 * request runs on an IO thread and its results come back on the main thread. The callbacks then
 * drive the view's progress dialog and its error or success output. The stream is tied to the
 * activity lifecycle so that it ends at DESTROY.
 */
package com.belnero.merchant.ui.home.presenter;

import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.MerChantTypeBean;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ListResponse;
import com.belnero.merchant.ui.home.view.BusinessCategoryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class BusinessCategoryPresenter extends BasePresenter {

    /**
     * Receives every result of the request: the progress dialog, the type list or an error
     * message.
     */
    private BusinessCategoryView couponsListView;
    private DataManager dataManager;
    public BusinessCategoryPresenter(LifecycleProvider<ActivityEvent> provider, BusinessCategoryView couponsListView) {
        super(provider);
        this.couponsListView = couponsListView;
        dataManager = DataManager.getInstance();
    }

    /**
     * Call only after login has stored an entity, because the access token is read from it
     * directly, with no check, before the request starts.
     */
    public void getMerchantType() {
        couponsListView.showProgressDialog();
        // The progress dialog is shown first, so every outcome below has to take it down again.
        dataManager.getMerchantType(MyApplication.getLoginEntit().getJsonObject().getAccess_token(),MyApplication.language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ListResponse<MerChantTypeBean>>() {
                    @Override
                    public void onNext(ListResponse<MerChantTypeBean> model) {
                        // Code 0 marks success, and only then is the data list passed on; any
                        // other code shows the server's own message.
                        if (model.getCode() == 0) {
                            couponsListView.getSucess(model.getData());
                            couponsListView.hideProgressDialog();
                        } else {
                            // The dialog is not hidden on this branch; onComplete takes it down
                            // once the stream finishes.
                            couponsListView.showError(model.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures show a generic localized network message
                        // instead of the exception text, which goes only to the log.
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
