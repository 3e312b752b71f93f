/*
 * Backs the settings screen: logging out, uploading a picked image, saving the user profile,
 * updating a code value and changing the password. Every method reads the stored access token when
 * called, runs its DataManager request on the io scheduler, switches to the main thread, and stops
 * when the activity is destroyed. Code 0 triggers the matching SettingView success callback, other
 * codes show the server's message, and transport errors show the localized network-error string.
 * Only sendP drives the progress dialog; the other requests run without one.
 */
package com.belnero.merchant.ui.mine.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.UpdataPasswordBean;
import com.belnero.merchant.model.UserBean;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.mine.view.SettingView;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SettingPresenter extends BasePresenter {
    private SettingView homeFView;
    private DataManager dataManager;

    public SettingPresenter(LifecycleProvider<ActivityEvent> provider, SettingView homeFView) {
        super(provider);
        this.homeFView = homeFView;
        dataManager = DataManager.getInstance();
    }
    /**
     * Success is left to the view through logOutOk; no local session state is cleared here.
     */
    public void logOut() {
        dataManager.logout(MyApplication.getLoginEntit().getJsonObject().getAccess_token(),MyApplication.language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse>() {
                    @Override
                    public void onNext(ModelResponse response) {
                        // The full response is logged as JSON for every reply, before the code is
                        // checked.
                        Log.e("ddd", "onNext: " + new Gson().toJson(response).toString());
                        if (response.getCode() == 0) {
                            homeFView.logOutOk();
                        } else {
                            homeFView.showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        homeFView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                    }

                    // There is nothing to do on completion because logOut shows no progress
                    // dialog.
                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Shows the dialog, compresses the image at path, and posts it as a multipart part named
     * "file" together with the type value. The string the server returns in data is passed to
     * uploadImageSuccess.
     */
    public void sendP(Context context, String path, String type) {
        homeFView.showProgressDialog();
        File file = new File(path);
        File mFile;
        // Compression runs synchronously on the calling thread, before the Rx chain starts, so a
        // large image delays the caller.
        try {
            mFile = new Compressor(context).compressToFile(file);
        } catch (java.io.IOException e) {
            mFile = file;
        }
        // The part's filename comes from mFile, so it is the compressed file's name whenever
        // compression succeeded.
        RequestBody requestFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), mFile);
        MultipartBody.Part branchFileMP = MultipartBody.Part.createFormData("file", mFile.getName(), requestFile1);
        dataManager.userUpload(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), branchFileMP, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse<String>>() {
                    @Override
                    public void onNext(ModelResponse<String> response) {
                        if (response.getCode() == 0) {
                            homeFView.uploadImageSuccess(response.getData());
                        } else {
                            homeFView.showError(response.getMsg());
                        }
                        // The dialog is hidden after the result is shown, in both the success and
                        // the error branch.
                        homeFView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        homeFView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                        homeFView.hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        homeFView.hideProgressDialog();
                    }
                });
    }
    /**
     * Sends the whole UserBean as the profile update and logs it as JSON first. Success reports an
     * empty string to updataImageSuccess rather than any server data.
     */
    public void uploadUserImg(UserBean bean) {
        Log.e("ddd", "onNext: " + new Gson().toJson(bean).toString());
        dataManager.updateUserInfo(MyApplication.getLoginEntit().getJsonObject().getAccess_token(),MyApplication.language,bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse>() {
                    @Override
                    public void onNext(ModelResponse response) {
                        Log.e("ddd", "onNext: " + new Gson().toJson(response).toString());
                        if (response.getCode() == 0) {
                            homeFView.updataImageSuccess("");
                        } else {
                            homeFView.showError(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        homeFView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    public void updateUserInfoCode(String code) {
        // Passing the code string through Gson makes it appear in the log as a quoted JSON string.
        Log.e("ddd", "onNext: " + new Gson().toJson(code).toString());
        dataManager.updateUserInfoCode(MyApplication.getLoginEntit().getJsonObject().getAccess_token(),MyApplication.language,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse>() {
                    @Override
                    public void onNext(ModelResponse response) {
                        Log.e("ddd", "onNext: " + new Gson().toJson(response).toString());
                        if (response.getCode() == 0) {
                            // The raw ModelResponse type leaves data untyped, so it is cast to
                            // String before reaching updataCode.
                            homeFView.updataCode((String) response.getData());
                        } else {
                            homeFView.showError(response.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        homeFView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Sends the password-change bean; success carries no data and only calls passwordOk.
     */
    public void updatePwd(UpdataPasswordBean updataPasswordBean) {
        dataManager.updatePwd(MyApplication.getLoginEntit().getJsonObject().getAccess_token(),MyApplication.language,updataPasswordBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ModelResponse>() {
                    @Override
                    public void onNext(ModelResponse response) {
                        Log.e("ddd", "onNext: " + new Gson().toJson(response).toString());
                        if (response.getCode() == 0) {
                            homeFView.passwordOk();
                        } else {
                            homeFView.showError(response.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // No dialog is hidden here because updatePwd never shows one.
                        homeFView.showError(MyApplication.getMyApplication().getResources().getString(R.string.NET_ERROR_MSG));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
