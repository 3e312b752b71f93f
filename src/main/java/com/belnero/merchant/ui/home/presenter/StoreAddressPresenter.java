/*
 * Requests the areas for a given area id and passes the resulting SelectEntity list to a
 * StoreAddressView. The request uses the stored login token and app language, subscribes on IO,
 * observes on the main thread and is bound to end at the activity's DESTROY event. The progress
 * dialog is shown before the call and hidden in every callback. Code 0 delivers the data and any
 * other code shows the server message.
 */
package com.belnero.merchant.ui.home.presenter;

import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.SelectEntity;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ListResponse;
import com.belnero.merchant.ui.home.view.StoreAddressView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class StoreAddressPresenter extends BasePresenter {

    /**
     * Holds the view that receives the area list, progress and error callbacks.
     */
    private StoreAddressView couponsListView;
    private DataManager dataManager;

    public StoreAddressPresenter(LifecycleProvider<ActivityEvent> provider, StoreAddressView couponsListView) {
        super(provider);
        this.couponsListView = couponsListView;
        this.dataManager = DataManager.getInstance();
    }


    /**
     * Passes areaId through to area_list unchanged, with no null or empty check here.
     */
    public void getAereList(String areaId) {
        couponsListView.showProgressDialog();
        dataManager.area_list(MyApplication.getLoginEntit().getJsonObject().getAccess_token(),
                MyApplication.language, areaId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new DefaultObserver<ListResponse<SelectEntity>>() {
                    @Override
                    public void onNext(ListResponse<SelectEntity> response) {
                        // Hiding before the branch closes the dialog for both success and error
                        // codes. onComplete then hides it a second time.
                        couponsListView.hideProgressDialog();
                        if (response.getCode() == 0) {
                            // Only the list payload is forwarded, not the whole response.
                            couponsListView.getAreaList(response.getData());
                        } else {

                            couponsListView.showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures show the fixed NET_ERROR_MSG string; the exception text is only
                        // logged.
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
