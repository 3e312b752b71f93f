/*
 * Drives a screen that sends coupons: it posts a send request, fetches the coupons that can be
 * sent, loads send information and loads the send explanation. Each public method shows a progress
 * dialog, calls one DataManager endpoint with the stored access token and the app language, and
 * reports back through DistributeView. Every request runs on an io thread, delivers on the main
 * thread and is bound to the activity lifecycle, so it stops at DESTROY. A response code of 0
 * hands the data to the view; any other code shows the server message, and a stream error shows
 * the NET_ERROR_MSG string. The methods share only the view and DataManager, so they can be called
 * in any order.
 */
package com.belnero.merchant.ui.home.statistics.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.CouponsListContentBean;
import com.belnero.merchant.model.RequestHandout;
import com.belnero.merchant.model.UserBean;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.home.statistics.view.DistributeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class DistributePresenter extends BasePresenter {
    /**
     * Singleton fetched once in the constructor; all four requests go through it.
     */
    private DataManager dataManager;
    /**
     * Receives every result and every dialog call; each method uses it before starting a request.
     */
    private DistributeView couponsListView;

    public DistributePresenter(LifecycleProvider<ActivityEvent> provider, DistributeView couponsListView) {
        super(provider);
        this.couponsListView = couponsListView;
        dataManager = DataManager.getInstance();
    }


    /**
     * 发送卡券
     */
    public void geThandout(RequestHandout mRequestHandout) {
        // Shown before the request starts; the callbacks below are responsible for hiding it on
        // every path.
        couponsListView.showProgressDialog();
        // Token and language are read at call time, not cached, so a later login or language
        // change applies to the next request. bindUntilEvent(DESTROY) disposes the subscription
        // when the activity is destroyed, so no callback reaches a destroyed view.
        dataManager.geThandout(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language, mRequestHandout)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse>() {

                    @Override
                    public void onNext(ModelResponse checkVersion) {
                        int code = checkVersion.getCode();
                        // Code 0 means success: notify the view, then close the dialog. For any
                        // other code, such as 1, getMsg() is shown and the dialog is left for
                        // onComplete to hide.
                        if (code == 0) {
                            couponsListView.distribute();
                            couponsListView.hideProgressDialog();
                        } else {
                            couponsListView.showError(checkVersion.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable error) {
                        // In RxJava, onError and onComplete never both run, so the dialog has to
                        // be hidden here as well.
                        couponsListView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                        Log.e("", "onError: " + error.getMessage());
                        couponsListView.hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        couponsListView.hideProgressDialog();
                    }
                });

    }


    /**
     * 获取卡可发送卡券列表
     */
    public void getTicksList() {
        // The dialog is shown before the query map is built, so it stays up for the whole request.
        couponsListView.showProgressDialog();
        Map<String, String> map = new HashMap<>();
        // Fixed query: empty category, page 1, status "1"; one page large enough for every coupon
        // on the shelf.
        map.put("ticket_category", "");
        map.put("pageNum", "1");
        map.put("pageSize", "1000");
        map.put("status", "1");
        dataManager.getTacksList(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse<CouponsListContentBean>>() {

                    @Override
                    public void onNext(ModelResponse<CouponsListContentBean> checkVersion) {
                        int code = checkVersion.getCode();
                        if (code == 0) {
                            // Only getList() of the returned page reaches the view.
                            couponsListView.getdistribute(checkVersion.getData().getList());
                            couponsListView.hideProgressDialog();
                        } else {
                            couponsListView.showError(checkVersion.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable error) {
                        couponsListView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                        Log.e("", "onError: " + error.getMessage());
                        couponsListView.hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        couponsListView.hideProgressDialog();
                    }
                });

    }

    /**
     * 卡券发送信息
     */
    public void geThandoutInformation(String status) {
        couponsListView.showProgressDialog();
        // status is forwarded to the endpoint unchanged; no value is checked here.
        dataManager.geThandoutInformation(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse<UserBean>>() {

                    @Override
                    public void onNext(ModelResponse<UserBean> checkVersion) {
                        int code = checkVersion.getCode();
                        if (code == 0) {
                            // The whole UserBean from getData() is handed to the view.
                            couponsListView.getdistributeInfo(checkVersion.getData());
                            couponsListView.hideProgressDialog();
                        } else {
                            couponsListView.showError(checkVersion.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable error) {
                        couponsListView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                        Log.e("", "onError: " + error.getMessage());
                        couponsListView.hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        couponsListView.hideProgressDialog();
                    }
                });

    }

    /**
     * 卡券发送说明
     */
    public void handoutExplain() {
        couponsListView.showProgressDialog();
        // Sends only the token and language; there are no query parameters.
        dataManager.handoutExplain(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse>() {
                    @Override
                    public void onNext(ModelResponse checkVersion) {
                        // Unlike the other three methods, the dialog is hidden before the code is
                        // checked, so it closes on both the success and the error branch.
                        couponsListView.hideProgressDialog();
                        Log.e("ddd", "onNext: " + new Gson().toJson(checkVersion).toString());
                        int code = checkVersion.getCode();
                        if (code == 0) {
                            // The full ModelResponse goes to the view, not just getData(), so the
                            // view reads the fields it needs.
                            couponsListView.handoutExplain(checkVersion);
                        } else {
                            couponsListView.showError(checkVersion.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Hides the dialog first, then shows the NET_ERROR_MSG string; no log line
                        // is written here.
                        couponsListView.hideProgressDialog();
                        couponsListView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                    }

                    @Override
                    public void onComplete() {
                        couponsListView.hideProgressDialog();
                    }
                });

    }
}
