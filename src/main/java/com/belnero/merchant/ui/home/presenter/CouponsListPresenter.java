/*
 * Runs the network requests behind the coupon, shelf, product-list, history and payment screens,
 * and sends each result back to one view interface. Each public method follows the same path: show
 * the view's progress dialog, call DataManager with the logged-in user's access token and the app
 * language, run the call on the IO scheduler, deliver callbacks on the Android main thread, and
 * bind the stream to the activity lifecycle until DESTROY. A response code of 0 hands the data to
 * the view. Any other code shows the server's message, and a thrown error shows a localized
 * network-error string. An instance holds only the view given to its constructor, so each method
 * works only on a presenter built for that method's view.
 */
package com.belnero.merchant.ui.home.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.AlpyBean;
import com.belnero.merchant.model.GetUseBean;
import com.belnero.merchant.model.LogBean;
import com.belnero.merchant.model.OnlyCouponsBean;
import com.belnero.merchant.model.PackSelectBean;
import com.belnero.merchant.model.PayBean;
import com.belnero.merchant.model.PayListBean;
import com.belnero.merchant.model.PayRequestBean;
import com.belnero.merchant.model.ProductListBean;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.home.view.CommodityCategoriesView;
import com.belnero.merchant.ui.home.view.ConfigVoucherView;
import com.belnero.merchant.ui.home.view.ConfirmShelvesView;
import com.belnero.merchant.ui.home.view.CouponsListView;
import com.belnero.merchant.view.LogListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds five view references, but each constructor fills exactly one of them. Nothing else assigns
 * these fields, so the other four stay null for the life of the instance.
 */
public class CouponsListPresenter extends BasePresenter{

    private CouponsListView couponsListView;
    private LogListView logListView;
    private ConfigVoucherView configVouchersView;
    private ConfirmShelvesView confirmShelvesView;
    private CommodityCategoriesView commodityCategoriesView;
    /**
     * Set from DataManager.getInstance() in every constructor; all request methods go through this
     * reference.
     */
    private DataManager dataManager;

    /**
     * For the product-list screen. Only getProductList reads the view stored here. The provider
     * goes to BasePresenter, and every request later composes
     * getProvider().bindUntilEvent(ActivityEvent.DESTROY).
     */
    public CouponsListPresenter(LifecycleProvider<ActivityEvent> provider, CommodityCategoriesView commodityCategoriesView) {
        super(provider);
        this.commodityCategoriesView = commodityCategoriesView;
        dataManager = DataManager.getInstance();
    }

    /**
     * For the coupons list. getCouponsOnly, payTypeInfo, payWxRequest and payApliyRequest all
     * report to the view stored here.
     */
    public CouponsListPresenter(LifecycleProvider<ActivityEvent> provider, CouponsListView couponsListView) {
        super(provider);
        this.couponsListView = couponsListView;
        dataManager = DataManager.getInstance();
    }
    /**
     * For the shelves screen. getConfirmShelves and getShelvesShow are the methods that use this
     * view.
     */
    public CouponsListPresenter(LifecycleProvider<ActivityEvent> provider, ConfirmShelvesView confirmShelvesView) {
        super(provider);
        this.confirmShelvesView = confirmShelvesView;
        dataManager = DataManager.getInstance();
    }
    /**
     * For the history screen. getLogList is the only method that reads logListView.
     */
    public CouponsListPresenter(LifecycleProvider<ActivityEvent> provider, LogListView logListView) {
        super(provider);
        this.logListView = logListView;
        dataManager = DataManager.getInstance();
    }
    /**
     * For voucher configuration. getConfigCoupons, getLimit, getAddNumb and getTicketDetail all
     * report to configVouchersView.
     */
    public CouponsListPresenter(LifecycleProvider<ActivityEvent> provider, ConfigVoucherView configVouchersView) {
        super(provider);
        this.configVouchersView = configVouchersView;
        dataManager = DataManager.getInstance();
    }


    //获取配置优惠劵
    public void getConfigCoupons(GetUseBean getUseBean) {
        // The dialog opens before the request is built, so each path below has to close it.
        // Success and error paths close it in their own callbacks; a non-zero code leaves it to
        // onComplete.
        configVouchersView.showProgressDialog();
        // The GetUseBean is sent as given. The operator order matters here. subscribeOn moves the
        // request onto the IO pool, and observeOn moves the callbacks to the main thread so the
        // view can touch its widgets. compose ends the stream when the activity reaches DESTROY,
        // so a late reply is not delivered to a destroyed screen.
        dataManager.getConfigCoupons(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language, getUseBean).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse>() {
                    @Override
                    public void onNext(ModelResponse modelResponse) {
                        // Code 0 is the only value treated as success. The whole ModelResponse,
                        // not just its data, goes to the view, so the view reads whatever fields
                        // it needs.
                        if (modelResponse.getCode() == 0) {
                            configVouchersView.getConfigCoupons(modelResponse);
                            configVouchersView.hideProgressDialog();
                        }else {
                            // On a non-zero code the dialog stays open here. onComplete, which
                            // runs after onNext when the stream finishes, closes it.
                            configVouchersView.showError(modelResponse.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // Failures in the call arrive here instead of onNext. The user sees the
                        // NET_ERROR_MSG string resource rather than the throwable's text, which
                        // only goes to logcat under an empty tag. RxJava does not call onComplete
                        // after onError, so this line is the only place the dialog closes on this
                        // path.
                        configVouchersView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                        Log.e("", "onError: " + throwable.getMessage());
                        configVouchersView.hideProgressDialog();

                    }

                    @Override
                    public void onComplete() {
                        // On the success path hideProgressDialog has already run in onNext, so it
                        // is called twice there.
                        configVouchersView.hideProgressDialog();

                    }
                });
    }
    /**
     * Fetches a PackSelectBean and passes only the data payload to getSelectData, unlike
     * getConfigCoupons, which forwards the whole response.
     */
    public void getLimit() {
        configVouchersView.showProgressDialog();
        dataManager.getLimit(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse<PackSelectBean>>() {
                    @Override
                    public void onNext(ModelResponse<PackSelectBean> response) {
                        if (response.getCode() == 0) {
                            // getData() is passed through unchecked, so whatever the server put in
                            // the data field, including nothing, reaches the view.
                            configVouchersView.getSelectData(response.getData());
                            configVouchersView.hideProgressDialog();
                        }else {
                            configVouchersView.showError(response.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        configVouchersView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                        Log.e("", "onError: " + throwable.getMessage());
                        configVouchersView.hideProgressDialog();

                    }

                    @Override
                    public void onComplete() {
                        configVouchersView.hideProgressDialog();

                    }
                });
    }
    /**
     * Loads the OnlyCouponsBean for the coupons list. It needs the presenter built with a
     * CouponsListView.
     */
    public void getCouponsOnly() {
        couponsListView.showProgressDialog();
        dataManager.getCouponsOnly(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse<OnlyCouponsBean>>() {
                    @Override
                    public void onNext(ModelResponse<OnlyCouponsBean> response) {
                        if (response.getCode() == 0) {
                            // The view gets the payload first, then the dialog is closed, so the
                            // list fills before the dialog goes away.
                            couponsListView.getCouponsOnly(response.getData());
                            couponsListView.hideProgressDialog();
                        }else {
                            couponsListView.showError(response.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        couponsListView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                        Log.e("", "onError: " + throwable.getMessage());
                        couponsListView.hideProgressDialog();

                    }

                    @Override
                    public void onComplete() {
                        couponsListView.hideProgressDialog();

                    }
                });
    }
    /**
     * Sends the given id and, on code 0, reports through getSuccess() with no arguments. The view
     * gets only a signal and none of the response body.
     */
    public void getConfirmShelves(long id) {
        confirmShelvesView.showProgressDialog();
        dataManager.getConfirmShelves(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse>() {
                    @Override
                    public void onNext(ModelResponse response) {
                        if (response.getCode() == 0) {
                            // Nothing from the response is read on success apart from the code
                            // check above.
                            confirmShelvesView.getSuccess();
                            confirmShelvesView.hideProgressDialog();
                        }else {
                            confirmShelvesView.showError(response.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        confirmShelvesView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                        Log.e("", "onError: " + throwable.getMessage());
                        confirmShelvesView.hideProgressDialog();

                    }

                    @Override
                    public void onComplete() {
                        confirmShelvesView.hideProgressDialog();

                    }
                });
    }
    /**
     * id, num and payType reach the server exactly as given, with no range check in this method.
     */
    public void getAddNumb(long id,int num,int payType) {
        configVouchersView.showProgressDialog();
        // Writes num and payType to logcat under tag "ddd" before the request is made. The
        // "onNext" text is only part of the message, as no reply exists yet.
        Log.e("ddd", "onNext: "+num+" ======="+payType);

        dataManager.getAddNumb(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language, id,num,payType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse>() {
                    @Override
                    public void onNext(ModelResponse response) {
                        if (response.getCode() == 0) {
                            // As in getConfigCoupons, the full ModelResponse goes to the view
                            // rather than a typed payload.
                            configVouchersView.getAddNumb(response);
                            configVouchersView.hideProgressDialog();
                        }else {
                            configVouchersView.showError(response.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        configVouchersView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                        Log.e("", "onError: " + throwable.getMessage());
                        configVouchersView.hideProgressDialog();

                    }

                    @Override
                    public void onComplete() {
                        configVouchersView.hideProgressDialog();

                    }
                });
    }
    /**
     * The page size is fixed at 10 in the call below, so the caller picks only the page and the
     * category. For example, getProductList(2, 7) sends pageNum 2, size 10 and id 7.
     */
    public void getProductList(int pageNum,long id) {
        commodityCategoriesView.showProgressDialog();
        // The 10 here is the same page size that getLogList sends as the string "10". Changing one
        // does not change the other.
        dataManager.getProductList(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language, pageNum, 10, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse<ProductListBean>>() {
                    @Override
                    public void onNext(ModelResponse<ProductListBean> response) {
                        if (response.getCode() == 0) {
                            // Only the ProductListBean payload reaches commodityCategoriesView.
                            // Paging state is kept by the caller, which passes pageNum each time.
                            commodityCategoriesView.getProductList(response.getData());
                            commodityCategoriesView.hideProgressDialog();
                        }else {
                            commodityCategoriesView.showError(response.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        commodityCategoriesView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                        Log.e("", "onError: " + throwable.getMessage());
                        commodityCategoriesView.hideProgressDialog();
                    }
                    @Override
                    public void onComplete() {
                        commodityCategoriesView.hideProgressDialog();

                    }
                });
    }
    //获取历史记录
    public void getLogList(int pageNum) {
        logListView.showProgressDialog();
        // Paging goes to DataManager as a map of string values rather than as numbers. For
        // example, pageNum 3 becomes the entry "pageNum" to "3", and "pageSize" is always "10".
        Map map=new HashMap();
        map.put("pageNum",pageNum+"");
        map.put("pageSize","10");

        dataManager.getLogList(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse<LogBean>>() {
            @Override
            public void onNext(ModelResponse<LogBean> response) {
                if (response.getCode() == 0) {
                    LogBean logListBean = response.getData();
                    // The view is given response.getData() directly. The local variable just above
                    // holds the same object.
                    logListView.getLogList(response.getData());
                    logListView.hideProgressDialog();

                }else {
                    logListView.showError(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Same handling as the other requests: a fixed localized message for the user, the
                // detail only in the log, and the dialog closed here because onComplete will not
                // follow.
                logListView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                Log.e("", "onError: " + throwable.getMessage());
                logListView.hideProgressDialog();

            }

            @Override
            public void onComplete() {
                logListView.hideProgressDialog();

            }
        });
    }


    //获取支付方式
    public void payTypeInfo(Long id) {
        // Takes a boxed Long and passes it to DataManager unchanged. The available payment types
        // come back as a PayListBean and go to payTypes.
        couponsListView.showProgressDialog();
        dataManager.payTypeInfo(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language,id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new DefaultObserver<ModelResponse<PayListBean>>() {
            @Override
            public void onNext(ModelResponse<PayListBean> response) {
                if (response.getCode() == 0) {
                    // The payment-type list is delivered on the main thread, so the view can build
                    // its choice UI directly in payTypes.
                    couponsListView.payTypes(response.getData());
                    couponsListView.hideProgressDialog();
                }else {
                    couponsListView.showError(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                couponsListView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                Log.e("", "onError: " + throwable.getMessage());
                couponsListView.hideProgressDialog();
            }

            @Override
            public void onComplete() {
                couponsListView.hideProgressDialog();

            }
        });
    }
    //微信支付
    public void payWxRequest(PayBean payBean) {
        couponsListView.showProgressDialog();
        // A new Gson instance turns payBean into JSON only for this log line. The request below
        // receives the PayBean object itself.
        Log.e("ddd", "onNext: "+new Gson().toJson(payBean));
        // Uses the same token, language and threading chain as the other calls. The reply type
        // here is PayRequestBean, not the AlpyBean of payApliyRequest.
        dataManager.payWxRequest(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language,payBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse<PayRequestBean>>() {
                    @Override
                    public void onNext(ModelResponse<PayRequestBean> response) {
                        if (response.getCode() == 0) {
                            // requestWxPay receives the PayRequestBean on the main thread. Any
                            // follow-up payment step starts from the view, not from this
                            // presenter.
                            couponsListView.requestWxPay(response.getData());
                            couponsListView.hideProgressDialog();
                        }else {
                            couponsListView.showError(response.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        couponsListView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                        Log.e("", "onError: " + throwable.getMessage());
                        couponsListView.hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        couponsListView.hideProgressDialog();
                    }
                });
    }

    //支付宝支付
    public void payApliyRequest(PayBean payBean) {
        couponsListView.showProgressDialog();
        // Logs the same JSON form of payBean as payWxRequest, so both payment paths can be
        // compared in logcat under tag "ddd".
        Log.e("ddd", "onNext: "+new Gson().toJson(payBean));
        // Takes the same PayBean shape as payWxRequest, but calls DataManager.payAplyRequest and
        // expects an AlpyBean back.
        dataManager.payAplyRequest(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language, payBean).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(getProvider().
                bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new DefaultObserver<ModelResponse<AlpyBean>>() {
                    @Override
                    public void onNext(ModelResponse<AlpyBean> response) {
                        if (response.getCode() == 0) {
                            // Only the AlpyBean payload is handed on, through requestAplyPay.
                            // Non-zero codes fall to showError below.
                            couponsListView.requestAplyPay(response.getData());
                            couponsListView.hideProgressDialog();
                        }else {
                            couponsListView.showError(response.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        couponsListView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                        Log.e("", "onError: " + throwable.getMessage());
                        couponsListView.hideProgressDialog();
                    }
                    @Override
                    public void onComplete() {
                        couponsListView.hideProgressDialog();
                    }
                });
    }

    /**
     * Takes no arguments and forwards the raw ModelResponse to getShelvesShow. It shares the
     * ConfirmShelvesView with getConfirmShelves, so one presenter serves both calls on that
     * screen.
     */
    public void getShelvesShow() {
        confirmShelvesView.showProgressDialog();
        dataManager.getShelvesShow(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse>() {
                    @Override
                    public void onNext(ModelResponse response) {
                        if (response.getCode() == 0) {
                            // The view parses the response itself, because no typed payload is
                            // extracted here.
                            confirmShelvesView.getShelvesShow(response);
                            confirmShelvesView.hideProgressDialog();
                        }else {
                            confirmShelvesView.showError(response.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        confirmShelvesView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                        Log.e("", "onError: " + throwable.getMessage());
                        confirmShelvesView.hideProgressDialog();
                    }
                    @Override
                    public void onComplete() {
                        confirmShelvesView.hideProgressDialog();
                    }
                });
    }

    /**
     * Fetches a GetUseBean by id, the same type that getConfigCoupons sends. It passes the data to
     * getTicketDetail on the ConfigVoucherView.
     */
    public void getTicketDetail(long id) {
        configVouchersView.showProgressDialog();
        dataManager.getTicketDetail(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse<GetUseBean>>() {
            @Override
            public void onNext(ModelResponse<GetUseBean> response) {
                if (response.getCode() == 0) {
                    // The view receives the GetUseBean payload rather than the full response,
                    // unlike getConfigCoupons and getAddNumb on the same view.
                    configVouchersView.getTicketDetail(response.getData());
                    configVouchersView.hideProgressDialog();
                }else {
                    configVouchersView.showError(response.getMsg());
                }
            }
            @Override
            public void onError(Throwable throwable) {
                // As elsewhere, the user sees NET_ERROR_MSG, the throwable's message goes to the
                // log, and the dialog is closed here because onComplete does not follow an error.
                configVouchersView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                Log.e("", "onError: " + throwable.getMessage());
                configVouchersView.hideProgressDialog();

            }

            @Override
            public void onComplete() {
                configVouchersView.hideProgressDialog();

            }
        });
    }


}
