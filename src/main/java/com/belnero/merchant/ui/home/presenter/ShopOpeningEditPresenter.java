/*
 * Loads a GlobBean for a ShopOpeningEditView and posts an AddMerchantEntity either as a new entry
 * or as an update. Each request reads the access token from the stored login entity and the app
 * language, subscribes on IO, observes on the main thread and is bound to end at the activity's
 * DESTROY event. The progress dialog opens before each call and closes in the callbacks. Code 0
 * routes to the success callbacks; any other code routes the server message to showError.
 */
package com.belnero.merchant.ui.home.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.AddMerchantEntity;
import com.belnero.merchant.model.GlobBean;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.home.view.ShopOpeningEditView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopOpeningEditPresenter extends BasePresenter {

    /**
     * Holds the edit view that every callback reports to; it is assigned once in the constructor.
     */
    private ShopOpeningEditView couponsListView;
    private DataManager dataManager;

    public ShopOpeningEditPresenter(LifecycleProvider<ActivityEvent> provider, ShopOpeningEditView couponsListView) {
        super(provider);
        this.couponsListView = couponsListView;
        this.dataManager = DataManager.getInstance();
    }


    /**
     * Passes only the GlobBean payload to the view's getSLimit. When the code is nonzero, the
     * dialog is left for onComplete to hide.
     */
    public void getSLimit() {
        couponsListView.showProgressDialog();
        dataManager.getSLimit(MyApplication.getLoginEntit().getJsonObject().getAccess_token(),
                MyApplication.language).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new DefaultObserver<ModelResponse<GlobBean>>() {
                    @Override
                    public void onNext(ModelResponse<GlobBean> response) {
                        if (response.getCode() == 0) {
                            couponsListView.getSLimit(response.getData());
                            couponsListView.hideProgressDialog();
                        } else {
                            couponsListView.showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures show the fixed NET_ERROR_MSG string; the exception message is
                        // only logged.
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
     * Posts the entity through dataManager.saveOrder as a UTF-8 JSON body produced by Gson.
     */
    public void saveNote(AddMerchantEntity item) {
        couponsListView.showProgressDialog();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(item));

        dataManager.saveOrder(MyApplication.getLoginEntit().getJsonObject().getAccess_token(),
                MyApplication.language, requestBody).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new DefaultObserver<ModelResponse>() {
                    @Override
                    public void onNext(ModelResponse response) {
                        if (response.getCode() == 0) {
                            // The raw ModelResponse's data is cast to String, so a successful
                            // reply must carry a string (or null) there, or a ClassCastException
                            // is thrown inside onNext.
                            couponsListView.SaveSuccess((String) response.getData());
                            couponsListView.hideProgressDialog();
                        } else {
                            couponsListView.showError(response.getMsg());
                        }
                        // Closes the dialog on both branches, which is why onComplete does
                        // nothing.
                        couponsListView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This shows the exception's own message, unlike getSLimit, which shows a
                        // fixed string.
                        couponsListView.showError(e.getMessage());
                        couponsListView.hideProgressDialog();
                        Log.e("", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Sends the same kind of JSON body to updateDoorInfo. On success updateSuccess takes no
     * argument, so the server message is not passed on.
     */
    public void updateDoorInfo(AddMerchantEntity item) {
        couponsListView.showProgressDialog();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(item));

        dataManager.updateDoorInfo(MyApplication.getLoginEntit().getJsonObject().getAccess_token(),
                MyApplication.language, requestBody).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new DefaultObserver<ModelResponse>() {
                    @Override
                    public void onNext(ModelResponse response) {
                        if (response.getCode() == 0) {
                            couponsListView.updateSuccess();
                            couponsListView.hideProgressDialog();
                        } else {
                            couponsListView.showError(response.getMsg());
                        }
                        // Hides the dialog whatever the code was. On success this repeats the call
                        // inside the branch.
                        couponsListView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        couponsListView.showError(e.getMessage());
                        couponsListView.hideProgressDialog();
                        Log.e("", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
