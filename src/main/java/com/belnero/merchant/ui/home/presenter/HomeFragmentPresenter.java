/*
 * Loads the home screen data and submits a password change for a fragment, both using the current
 * login's access token and MyApplication.language. Requests run on the IO scheduler, deliver on
 * the main thread and stop once the fragment reaches FragmentEvent.DESTROY. Code 0 leads to
 * getHomeData or passwordOk, any other code shows the server message, and onError shows the
 * NET_ERROR_MSG string.
 */
package com.belnero.merchant.ui.home.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.HomeDataBean;
import com.belnero.merchant.model.UpdataPasswordBean;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BaseFragmentPresenter;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.home.view.HomeFragmentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class HomeFragmentPresenter extends BaseFragmentPresenter {

    /**
     * Fragment view that takes the home data, the password-change result and error messages.
     */
    private HomeFragmentView homeFView;
    private DataManager dataManager;

    /**
     * The lifecycle provider is fragment-based, which is why the requests below bind to
     * FragmentEvent rather than ActivityEvent.
     */
    public HomeFragmentPresenter(LifecycleProvider<FragmentEvent> provider, HomeFragmentView homeFView) {
        super(provider);
        this.homeFView = homeFView;
        dataManager = DataManager.getInstance();
    }

    /**
     * 首页数据
     */
    public void getHomeData() {
        homeFView.showProgressDialog();

        dataManager.home_main(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().<ModelResponse<HomeDataBean>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse<HomeDataBean>>() {
                    @Override
                    public void onNext(ModelResponse<HomeDataBean> homeDataBeanModelResponse) {
                        // The dialog is hidden before the code is checked, so it closes on a
                        // server error as well as on success; onError and onComplete hide it too.
                        homeFView.hideProgressDialog();
                        if (homeDataBeanModelResponse.getCode() == 0 ) {
                            homeFView.getHomeData(homeDataBeanModelResponse.getData());
                        } else {
                            homeFView.showError(homeDataBeanModelResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        homeFView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                        Log.e("", "onError: "+e.getMessage() );
                        homeFView.hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        homeFView.hideProgressDialog();
                    }
                });
    }
    /**
     * 修改密码
     */
    public void updatePwd(UpdataPasswordBean bean) {

        // No progress dialog is shown or hidden for the password change; the view learns the
        // outcome only through passwordOk or showError.
        dataManager.updatePwd(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language, bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().<ModelResponse>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse>() {
                    @Override
                    public void onNext(ModelResponse homeDataBeanModelResponse) {

                        // The whole response is serialized with Gson and logged on every reply,
                        // whether it succeeded or not.
                        Log.e("ddd", "onNext: "+ new Gson().toJson(homeDataBeanModelResponse).toString() );
                        if (homeDataBeanModelResponse.getCode() == 0 ) {
                            homeFView.passwordOk();
                        } else {
                            homeFView.showError(homeDataBeanModelResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the fixed network-error string is shown; the exception is neither
                        // logged nor passed to the view.
                        homeFView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
