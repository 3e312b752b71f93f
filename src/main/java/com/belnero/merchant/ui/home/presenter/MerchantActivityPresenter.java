/*
 * Drives the merchant activity screen: it loads the activity list, adds, updates and deletes
 * activities, and uploads an activity picture, reporting each outcome to the view passed in. Each
 * method first shows the progress dialog, then sends its request through DataManager with the
 * logged-in access token. The request runs on the io scheduler, and its callbacks arrive on the
 * Android main thread. Each subscription is bound to the activity's DESTROY event, so no view
 * callback runs after the activity is destroyed. A response code of 0 counts as success; any other
 * code sends the server message to showError.
 */
package com.belnero.merchant.ui.home.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.AddDoorPhoneEntity;
import com.belnero.merchant.model.MerchantActivityInfo;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ListResponse;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.home.view.MerchantActivityView;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MerchantActivityPresenter extends BasePresenter {
    /**
     * Receives every result and every progress-dialog call; it is set once in the constructor and
     * never replaced.
     */
    private MerchantActivityView couponsListView;
    private DataManager dataManager;

    /**
     * The lifecycle provider goes to BasePresenter, and each request later composes
     * getProvider().bindUntilEvent(DESTROY) onto its stream.
     */
    public MerchantActivityPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, MerchantActivityView couponsListView) {
        super(lifecycleProvider);
        this.couponsListView = couponsListView;
        dataManager = DataManager.getInstance();
    }

    /**
     * Hands the whole ListResponse, not only its data, to getSLimit. With a non-zero code the
     * dialog is not hidden in onNext; it stays up until onComplete hides it.
     */
    public void getActivityList() {
        couponsListView.showProgressDialog();
        dataManager.getActivityList(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new DefaultObserver<ListResponse<MerchantActivityInfo>>() {
            @Override
            public void onNext(ListResponse<MerchantActivityInfo> response) {
                if (response.getCode() == 0) {
                    couponsListView.getSLimit(response);
                    couponsListView.hideProgressDialog();
                } else {
                    couponsListView.showError(response.getMsg());
                }
            }


            // Shows the localized NET_ERROR_MSG string instead of the exception text, which only
            // goes to the log. In RxJava onComplete never follows onError, so the dialog must be
            // hidden here.
            @Override
            public void onError(Throwable e) {
                couponsListView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                Log.e("", "onError: " + e.getMessage());
                couponsListView.hideProgressDialog();
            }

            @Override
            public void onComplete() {
                couponsListView.hideProgressDialog();
            }
        });

    }
    /**
     * Serializes the activity with Gson and posts it as a JSON body. On code 0 the server message
     * goes to SaveSuccess. Errors show the raw exception message, unlike getActivityList.
     */
    public void addMechartActivity(MerchantActivityInfo merchantActivityInfo) {
        couponsListView.showProgressDialog();
        // The declared JSON media type makes the request body the Gson string exactly as produced,
        // encoded as UTF-8.
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(merchantActivityInfo));
        dataManager.addMechartActivity(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language,requestBody).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new DefaultObserver<ModelResponse>() {
            @Override
            public void onNext(ModelResponse response) {
                if (response.getCode() == 0) {
                    couponsListView.SaveSuccess(response.getMsg());
                    couponsListView.hideProgressDialog();
                } else {
                    couponsListView.showError(response.getMsg());
                }
                // onComplete is empty in this method, so the dialog is hidden here after both
                // branches.
                couponsListView.hideProgressDialog();
            }


            // A network or parsing failure skips onNext, so this is the only place the dialog is
            // hidden on that path.
            @Override
            public void onError(Throwable e) {
                couponsListView.showError(e.getMessage());
                couponsListView.hideProgressDialog();
                Log.e("", "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }
    /**
     * Same flow as addMechartActivity but through the update endpoint; both methods report success
     * through SaveSuccess.
     */
    public void updateMechartActivity(MerchantActivityInfo merchantActivityInfo) {
        couponsListView.showProgressDialog();
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(merchantActivityInfo));
        dataManager.updateMechartActivity(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language,requestBody).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new DefaultObserver<ModelResponse>() {
            @Override
            public void onNext(ModelResponse response) {
                if (response.getCode() == 0) {
                    couponsListView.SaveSuccess(response.getMsg());
                    couponsListView.hideProgressDialog();
                } else {
                    couponsListView.showError(response.getMsg());
                }
                couponsListView.hideProgressDialog();
            }


            @Override
            public void onError(Throwable e) {
                couponsListView.showError(e.getMessage());
                couponsListView.hideProgressDialog();
                Log.e("", "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Deletes the activity with the given id. On code 0 the server message goes to DeleteSuccess,
     * and the dialog is hidden in every branch of onNext and onError.
     */
    public void deleteMechartActivity(long id) {
        couponsListView.showProgressDialog();
        dataManager.deleteMechartActivity(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), MyApplication.language,id).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new DefaultObserver<ModelResponse>() {
            @Override
            public void onNext(ModelResponse response) {
                if (response.getCode() == 0) {
                    couponsListView.DeleteSuccess(response.getMsg());
                    couponsListView.hideProgressDialog();
                } else {
                    couponsListView.showError(response.getMsg());
                }
                couponsListView.hideProgressDialog();
            }


            @Override
            public void onError(Throwable e) {
                couponsListView.showError(e.getMessage());
                couponsListView.hideProgressDialog();
                Log.e("", "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Uploads the image at path s as a multipart part named "file". The upload sends only the
     * access token, with no language. The same position is passed back on success and on failure,
     * so the view can match the returned data, or the error, to the slot that started the upload.
     */
    public void sendP(Context context, String s,int position) {
        couponsListView.showProgressDialog();
        Log.d("图片路径", "sendP() returned: " + s);
        File file1=new File(s);
        File newImage;
        // If compression throws IOException, the original file is sent unchanged, so the upload
        // still goes ahead.
        try {
            newImage = new Compressor(context).compressToFile(file1);
        } catch (java.io.IOException e) {
            newImage = file1;
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), newImage);
        // The part's file name is taken from the file actually sent, so the compressed copy's name
        // is used when compression succeeded.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", newImage.getName(), requestFile);
        dataManager.updateActivityPic(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new DefaultObserver<AddDoorPhoneEntity>() {
            @Override
            public void onNext(AddDoorPhoneEntity response) {
                // A non-zero code and a thrown error both end in senPicError(position), and the
                // dialog is hidden on both paths.
                if (response.getCode()==0){
                    couponsListView.sendPic(response.getData(),position);
                }else {
                    couponsListView.senPicError(position);
                }
                couponsListView.hideProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                Log.e("", "onError: "+e.getMessage() );
                couponsListView.senPicError(position);
                couponsListView.hideProgressDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
