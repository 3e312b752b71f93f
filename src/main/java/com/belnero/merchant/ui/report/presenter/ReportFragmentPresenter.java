/*
 * Loads the statistics tab's data for ReportFragmentView. Each public method shows the progress
 * dialog, then asks DataManager for a report with the logged-in access token and
 * MyApplication.language, and hands the result to the view. Work runs on the io scheduler and
 * results arrive on the main thread, so every view call happens there. A code of 0 counts as
 * success; any other code shows the server's message, and a stream error shows the NET_ERROR_MSG
 * string.
 */
package com.belnero.merchant.ui.report.presenter;

import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.StatisticsBean;
import com.belnero.merchant.model.StatisticsResponse;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BaseFragmentPresenter;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.report.view.ReportFragmentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the statistics tab; requests are bound to the fragment's DESTROY event.
 */
public class ReportFragmentPresenter extends BaseFragmentPresenter {
    /**
     * Shared DataManager instance, fetched once in the constructor and used by both requests.
     */
    private DataManager dataManager;
    private ReportFragmentView reportView;

    /**
     * The provider is kept by BaseFragmentPresenter and read back through getProvider() to end
     * each request on the fragment's DESTROY event.
     */
    public ReportFragmentPresenter(LifecycleProvider<FragmentEvent> provider, ReportFragmentView reportView) {
        super(provider);
        this.reportView = reportView;
        dataManager = DataManager.getInstance();
    }

    /**
     * 当月仪表盘，month 为 yyyy-MM
     */
    public void getMonthReportList(String month) {
        // Shown before the request starts; onNext, onError and onComplete each hide it, so it goes
        // away on success, on an error code or on a failure.
        reportView.showProgressDialog();
        // The token is read at call time: getLoginEntit() and its getJsonObject() are both
        // dereferenced, so both must be non-null when this runs. The month string is forwarded
        // unchanged.
        dataManager.getMonthReportList(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language, month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().<ModelResponse<StatisticsBean>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse<StatisticsBean>>() {
                    // Hides the dialog first, then routes by code: 0 passes the StatisticsBean to
                    // getReportMouthList, any other code passes getMsg() to showError.
                    @Override
                    public void onNext(ModelResponse<StatisticsBean> response) {
                        reportView.hideProgressDialog();
                        if (response.getCode() == 0) {
                            reportView.getReportMouthList(response.getData());
                        } else {
                            reportView.showError(response.getMsg());
                        }
                    }

                    // Any error from the stream ends here instead of onNext; the user sees the
                    // generic network message and the exception text goes to the log.
                    @Override
                    public void onError(Throwable e) {
                        reportView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                        Log.e("", "onError: " + e.getMessage());
                        reportView.hideProgressDialog();
                    }

                    // Runs after onNext on a normal finish, so hideProgressDialog is called twice
                    // on success.
                    @Override
                    public void onComplete() {
                        reportView.hideProgressDialog();
                    }
                });
    }

    /**
     * 今日仪表盘，day 为 yyyy-MM-dd；sortType 0/1 按领取升/降序，2/3 按使用升/降序
     */
    public void getDataReportList(String day, int sortType) {
        // Same flow as getMonthReportList; sortType is forwarded unchecked, so a value outside 0-3
        // reaches the server as given.
        reportView.showProgressDialog();
        dataManager.getDataReportList(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language, day, sortType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().<ModelResponse<StatisticsResponse>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse<StatisticsResponse>>() {
                    @Override
                    public void onNext(ModelResponse<StatisticsResponse> response) {
                        reportView.hideProgressDialog();
                        if (response.getCode() == 0) {
                            // A null data object becomes a null list here rather than an
                            // exception, so getReportDataList must accept null.
                            reportView.getReportDataList(response.getData() == null ? null : response.getData().getList());
                        } else {
                            reportView.showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        reportView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                        Log.e("", "onError: " + e.getMessage());
                        reportView.hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        reportView.hideProgressDialog();
                    }
                });
    }
}
