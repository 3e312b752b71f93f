/*
 * Uploads a menu image and saves or updates a shop menu entry through DataManager, reporting each
 * outcome to an AddMenuView. Each public method opens the view's progress dialog and builds a
 * request body. It then runs the DataManager call on the IO scheduler, delivers the result on the
 * Android main thread, and binds the stream so it is disposed when the activity reaches DESTROY. A
 * response code of 0 counts as success; any other code, or a thrown error, goes to the view's
 * error callbacks.
 */
package com.belnero.merchant.ui.home.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.model.AddDoorPhoneEntity;
import com.belnero.merchant.model.AddMenuShopEntity;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.home.view.AddMenuView;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AaaMenuPresenter extends BasePresenter {

	/**
	 * Receives every callback from the requests below; it is set once in the constructor and never
	 * replaced.
	 */
	private AddMenuView couponsListView;
	private DataManager dataManager;

	public AaaMenuPresenter(LifecycleProvider<ActivityEvent> provider,AddMenuView couponsListView){
		super(provider);
		this.couponsListView = couponsListView;
		// Obtained once through DataManager.getInstance() and reused by every request in this
		// presenter.
		dataManager = DataManager.getInstance();
	}


	/**
	 * index never reaches the request. It is only passed back to sendPic or senPicError, so the
	 * caller can match the result to the upload that produced it.
	 */
	public void sendP(Context context, String path, int index) {
		couponsListView.showProgressDialog();
		Log.d("图片路径", "sendP() returned: " + path);

		File file = new File(path);

		// compress the image before uploading it
		File outFile;
		try {
			// If Compressor throws IOException, the original file is uploaded unchanged, so a
			// compression failure never stops the upload.
			outFile = new Compressor(context).compressToFile(file);
		} catch (java.io.IOException e) {
			outFile = file;
		}
		RequestBody requestData = RequestBody.create(MediaType.parse("multipart/form-data"), outFile);
		// Sent as the multipart field named file. The file name is the name of the file actually
		// uploaded, which is the compressed copy's name when compression succeeded.
		MultipartBody.Part part = MultipartBody.Part.createFormData("file", outFile.getName(), requestData);

		// The access token is read from the stored login on every call, so a login entity with its
		// JSON object must be present before this runs.
		dataManager.getMerchantShopPic(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), part)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new DefaultObserver<AddDoorPhoneEntity>() {
					// Code 0 passes the response data to sendPic, and any other code calls
					// senPicError; the dialog is hidden after either branch.
					@Override
					public void onNext(AddDoorPhoneEntity response) {
						if (response.getCode() == 0) {
							couponsListView.sendPic(response.getData(), index);
						}else{
							couponsListView.senPicError(index);
						}
						couponsListView.hideProgressDialog();
					}

					// Transport or parsing failures take the same path as a non-zero code:
					// senPicError with the same index, then the dialog is hidden.
					@Override
					public void onError(Throwable e) {
						couponsListView.senPicError(index);
						couponsListView.hideProgressDialog();
					}

					// Nothing is needed here because onNext and onError already hide the dialog.
					@Override
					public void onComplete() {

					}
				});
	}


	/**
	 * Serializes the entity with Gson into a UTF-8 JSON body and sends it, with the token and the
	 * app's current language, to addShopMenu.
	 */
	public void saveNote(AddMenuShopEntity addMenuShopEntity) {
		couponsListView.showProgressDialog();
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(addMenuShopEntity));
		dataManager.addShopMenu(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language,
				body).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new DefaultObserver<ModelResponse>() {
					// On code 0 the server message goes to SaveSuccess; otherwise it goes to
					// showError. The dialog is closed after both branches.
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

					// Shows the exception's own message to the view and logs it with an empty tag.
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
	 * Uses the same body building and callbacks as saveNote, but posts to getUpdateProduct instead
	 * of addShopMenu.
	 */
	public void updatePro(AddMenuShopEntity addMenuShopEntity) {
		couponsListView.showProgressDialog();
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(addMenuShopEntity));
		dataManager.getUpdateProduct(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language,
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

					@Override
					public void onComplete() {

					}
				});
	}

}
