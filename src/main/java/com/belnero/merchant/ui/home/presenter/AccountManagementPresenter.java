/*
 * Fetches the current account user and the user list, and deletes, resets, updates or adds users
 * through DataManager, reporting each result to an AccountManagementView. Every request carries
 * the login's access token and the app language. Each one runs on the IO scheduler with callbacks
 * on the main thread and is disposed when the activity reaches DESTROY. Code 0 routes to a
 * method-specific success callback, other codes show the server's msg, and thrown errors show an
 * empty string. The progress dialog is hidden in onNext, onError and onComplete alike, so it
 * closes whichever of these the stream ends with.
 */
package com.belnero.merchant.ui.home.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.model.AccountUserBean;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ListResponse;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.home.view.AccountManagementView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class AccountManagementPresenter extends BasePresenter {

	/**
	 * Target of every callback; it is set once in the constructor.
	 */
	private AccountManagementView couponsListView;
	private DataManager dataManager;

	public AccountManagementPresenter(LifecycleProvider<ActivityEvent> provider,AccountManagementView couponsListView){
		super(provider);
		this.couponsListView = couponsListView;
		dataManager = DataManager.getInstance();
	}

	/**
	 * Delivers a single AccountUserBean to getAccountUserBean. Unlike the write methods below, it
	 * opens no progress dialog before the request, yet it still hides the dialog on every outcome.
	 */
	public void explainUser() {

		dataManager.explainUser(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new DefaultObserver<ModelResponse<AccountUserBean>>() {
					@Override
					public void onNext(ModelResponse<AccountUserBean> response) {

						// Only code 0 delivers data; any other code shows the server's msg
						// instead.
						if(response.getCode()==0){
							couponsListView.getAccountUserBean(response.getData());
						}else{
							couponsListView.showError(response.getMsg());
						}
						couponsListView.hideProgressDialog();
					}

					// The exception is dropped, and the view receives an empty string as its error
					// text; the same holds for every request in this presenter.
					@Override
					public void onError(Throwable e) {
						couponsListView.showError("");
						couponsListView.hideProgressDialog();
					}

					// Also hides the dialog, which covers a stream that completes without emitting
					// a response.
					@Override
					public void onComplete() {
						couponsListView.hideProgressDialog();
					}
				});
	}

	/**
	 * Delivers the full user list to getAccountUserBeanList. Like explainUser, it opens no dialog
	 * of its own.
	 */
	public void listUser() {

		dataManager.listUser(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new DefaultObserver<ListResponse<AccountUserBean>>() {
					@Override
					public void onNext(ListResponse<AccountUserBean> response) {
						if(response.getCode()==0){
							couponsListView.getAccountUserBeanList(response.getData());
						}else{
							couponsListView.showError(response.getMsg());
						}
						couponsListView.hideProgressDialog();
					}

					@Override
					public void onError(Throwable e) {
						couponsListView.showError("");
						couponsListView.hideProgressDialog();
					}

					@Override
					public void onComplete() {
						couponsListView.hideProgressDialog();
					}
				});
	}

	/**
	 * Deletes the user with this id. Success calls accountUserBeanDelete with no payload, so the
	 * view gets no updated data from this call.
	 */
	public void deleteUser(final Long id) {
		couponsListView.showProgressDialog();
		dataManager.deleteUser(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language,id)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new DefaultObserver<ModelResponse>() {
					@Override
					public void onNext(ModelResponse response) {
						if(response.getCode()==0){
							couponsListView.accountUserBeanDelete();
						}else{
							couponsListView.showError(response.getMsg());
						}
						couponsListView.hideProgressDialog();
					}

					@Override
					public void onError(Throwable e) {
						couponsListView.showError("");
						couponsListView.hideProgressDialog();
					}

					@Override
					public void onComplete() {
						couponsListView.hideProgressDialog();
					}
				});
	}

	/**
	 * Resets the user with this id. Success calls accountUserrest with no data.
	 */
	public void resetUser(final Long id) {
		couponsListView.showProgressDialog();
		dataManager.resetUser(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language,id)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new DefaultObserver<ModelResponse>() {
					@Override
					public void onNext(ModelResponse response) {
						if(response.getCode()==0){
							couponsListView.accountUserrest();
						}else{
							couponsListView.showError(response.getMsg());
						}
						couponsListView.hideProgressDialog();
					}

					@Override
					public void onError(Throwable e) {
						couponsListView.showError("");
						couponsListView.hideProgressDialog();
					}

					@Override
					public void onComplete() {
						couponsListView.hideProgressDialog();
					}
				});
	}

	/**
	 * Sends the whole bean to updataUser; success calls accountUserBeanUpdate.
	 */
	public void updataUser(AccountUserBean accountUserBean) {
		couponsListView.showProgressDialog();
		// The bean is handed to DataManager as an object, unlike the menu presenters, which build
		// a Gson JSON RequestBody themselves.
		dataManager.updataUser(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language,accountUserBean)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new DefaultObserver<ModelResponse>() {
					@Override
					public void onNext(ModelResponse response) {
						if(response.getCode()==0){
							couponsListView.accountUserBeanUpdate();
						}else{
							couponsListView.showError(response.getMsg());
						}
						couponsListView.hideProgressDialog();
					}

					@Override
					public void onError(Throwable e) {
						couponsListView.showError("");
						couponsListView.hideProgressDialog();
					}

					@Override
					public void onComplete() {
						couponsListView.hideProgressDialog();
					}
				});
	}

	/**
	 * Sends a new bean to addUser; success calls accountUserBeanAdd. Error handling matches the
	 * other write methods.
	 */
	public void addUser(AccountUserBean accountUserBean) {
		couponsListView.showProgressDialog();
		dataManager.addUser(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language,accountUserBean)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new DefaultObserver<ModelResponse>() {
					@Override
					public void onNext(ModelResponse response) {
						if(response.getCode()==0){
							couponsListView.accountUserBeanAdd();
						}else{
							couponsListView.showError(response.getMsg());
						}
						couponsListView.hideProgressDialog();
					}

					@Override
					public void onError(Throwable e) {
						couponsListView.showError("");
						couponsListView.hideProgressDialog();
					}

					@Override
					public void onComplete() {
						couponsListView.hideProgressDialog();
					}
				});
	}
}
