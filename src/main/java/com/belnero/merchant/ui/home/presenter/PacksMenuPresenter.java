/*
 * Loads the pack menu list with the access token and the app language and passes its data to the
 * view. The request runs on the io scheduler, and its callbacks arrive on the main thread. It is
 * bound to the activity's DESTROY event, so no callback reaches the view after the activity is
 * destroyed.
 */
package com.belnero.merchant.ui.home.presenter;

import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.PacksMenuBean;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ListResponse;
import com.belnero.merchant.ui.home.view.PacksMenuView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class PacksMenuPresenter extends BasePresenter{
    private PacksMenuView packsMenuView;
    private DataManager dataManager;

    public PacksMenuPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, PacksMenuView packsMenuView) {
        super(lifecycleProvider);
        this.packsMenuView = packsMenuView;
        dataManager = DataManager.getInstance();
    }

    public void getPacksMenu() {
        packsMenuView.showProgressDialog();
        Map<String,String> params=new HashMap<>();
        dataManager.getPacksMenu(MyApplication.getLoginEntit().getJsonObject().getAccess_token(),MyApplication.language).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new DefaultObserver<ListResponse<PacksMenuBean>>() {
            @Override
            public void onNext(ListResponse<PacksMenuBean> response) {
                // Code 0 passes the data from the ListResponse to getPackMenu. Any other code
                // shows the server message, and the dialog stays up until onComplete hides it.
                if (response.getCode() == 0) {
                    packsMenuView.getPackMenu(response.getData());
                    packsMenuView.hideProgressDialog();
                } else {
                    packsMenuView.showError(response.getMsg());
                }
            }


            // Network and parsing failures show the localized NET_ERROR_MSG string rather than the
            // exception text. The dialog must be hidden here because onComplete is skipped after
            // onError.
            @Override
            public void onError(Throwable e) {
                packsMenuView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                Log.e("", "onError: " + e.getMessage());
                packsMenuView.hideProgressDialog();
            }

            @Override
            public void onComplete() {
                packsMenuView.hideProgressDialog();
            }
        });
    }
}
