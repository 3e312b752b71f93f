/*
 * Uploads a local image or video file for the current login and reports the outcome to a
 * DoorPhotoView, tagged with the index the caller passed in. Both image methods first shrink the
 * picture with Compressor, and upload the original file if compression throws an IOException. They
 * wrap the result as a multipart part named "file" and send it to two different DataManager
 * endpoints. The video method sends the file uncompressed inside a whole multipart form body.
 * Every request runs on the IO scheduler, delivers on the main thread and stops once the activity
 * is destroyed; code 0 goes to sendPic, anything else to senPicError.
 */
package com.belnero.merchant.ui.home.presenter;

import android.content.Context;
import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.model.AddDoorPhoneEntity;
import com.belnero.merchant.net.DataManager;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.ui.home.view.DoorPhotoView;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DoorPhotoPresenter extends BasePresenter {

    /**
     * View that receives the progress dialog calls and every upload result, each paired with the
     * index the caller supplied.
     */
    private DoorPhotoView couponsListView;
    private DataManager dataManager;

    public DoorPhotoPresenter(LifecycleProvider<ActivityEvent> provider, DoorPhotoView couponsListView) {
        super(provider);
        this.couponsListView = couponsListView;
        // The shared DataManager instance is taken once here and used by all three upload methods.
        dataManager = DataManager.getInstance();
    }

    /**
     * 门头照
     */
    public void sendP(Context ctx, String picPath, final int index) {
        // The dialog shown here is hidden in onNext or onError, whichever arrives; onComplete does
        // nothing in this presenter.
        couponsListView.showProgressDialog();

        Log.d("图片路径", "sendP() returned: " + picPath);
        File file = new File(picPath);

        File compressedImage;
        try {
            // An IOException from compression does not stop the request: the untouched original
            // file is uploaded instead.
            compressedImage = new Compressor(ctx).compressToFile(file);
        } catch (java.io.IOException e) {
            compressedImage = file;
        }

        RequestBody lastPaymentRequest = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImage);
        // The part goes under the form field "file" and carries the compressed file's name, which
        // can differ from the name at picPath.
        MultipartBody.Part lastPaymentPart = MultipartBody.Part.createFormData("file", compressedImage.getName(), lastPaymentRequest);
        // subscribeOn moves the upload to an IO thread, observeOn returns callbacks to the main
        // thread where the view may be touched, and bindUntilEvent stops delivery once the
        // activity reaches DESTROY.
        dataManager.getDoorPhonePicUpload(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), lastPaymentPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().<AddDoorPhoneEntity>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<AddDoorPhoneEntity>() {
                    @Override
                    public void onNext(AddDoorPhoneEntity response) {
                        // Only code 0 counts as success; passing index back lets the view match
                        // the returned data to the request that produced it.
                        if (response.getCode() == 0) {
                            couponsListView.sendPic(response.getData(), index);

                        } else {
                            couponsListView.senPicError(index);
                        }
                        couponsListView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure is reported through the same senPicError callback as
                        // a non-zero code, so the view sees one error path for both.
                        couponsListView.senPicError(index);
                        couponsListView.hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 压缩并上传图片
     */
    public void sendPNj(Context ctx, String picPath, final int index) {
        // Same steps as sendP, but the compressed image is sent to getNjPicUpload; results come
        // back through the same sendPic and senPicError callbacks.
        couponsListView.showProgressDialog();

        Log.d("图片路径", "sendP() returned: " + picPath);
        File file = new File(picPath);

        File compressedImage;
        try {
            compressedImage = new Compressor(ctx).compressToFile(file);
        } catch (java.io.IOException e) {
            compressedImage = file;
        }

        RequestBody lastPaymentRequest = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImage);
        MultipartBody.Part lastPaymentPart = MultipartBody.Part.createFormData("file", compressedImage.getName(), lastPaymentRequest);
        dataManager.getNjPicUpload(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), lastPaymentPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().<AddDoorPhoneEntity>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<AddDoorPhoneEntity>() {
                    @Override
                    public void onNext(AddDoorPhoneEntity response) {
                        if (response.getCode() == 0) {
                            couponsListView.sendPic(response.getData(), index);

                        } else {
                            couponsListView.senPicError(index);
                        }
                        couponsListView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        couponsListView.senPicError(index);
                        couponsListView.hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 上传视频
     */
    public void sendVideo(Context ctx, String picPath, final int index) {


        File file = new File(picPath);

        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("video/*"), file))
                .build();

        // Video results reuse sendPic and senPicError, so the view handles image and video uploads
        // through one pair of callbacks.
        dataManager.getVideo(MyApplication.getLoginEntit().getJsonObject().getAccess_token(), multipartBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().<AddDoorPhoneEntity>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<AddDoorPhoneEntity>() {
                    @Override
                    public void onNext(AddDoorPhoneEntity response) {
                        if (response.getCode() == 0) {
                            couponsListView.sendPic(response.getData(), index);

                        } else {
                            couponsListView.senPicError(index);
                        }
                        couponsListView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        couponsListView.senPicError(index);
                        couponsListView.hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
