/*
 * Loads one page of tickets in a given category for a coupon-list fragment. The query parameters
 * are built into a map and sent along with the access token and language. The single-object
 * response is passed to the view. The stream is bound to the fragment's lifecycle, so delivery
 * ends when the fragment emits DESTROY, and each outcome closes the progress dialog.
 */
package com.belnero.merchant.ui.home.presenter;

import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.CouponsListContentBean;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BaseFragmentPresenter;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.view.CouponsListContentFragmentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CouponsContetnFragmentPresenter extends BaseFragmentPresenter {

    /**
     * View that shows progress and errors and receives the page data.
     */
    private CouponsListContentFragmentView couContView;
    private DataManager dataManager;

    public CouponsContetnFragmentPresenter(LifecycleProvider<FragmentEvent> provider, CouponsListContentFragmentView couContView) {
        super(provider);
        this.couContView = couContView;
        dataManager = DataManager.getInstance();
    }

    /**
     * pageNum is sent as text; for example, a category value with pageNum 2 produces the map with
     * ticket_category set to that value, pageNum "2" and pageSize "10". The page size is fixed at
     * 10, so callers control only the category and the page index.
     */
    public void getTicksList(String ticketCategory,int pageNum) {
        couContView.showProgressDialog();
        Map<String, String> map = new HashMap<>();
        map.put("ticket_category",ticketCategory);
        map.put("pageNum",pageNum+"");
        map.put("pageSize","10");
        // Requires a stored login entity, because its access token is dereferenced without checks.
        dataManager.getTacksList(MyApplication.getLoginEntit().getJsonObject().getAccess_token(),MyApplication.language,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse<CouponsListContentBean>>() {
                    @Override
                    public void onNext(ModelResponse<CouponsListContentBean> model) {
                        // Code 0 is success, and only then does the data object reach
                        // getTacksList; other codes show the server message and leave the dialog
                        // to onComplete.
                        if (model.getCode() == 0) {
                            couContView.getTacksList(model.getData());
                            couContView.hideProgressDialog();
                        } else {
                            couContView.showError(model.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors show the generic localized message and hide
                        // the dialog, because onComplete does not follow an error.
                        couContView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                        Log.e("", "onError: " + e.getMessage());
                        couContView.hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        couContView.hideProgressDialog();
                    }
                });

    }

}
