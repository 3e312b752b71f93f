/*
 * Loads coupon configuration, submits a quantity and payment type for a coupon id, and confirms a
 * deduction by code, all through DataManager. Each method opens the progress dialog, runs the
 * request on the IO scheduler and handles results on the main thread. Each stream is disposed when
 * the activity is destroyed. Code 0 calls the matching view method; other codes show the server's
 * msg. On a thrown error the view gets the NET_ERROR_MSG string resource instead of the exception
 * text, which is only logged.
 */
package com.belnero.merchant.ui.home.presenter;

import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.GetUseBean;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.home.view.AllCouponView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class AllCouponPresenter extends BasePresenter {
	/**
	 * Shared by all three requests; it is obtained once in the constructor.
	 */
	private DataManager dataManager;

	private AllCouponView view;


	public AllCouponPresenter(LifecycleProvider<ActivityEvent> provider, AllCouponView view) {
		super(provider);
		this.view = view;
		dataManager = DataManager.getInstance();
	}

	/**
	 * Sends the GetUseBean as given and passes the whole response, not just its data, to
	 * getConfigCoupons.
	 */
	public void getConfigCoupons(GetUseBean bean) {
		view.showProgressDialog();
		dataManager.getConfigCoupons(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language,
				bean).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new DefaultObserver<ModelResponse>() {
					@Override
					public void onNext(ModelResponse response) {
						// On a non-zero code the dialog is not hidden here; onComplete closes it
						// once the stream finishes.
						if(response.getCode()==0){
							view.getConfigCoupons(response);
							view.hideProgressDialog();
						}else{
							view.showError(response.getMsg());
						}
					}

					@Override
					public void onError(Throwable e) {
						// The text comes from the application's string resources rather than from
						// the exception.
						view.showError(MyApplication.getMyApplication().getResources()
								.getString(R.string.NET_ERROR_MSG));
						Log.e("", "onError: " + e.getMessage());
						view.hideProgressDialog();
					}

					@Override
					public void onComplete() {
						view.hideProgressDialog();
					}
				});

	}

	/**
	 * id, num and payType are sent as given, with no range check here. The whole response is
	 * handed to the view on success.
	 */
	public void getAddNumb(long id,int num,int payType) {
		view.showProgressDialog();
		Log.e("ddd", "onNext: "+num+" =======" +payType );
		dataManager.getAddNumb(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language,
				id,num,payType).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new DefaultObserver<ModelResponse>() {
					// Success hands the whole response to getAddNumb. A non-zero code shows msg
					// and leaves closing the dialog to onComplete.
					@Override
					public void onNext(ModelResponse response) {
						if(response.getCode()==0){
							view.getAddNumb(response);
							view.hideProgressDialog();
						}else{
							view.showError(response.getMsg());
						}
					}

					@Override
					public void onError(Throwable e) {
						view.showError(MyApplication.getMyApplication().getResources()
								.getString(R.string.NET_ERROR_MSG));
						Log.e("", "onError: " + e.getMessage());
						view.hideProgressDialog();
					}

					@Override
					public void onComplete() {
						view.hideProgressDialog();
					}
				});

	}

	/**
	 * Confirms a deduction for the given code string. Success calls confirmDeduction with no
	 * payload.
	 */
	public void confirmDeduction(String code) {
		view.showProgressDialog();
		dataManager.confirmDeduction(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language,
				code).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new DefaultObserver<ModelResponse>() {
					@Override
					public void onNext(ModelResponse response) {
						if(response.getCode()==0){
							view.confirmDeduction();
							view.hideProgressDialog();
						}else{
							view.showError(response.getMsg());
						}
					}

					@Override
					public void onError(Throwable e) {
						view.showError(MyApplication.getMyApplication().getResources()
								.getString(R.string.NET_ERROR_MSG));
						Log.e("", "onError: " + e.getMessage());
						view.hideProgressDialog();
					}

					// Hides the dialog when the stream finishes, including the non-zero-code case
					// that onNext leaves open.
					@Override
					public void onComplete() {
						view.hideProgressDialog();
					}
				});

	}
}
