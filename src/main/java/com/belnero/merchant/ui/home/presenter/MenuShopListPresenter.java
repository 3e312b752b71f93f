/*
 * Loads a paged list of dishes filtered by an id, and deletes a dish by id, for the current login,
 * reporting to a MenuShopListView. Both requests carry the access token and
 * MyApplication.language, run on the IO scheduler, deliver on the main thread and stop when the
 * activity is destroyed. Code 0 passes the page data or the server message to the view, other
 * codes show the server message, and onError shows the NET_ERROR_MSG string.
 */
package com.belnero.merchant.ui.home.presenter;

import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.ProductListBean;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.home.view.MenuShopListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MenuShopListPresenter extends BasePresenter {

    /**
     * View that receives the dish page, the delete result and error messages.
     */
    private MenuShopListView couponsListView;
    private DataManager dataManager;

    public MenuShopListPresenter(LifecycleProvider<ActivityEvent> provider, MenuShopListView couponsListView) {
        super(provider);
        this.couponsListView = couponsListView;
        dataManager = DataManager.getInstance();
    }

    /**
     * 菜品list，每页10条
     */
    public void getProductList(int page, long id) {
        // The page size is fixed at 10, so reading 25 dishes takes three calls with successive
        // page values; page and id go to the server unchecked.
        dataManager.getProductList(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language, page, 10, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().<ModelResponse<ProductListBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse<ProductListBean>>() {
                    @Override
                    public void onNext(ModelResponse<ProductListBean> menuClassificationListResponse) {

                        if (menuClassificationListResponse.getCode() == 0) {
                            // On code 0 the dialog is hidden here and again in onComplete; after a
                            // non-zero code only onComplete hides it, and onError leaves it as it
                            // is.
                            couponsListView.getProductList(menuClassificationListResponse.getData());
                            couponsListView.hideProgressDialog();
                        } else {
                            couponsListView.showError(menuClassificationListResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        couponsListView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                        Log.e("", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        couponsListView.hideProgressDialog();
                    }
                });
    }

    /**
     * 删除菜品
     */
    public void getDeleteProduct(long id) {

        // id selects the dish to delete; on success the view receives the server's message rather
        // than the id.
        dataManager.getDeleteProduct(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().<ModelResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse>() {
                    @Override
                    public void onNext(ModelResponse menuClassificationListResponse) {

                        if (menuClassificationListResponse.getCode() == 0) {
                            couponsListView.getDeleteSuccess(menuClassificationListResponse.getMsg());
                            couponsListView.hideProgressDialog();
                        } else {
                            couponsListView.showError(menuClassificationListResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        couponsListView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                        Log.e("", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        couponsListView.hideProgressDialog();
                    }
                });
    }

}
