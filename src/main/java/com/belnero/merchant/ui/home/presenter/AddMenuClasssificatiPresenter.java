/*
 * Creates or updates a menu category by serializing a MenuClassificationBean with Gson into a JSON
 * body and posting it through DataManager. Both methods open the view's progress dialog and run
 * the request on the IO scheduler. Results are delivered on the main thread, and the stream stops
 * when the activity is destroyed. Code 0 sends the server message to SaveSuccess; any other code,
 * or a thrown error, goes to showError.
 */
package com.belnero.merchant.ui.home.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.model.MenuClassificationBean;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.home.view.AddMenuClassfucationView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddMenuClasssificatiPresenter extends BasePresenter {

	/**
	 * Callback target for both requests; it is set once in the constructor.
	 */
	private AddMenuClassfucationView couponsListView;
	private DataManager dataManager;

	public AddMenuClasssificatiPresenter(LifecycleProvider<ActivityEvent> provider,AddMenuClassfucationView couponsListView){
		super(provider);
		this.couponsListView = couponsListView;
		dataManager = DataManager.getInstance();
	}


	/**
	 * Sends the bean to addMenuClassfication, together with the token read from the stored login
	 * and the current language.
	 */
	public void saveNote(MenuClassificationBean menuClassificationBean) {
		couponsListView.showProgressDialog();
		// The declared UTF-8 JSON content type matches the text that Gson produces from the bean.
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(menuClassificationBean));
		dataManager.addMenuClassfication(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language,
				body).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new DefaultObserver<ModelResponse>() {
					// The dialog is hidden after both branches, so the view sees it closed whether
					// the save succeeded or the server returned an error code.
					@Override
					public void onNext(ModelResponse response) {
						if (response.getCode() == 0) {
							couponsListView.SaveSuccess(response.getMsg());
							couponsListView.hideProgressDialog();
						}else{
							couponsListView.showError(response.getMsg());
						}
						couponsListView.hideProgressDialog();
					}

					// Passes the raw exception message to the view and logs it with an empty tag.
					@Override
					public void onError(Throwable e) {
						couponsListView.showError(e.getMessage());
						couponsListView.hideProgressDialog();
						Log.e("", "onError: "+e.getMessage() );
					}

					@Override
					public void onComplete() {

					}
				});

	}

	/**
	 * Builds the same JSON body and uses the same callbacks as saveNote, but sends to
	 * updateMenuClassfication.
	 */
	public void updatePro(MenuClassificationBean menuClassificationBean) {
		couponsListView.showProgressDialog();
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(menuClassificationBean));
		dataManager.updateMenuClassfication(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language,
				body).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new DefaultObserver<ModelResponse>() {
					@Override
					public void onNext(ModelResponse response) {
						if (response.getCode() == 0) {
							couponsListView.SaveSuccess(response.getMsg());
							couponsListView.hideProgressDialog();
						}else{
							couponsListView.showError(response.getMsg());
						}
						couponsListView.hideProgressDialog();
					}

					@Override
					public void onError(Throwable e) {
						couponsListView.showError(e.getMessage());
						couponsListView.hideProgressDialog();
						Log.e("", "onError: "+e.getMessage() );
					}

					// Left empty because onNext and onError already close the dialog.
					@Override
					public void onComplete() {

					}
				});
	}

}
