/*
 * Lists, deletes and updates the product categories of a menu for the current login, reporting to
 * a MenuClassificationView. The list and delete requests send the token and language, and delete
 * also sends the category id. updatePro serializes its bean to JSON with Gson and sends it as the
 * raw request body. Each call runs on the IO scheduler, delivers on the main thread and stops when
 * the activity is destroyed. Delete and update both report success through getDeleteSuccess with
 * the server message, so the view receives the same callback for either.
 */
package com.belnero.merchant.ui.home.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.MenuClassfIclyBodyBean;
import com.belnero.merchant.model.MenuClassificationBean;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ListResponse;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.home.view.MenuClassificationView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MenuClassificationListPresenter extends BasePresenter {

    /**
     * View that receives the category list, delete and update results, and error messages.
     */
    private MenuClassificationView couponsListView;
    private DataManager dataManager;

    public MenuClassificationListPresenter(LifecycleProvider<ActivityEvent> provider, MenuClassificationView couponsListView) {
        super(provider);
        this.couponsListView = couponsListView;
        dataManager = DataManager.getInstance();
    }

    /**
     * 产品分类list
     */
    public void getProductList() {

        // No dialog is shown here; it is hidden on code 0 and in onComplete, while onError only
        // shows the message.
        dataManager.getProductType(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().<ListResponse<MenuClassificationBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ListResponse<MenuClassificationBean>>() {
                    @Override
                    public void onNext(ListResponse<MenuClassificationBean> menuClassificationListResponse) {
                        if (menuClassificationListResponse.getCode() == 0) {
                            // getData() is the list of MenuClassificationBean from the
                            // ListResponse, handed to the view unchanged.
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
     * 删除菜单分类
     */
    public void getDeleteProduct(long id) {

        // id selects the category to delete; on code 0 the view gets the server's message, not the
        // id.
        dataManager.deleteMenuClassfication(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language, id)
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
    /**
     * 修改菜单分类名称和排序
     */
    public void updatePro(MenuClassfIclyBodyBean bean) {
        couponsListView.showProgressDialog();
        // The bean becomes a UTF-8 JSON body whose keys are the field names Gson derives from
        // MenuClassfIclyBodyBean, so renaming those fields changes what the server receives unless
        // they carry @SerializedName.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));

        dataManager.saveMenuSort(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().<ModelResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse>() {
                    @Override
                    public void onNext(ModelResponse stringModelResponse) {
                        if (stringModelResponse.getCode() == 0) {
                            couponsListView.getDeleteSuccess(stringModelResponse.getMsg());
                            couponsListView.hideProgressDialog();

                        } else {
                            couponsListView.showError(stringModelResponse.getMsg());
                        }
                        // The dialog is hidden after either branch, so unlike the list and delete
                        // calls it also closes on a non-zero code.
                        couponsListView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This method shows the raw exception message instead of the NET_ERROR_MSG
                        // string used by the other two methods.
                        couponsListView.showError(e.getMessage());
                        couponsListView.hideProgressDialog();
                        Log.e("", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
