/*
 * Loads the notice list and adds, updates or deletes single notices through DataManager, then
 * reports each outcome to a ShopNoticesView. Every request is built the same way. It takes the
 * access token from the stored login entity and the app language, runs on the IO scheduler,
 * delivers results on the main thread, and is bound so it ends when the activity reaches DESTROY.
 * The view's progress dialog is shown before each request and hidden from the result callbacks. A
 * response code of 0 counts as success; any other code sends the server message to showError.
 */
package com.belnero.merchant.ui.home.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.MerchantActivityInfo;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ListResponse;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.home.view.ShopNoticesView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopNoticesPresenter extends BasePresenter {

    /**
     * Receives the progress, result and error callbacks. It is set once in the constructor and
     * never replaced.
     */
    private ShopNoticesView couponsListView;
    private DataManager dataManager;

    public ShopNoticesPresenter(LifecycleProvider<ActivityEvent> provider, ShopNoticesView couponsListView) {
        super(provider);
        this.couponsListView = couponsListView;
        this.dataManager = DataManager.getInstance();
    }


    /**
     * Fetches the notices and hands the whole ListResponse, not just its data, to the view's
     * getSLimit. It must run after login, because the login entity and its JSON object are
     * dereferenced without a null check.
     */
    public void getActivityList() {
        couponsListView.showProgressDialog();
        dataManager.getNotices(MyApplication.getLoginEntit().getJsonObject().getAccess_token(),
                MyApplication.language).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new DefaultObserver<ListResponse<MerchantActivityInfo>>() {
                    @Override
                    public void onNext(ListResponse<MerchantActivityInfo> response) {
                        // On a nonzero code the dialog is not hidden here. It stays open until
                        // onComplete runs after this item.
                        if (response.getCode() == 0) {
                            couponsListView.getSLimit(response);
                            couponsListView.hideProgressDialog();
                        } else {
                            couponsListView.showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request failure shows the fixed NET_ERROR_MSG resource string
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


    /**
     * Creates a notice. The item is serialised to JSON with a fresh Gson instance and sent as a
     * UTF-8 JSON body. On code 0 the server message goes to SaveSuccess.
     */
    public void addNotices(MerchantActivityInfo item) {
        couponsListView.showProgressDialog();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(item));

        dataManager.addNotices(MyApplication.getLoginEntit().getJsonObject().getAccess_token(),
                MyApplication.language, requestBody).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new DefaultObserver<ModelResponse>() {
                    @Override
                    public void onNext(ModelResponse response) {
                        if (response.getCode() == 0) {
                            couponsListView.SaveSuccess(response.getMsg());
                            couponsListView.hideProgressDialog();
                        } else {
                            couponsListView.showError(response.getMsg());
                        }
                        // This runs on both branches, so the dialog closes whether or not the code
                        // was 0. That is why onComplete is left empty. On success it repeats the
                        // hide call made inside the branch.
                        couponsListView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike getActivityList, this shows the raw exception message to the user
                        // rather than the NET_ERROR_MSG string.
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
     * Follows the same flow as addNotices but calls the update endpoint. No separate id is passed,
     * only the serialised item, and success also reports through SaveSuccess.
     */
    public void updateNotices(MerchantActivityInfo item) {
        couponsListView.showProgressDialog();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(item));

        dataManager.updateNotices(MyApplication.getLoginEntit().getJsonObject().getAccess_token(),
                MyApplication.language, requestBody).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new DefaultObserver<ModelResponse>() {
                    @Override
                    public void onNext(ModelResponse response) {
                        if (response.getCode() == 0) {
                            couponsListView.SaveSuccess(response.getMsg());
                            couponsListView.hideProgressDialog();
                        } else {
                            couponsListView.showError(response.getMsg());
                        }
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

    /**
     * Deletes by id. The id goes straight to DataManager rather than into a JSON body, and on code
     * 0 the server message reaches DeleteSuccess.
     */
    public void deleteNotices(long id) {
        couponsListView.showProgressDialog();
        dataManager.deleteNotices(MyApplication.getLoginEntit().getJsonObject().getAccess_token(),
                MyApplication.language, id).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new DefaultObserver<ModelResponse>() {
                    @Override
                    public void onNext(ModelResponse response) {
                        if (response.getCode() == 0) {
                            couponsListView.DeleteSuccess(response.getMsg());
                            couponsListView.hideProgressDialog();
                        } else {
                            couponsListView.showError(response.getMsg());
                        }
                        // The trailing hide closes the dialog after either outcome, so the empty
                        // onComplete needs no cleanup.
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
