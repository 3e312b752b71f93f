/*
 * Runs the coupon operations for the current login: configuring a coupon, adding to its quantity,
 * loading its details and confirming a deduction by code. Each method shows the progress dialog
 * and calls one DataManager endpoint with the access token and MyApplication.language. The call
 * runs on the IO scheduler, and results are handled on the main thread until the activity is
 * destroyed. Code 0 passes the result to the matching view callback, any other code shows the
 * server message, and onError shows the NET_ERROR_MSG string. The dialog is hidden on success, in
 * onError and in onComplete, so after a non-zero code it stays up until the stream completes.
 */
package com.belnero.merchant.ui.home.presenter;

import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.GetUseBean;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.home.view.GenerateCouponsView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class GenerateCouponsPresenter extends BasePresenter {

    /**
     * View that receives every coupon result, server or network error message, and progress-dialog
     * change from this presenter.
     */
    private GenerateCouponsView view;
    private DataManager dataManager;

    public GenerateCouponsPresenter(LifecycleProvider<ActivityEvent> provider, GenerateCouponsView view) {
        super(provider);
        this.view = view;
        dataManager = DataManager.getInstance();
    }

    /**
    配置优惠券
     */
    public void getConfigCoupons(GetUseBean bean) {
        view.showProgressDialog();
        // The bean is handed to DataManager as given; how it is encoded into the request is
        // decided there, not here.
        dataManager.getConfigCoupons(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language, bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().<ModelResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse>() {
                    @Override
                    public void onNext(ModelResponse response) {
                        // On a non-zero code the dialog is not hidden in this branch; onComplete
                        // is what closes it in that case.
                        if (response.getCode() == 0) {
                            view.getConfigCoupons(response);
                            view.hideProgressDialog();
                        }else {
                            view.showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Anything reaching onError shows a fixed string resource rather than
                        // e.getMessage(), which only goes to the log.
                        view.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                        Log.e("", "onError: " + e.getMessage());
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        view.hideProgressDialog();
                    }
                });
    }
    /**
    增加优惠券数量
     */
    public void getAddNumb(long id,int num,int payType) {
        view.showProgressDialog();
        // Logs num and payType before the request is made; the tag and "onNext" text do not mean a
        // response has arrived.
        Log.e("ddd", "onNext: "+num+" ======="+payType);
        // id, num and payType go to the server unchanged; no range check is made here.
        dataManager.getAddNumb(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language, id,num,payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().<ModelResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse>() {
                    @Override
                    public void onNext(ModelResponse response) {
                        if (response.getCode() == 0) {
                            // On success the whole response, not just its data, is passed to the
                            // view.
                            view.getAddNumb(response);
                            view.hideProgressDialog();
                        }else {
                            view.showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                        Log.e("", "onError: " + e.getMessage());
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        view.hideProgressDialog();
                    }
                });
    }

    /**
     *优惠卷详情
     */
    public void getTicketDetail(long id) {
        view.showProgressDialog();

        // This request is typed with ModelResponse<GetUseBean>, so the response can be unwrapped
        // to the coupon's own bean.
        dataManager.getTicketDetail(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().<ModelResponse<GetUseBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse<GetUseBean>>() {
                    @Override
                    public void onNext(ModelResponse<GetUseBean> response) {
                        if (response.getCode() == 0) {
                            // Only the unwrapped GetUseBean reaches the view, not the response
                            // code or message.
                            view.getTicketDetail(response.getData());
                            view.hideProgressDialog();
                        }else {
                            view.showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                        Log.e("", "onError: " + e.getMessage());
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        view.hideProgressDialog();
                    }
                });
    }

    /**
     *去抵扣
     */
    public void confirmDeduction(String code) {
        view.showProgressDialog();

        // code is sent unchanged as the deduction code; no format or empty check is made here.
        dataManager.confirmDeduction(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().<ModelResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse>() {
                    @Override
                    public void onNext(ModelResponse response) {
                        if (response.getCode() == 0) {
                            // Success gives the view no data, only the confirmDeduction signal.
                            view.confirmDeduction();
                            view.hideProgressDialog();
                        }else {
                            view.showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                        Log.e("", "onError: " + e.getMessage());
                        view.hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        view.hideProgressDialog();
                    }
                });
    }
}
