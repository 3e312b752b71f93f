/*
 * Fetches one page of service records for the signed-in merchant and passes them to a
 * ServerRecordView. A call shows the progress dialog and sends pageNum and a fixed pageSize of 10
 * as string parameters. The request runs on the io scheduler, and the reply is handled on the main
 * thread until the activity is destroyed. Code 0 hands the ServerRecordBean to the view, other
 * codes show the server message, and failures show the exception's own message.
 */
package com.belnero.merchant.ui.mine.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.model.ServerRecordBean;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.mine.view.ServerRecordView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ServerRecordPresenter extends BasePresenter {
    private ServerRecordView serverRecordView;
    private DataManager dataManager;

    public ServerRecordPresenter(LifecycleProvider<ActivityEvent> provider, ServerRecordView serverRecordView) {
        super(provider);
        this.serverRecordView = serverRecordView;
        dataManager = DataManager.getInstance();
    }
    /**
     * The page number is passed through unchanged, so whether the first page is 0 or 1 is settled
     * between the caller and the server.
     */
    public void getMerchantDetailsData(int page){
        serverRecordView.showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        // For page 5 this sends pageNum "5" and pageSize "10".
        map.put("pageNum", "" + page);
        map.put("pageSize", "" + 10);
        dataManager.getServerRecord(MyApplication.getLoginEntit().getJsonObject().getAccess_token(),MyApplication.language,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse<ServerRecordBean>>() {
                    @Override
                    public void onNext(ModelResponse<ServerRecordBean> response) {
                        serverRecordView.hideProgressDialog();
                        if (response.getCode() == 0) {
                            serverRecordView.getServerRecord(response.getData());
                        } else {
                            serverRecordView.showError(response.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        serverRecordView.hideProgressDialog();
                        // Shows the raw exception text instead of a localized network-error
                        // string.
                        serverRecordView.showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        serverRecordView.hideProgressDialog();
                    }
                });
    }
}
