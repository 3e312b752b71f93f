/*
 * Loads the merchant's shop details, using the access token and the app language, and passes the
 * MerchantDetailsBean to the view. The request runs on the io scheduler, and its callbacks arrive
 * on the main thread. It is bound to the activity's DESTROY event, so no callback runs after the
 * activity is destroyed.
 */
package com.belnero.merchant.ui.home.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.model.MerchantDetailsBean;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.home.view.ShopDetailsView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class ShopDetailsPresenter extends BasePresenter {
    private ShopDetailsView shopDetailsView;
    private DataManager dataManager;

    public ShopDetailsPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, ShopDetailsView shopDetailsView) {
        super(lifecycleProvider);
        this.shopDetailsView = shopDetailsView;
        dataManager = DataManager.getInstance();
    }
    public void getMerchantDetailsDatas() {
        shopDetailsView.showProgressDialog();
        dataManager.getShopDetails(MyApplication.getLoginEntit().getJsonObject().getAccess_token(),MyApplication.language).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new DefaultObserver<ModelResponse<MerchantDetailsBean>>() {
            @Override
            public void onNext(ModelResponse<MerchantDetailsBean> merchantDetailsModel) {
                // The dialog is hidden before the code check, so it is already gone whichever
                // branch runs.
                shopDetailsView.hideProgressDialog();
                if (merchantDetailsModel.getCode()==0){
                    shopDetailsView.getShopDetails(merchantDetailsModel.getData());
                }else {
                    shopDetailsView.showError(merchantDetailsModel.getMsg());
                }
            }

            // This method shows the exception's own message rather than a localized network-error
            // string, and writes nothing to the log.
            @Override
            public void onError(Throwable e) {
                shopDetailsView.hideProgressDialog();
                shopDetailsView.showError(e.getMessage());
            }


            // Hides the dialog once more after onNext if the stream completes.
            @Override
            public void onComplete() {
                shopDetailsView.hideProgressDialog();
            }
        });
    }
}
