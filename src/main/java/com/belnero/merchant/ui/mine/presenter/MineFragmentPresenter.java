/*
 * Loads the data behind a fragment's user profile screen: the current user's details and a
 * UrlBean, each through its own request on the shared DataManager. Both methods follow the same
 * path: show the progress dialog, read the stored access token and language, run the call on the
 * io scheduler, deliver on the main thread, and stop when the fragment reaches DESTROY. Code 0
 * forwards the payload to the view, any other code shows the server message, and a transport
 * failure shows the localized network-error string.
 */
package com.belnero.merchant.ui.mine.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.UrlBean;
import com.belnero.merchant.model.UserBean;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BaseFragmentPresenter;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.mine.view.MineFragmentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MineFragmentPresenter extends BaseFragmentPresenter {
    private MineFragmentView homeFView;
    private DataManager dataManager;

    /**
     * Takes fragment lifecycle events, matching the FragmentEvent.DESTROY that ends each request
     * below.
     */
    public MineFragmentPresenter(LifecycleProvider<FragmentEvent> provider, MineFragmentView homeFView) {
        super(provider);
        this.homeFView = homeFView;
        dataManager = DataManager.getInstance();
    }


    public void userInfo() {
        homeFView.showProgressDialog();
        dataManager.userInfo( MyApplication.getLoginEntit().getJsonObject().getAccess_token(),MyApplication.language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse<UserBean>>() {
                    @Override
                    public void onNext(ModelResponse<UserBean> response) {
                        homeFView.hideProgressDialog();
                        // Serializes the whole response with Gson only to log it, and this runs
                        // for every response, successful or not.
                        Log.e("ddd", "onNext: " + new Gson().toJson(response).toString());
                        if (response.getCode() == 0) {
                            // Only code 0 is success, and the payload is passed on without a null
                            // check, so the view must handle a missing data field.
                            homeFView.getUserData(response.getData());
                        } else {
                            homeFView.showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        homeFView.hideProgressDialog();
                        // The throwable is discarded, so the user only sees the generic
                        // network-error text.
                        homeFView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                    }

                    @Override
                    public void onComplete() {
                        homeFView.hideProgressDialog();
                    }
                });
    }
    /**
     * Same flow as userInfo, except the payload is a UrlBean delivered through getUrlData.
     */
    public void getUrl(){
        homeFView.showProgressDialog();
        dataManager.getUrl( MyApplication.getLoginEntit().getJsonObject().getAccess_token(),MyApplication.language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse<UrlBean>>() {
                    @Override
                    public void onNext(ModelResponse<UrlBean> response) {
                        homeFView.hideProgressDialog();
                        Log.e("ddd", "onNext: " + new Gson().toJson(response).toString());
                        if (response.getCode() == 0) {
                            homeFView.getUrlData(response.getData());
                        } else {
                            homeFView.showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        homeFView.hideProgressDialog();
                        homeFView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                    }

                    @Override
                    public void onComplete() {
                        // Hides the dialog again after onNext already did, so the view's hide must
                        // be safe to call twice.
                        homeFView.hideProgressDialog();
                    }
                });
    }
}
