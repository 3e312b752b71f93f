/*
 * Declares the Retrofit upload endpoints for activity, interior, storefront, product and user
 * pictures and for video. Each returns an RxJava Observable whose request runs only when
 * subscribed, and each sends the session token in the access_token header. The picture uploads
 * send a single MultipartBody.Part, so the caller builds that part with its form name, file name
 * and media type.
 */
package com.belnero.merchant.net;

import com.belnero.merchant.model.AddDoorPhoneEntity;
import com.belnero.merchant.response.ModelResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiImageService {

    //updateActivity 活动上传
    @Multipart
    @POST("/bgd/merchant/merchantActiv/upload")
    Observable<AddDoorPhoneEntity> updateActivityPic(@Header("access_token") String token, @Part MultipartBody.Part img);

    //getVideo 视频上传
    @POST("/bgd/merchant/merchantVideo/upload")
    Observable<AddDoorPhoneEntity> getVideo(@Header("access_token") String token, @Body RequestBody body);

    //getNjUpload 内景上传
    @Multipart
    @POST("/bgd/merchant/merchantPic/upload")
    Observable<AddDoorPhoneEntity> getNjPicUpload(@Header("access_token") String token, @Part MultipartBody.Part img);

    //getDoorPhoneUpload 门店logo上传
    @Multipart
    @POST("/bgd/merchant/merchantPic/upload")
    Observable<AddDoorPhoneEntity> getDoorPhonePicUpload(@Header("access_token") String token, @Part MultipartBody.Part img);

    //用户图片上传
    @Multipart
    @POST("/bgd/merchant/merchantUser/upload")
    Observable<ModelResponse<String>> userUpload(@Header("access_token") String token, @Part MultipartBody.Part img, @Query("id") String userid);
    //商品图片上传
    @Multipart
    @POST("/bgd/merchant/productPic/upload")
    Observable<AddDoorPhoneEntity> getMerchantShopPic(@Header("access_token") String token, @Part MultipartBody.Part img);
}
