/*
 * Fetches one page of the merchant's balance records and hands the result to a BalanceView. Each
 * call shows the progress dialog, sends the page number with a fixed page size on the io
 * scheduler, and returns to the main thread. There, code 0 passes the BalanceBean to the view, and
 * any other code or failure shows an error. The subscription ends when the activity is destroyed.
 */
package com.belnero.merchant.ui.mine.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.model.BalanceBean;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.mine.view.BalanceView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class BalancePresenter extends BasePresenter {
    private BalanceView balanceView;
    private DataManager dataManager;

    public BalancePresenter(LifecycleProvider<ActivityEvent> provider, BalanceView balanceView) {
        super(provider);
        this.balanceView = balanceView;
        dataManager = DataManager.getInstance();
    }
    public void getMerchantDetailsData(int page){
        balanceView.showProgressDialog();
        // Both values are sent as strings: page 2 yields pageNum "2" and pageSize "10". The page
        // size is fixed here, so callers can only choose which page to load.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", "" + page);
        map.put("pageSize", "" + 10);
        dataManager.getBalance(MyApplication.getLoginEntit().getJsonObject().getAccess_token(),MyApplication.language,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse<BalanceBean>>() {
                    @Override
                    public void onNext(ModelResponse<BalanceBean> response) {
                        balanceView.hideProgressDialog();
                        if (response.getCode() == 0) {
                            balanceView.getRemainder(response.getData());
                        } else {
                            balanceView.showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        balanceView.hideProgressDialog();
                        // Shows the exception's own message rather than a localized network-error
                        // string.
                        balanceView.showError(e.getMessage());
                    }

                    // DefaultObserver calls onComplete after a successful onNext, so the dialog is
                    // hidden twice on a normal response.
                    @Override
                    public void onComplete() {
                        balanceView.hideProgressDialog();
                    }
                });
    }
}
