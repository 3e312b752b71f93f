/*
 * Sends a user's advice text to the server through the shared DataManager and reports the outcome
 * to an AddAdviceView. The request is built on the calling thread, runs on the io scheduler,
 * delivers on the main thread, and is cut off when the owning activity is destroyed. A response
 * code of 0 counts as success, any other code shows the server's message, and transport failures
 * show a localized network-error string.
 */
package com.belnero.merchant.ui.mine.presenter;

import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.mine.view.AddAdviceView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class AddAdvicePresenter extends BasePresenter {
    private AddAdviceView addAdviceView;
    private DataManager dataManager;

    public AddAdvicePresenter(LifecycleProvider<ActivityEvent> provider, AddAdviceView addAdviceView) {
        super(provider);
        this.addAdviceView = addAdviceView;
        dataManager = DataManager.getInstance();
    }

    /**
     * The token and language are read synchronously when this is called, so a logged-in session
     * must already exist before the request is built.
     */
    public void addAdviceData(String advice) {
        dataManager.addAdviceData( MyApplication.getLoginEntit().getJsonObject().getAccess_token(),MyApplication.language,advice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse>() {
                    @Override
                    public void onNext(ModelResponse response) {
                        addAdviceView.hideProgressDialog();
                        if (response.getCode() == 0) {
                            addAdviceView.uploadSuccess();
                        } else {
                            addAdviceView.showError(response.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        addAdviceView.hideProgressDialog();
                        // The exception detail goes only to logcat; the user sees the fixed
                        // network-error string instead.
                        Log.e("LifePresent", "onError:" + e.getMessage());
                        addAdviceView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                    }
                    @Override
                    public void onComplete() {
                        addAdviceView.hideProgressDialog();
                    }
                });
    }
}
