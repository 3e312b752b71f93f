/*
 * Provides one access point for server calls: each method passes its arguments unchanged to one of
 * two Retrofit interfaces and returns what that interface returns. retrofitService handles the
 * JSON API, and imageService handles the upload and file calls. Both are taken from RetrofitHelper
 * once, when the shared instance is first built. Most methods return RxJava Observables, which
 * with the RxJava2 call adapter send their request only when subscribed. loginCall and
 * loginByTokenCall return Retrofit Calls instead, which BaseInterceptor runs synchronously.
 */
package com.belnero.merchant.net;

import com.belnero.merchant.model.AccountUserBean;
import com.belnero.merchant.model.AddDoorPhoneEntity;
import com.belnero.merchant.model.AlpyBean;
import com.belnero.merchant.model.BalanceBean;
import com.belnero.merchant.model.CommodityTypeBean;
import com.belnero.merchant.model.CouponResultBean;
import com.belnero.merchant.model.CouponsListContentBean;
import com.belnero.merchant.model.GetUseBean;
import com.belnero.merchant.model.GlobBean;
import com.belnero.merchant.model.HomeDataBean;
import com.belnero.merchant.model.JsonObject;
import com.belnero.merchant.model.LogBean;
import com.belnero.merchant.model.MenuClassificationBean;
import com.belnero.merchant.model.MerChantTypeBean;
import com.belnero.merchant.model.MerchantActivityInfo;
import com.belnero.merchant.model.MerchantDetailsBean;
import com.belnero.merchant.model.OnlyCouponsBean;
import com.belnero.merchant.model.PackSelectBean;
import com.belnero.merchant.model.PacksMenuBean;
import com.belnero.merchant.model.PayBean;
import com.belnero.merchant.model.PayListBean;
import com.belnero.merchant.model.PayRequestBean;
import com.belnero.merchant.model.ProductListBean;
import com.belnero.merchant.model.ReceivedResponse;
import com.belnero.merchant.model.ReconciliationBean;
import com.belnero.merchant.model.ReportBean;
import com.belnero.merchant.model.RequestHandout;
import com.belnero.merchant.model.SelectEntity;
import com.belnero.merchant.model.ServerRecordBean;
import com.belnero.merchant.model.ShopDetailsBean;
import com.belnero.merchant.model.ShopOpenBean;
import com.belnero.merchant.model.StatisticsBean;
import com.belnero.merchant.model.StatisticsResponse;
import com.belnero.merchant.model.UpdataPasswordBean;
import com.belnero.merchant.model.UrlBean;
import com.belnero.merchant.model.UserBean;
import com.belnero.merchant.response.ListResponse;
import com.belnero.merchant.response.ModelResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class DataManager {

    /**
     * Built lazily by getInstance and held in a static field, so the services captured by the
     * constructor stay in use for every later caller.
     */
    private static DataManager dataManager;
    /**
     * Both service references are set only in the constructor and never reassigned.
     */
    private ApiService retrofitService;
    private ApiImageService imageService;

    public static DataManager getInstance() {
        // The first call builds the instance, which also makes RetrofitHelper build its Retrofit
        // clients if it has not done so yet.
        if (dataManager == null) {
            dataManager = new DataManager();
        }
        return dataManager;
    }

    /**
     * RetrofitHelper.getInstance is called twice but returns the same helper both times, so both
     * services come from one set of Retrofit builds.
     */
    private DataManager() {
        retrofitService = RetrofitHelper.getInstance().getRetrofitService();
        imageService = RetrofitHelper.getInstance().getImageRetrofitService();
    }

    /**
     * regis forwards to retrofitService.regist, and the data of the result is typed as a String.
     */
    public Observable<ModelResponse<String>> regis(Map<String, String> params) {
        return retrofitService.regist(params);
    }

    public Observable<ModelResponse<String>> getRegistCode(Map<String, String> params) {
        return retrofitService.getRegistCode(params);
    }

    public Observable<ModelResponse<JsonObject>> login(Map<String, String> params) {
        return retrofitService.login(params);
    }

    /**
     * Returns a Call that has not been executed rather than an Observable;
     * BaseInterceptor.getNewToken calls execute() on it to log in again while another request is
     * in progress.
     */
    public Call<ModelResponse<JsonObject>> loginCall(Map<String, String> params) {
        return retrofitService.loginCall(params);
    }

    public Observable<ModelResponse<String>> getLoginCode(Map<String, String> params) {
        return retrofitService.getLoginCode(params);
    }

    public Observable<ModelResponse<JsonObject>> loginByCode(Map<String, String> params) {
        return retrofitService.loginByCode(params);
    }

    public Observable<ModelResponse<JsonObject>> loginByToken(Map<String, String> params) {
        return retrofitService.loginByToken(params);
    }

    /**
     * This is the Call version of loginByToken, and BaseInterceptor.getNewToken executes it
     * synchronously when loginType is 1.
     */
    public Call<ModelResponse<JsonObject>> loginByTokenCall(Map<String, String> params) {
        return retrofitService.loginByTokenCall(params);
    }

    /**
     * 找回密码
     */
    public Observable<ModelResponse<String>> findPassword(Map<String, String> params) {
        return retrofitService.findPassword(params);
    }


    public Observable<ModelResponse<String>> backPwd(Map<String, String> params) {
        return retrofitService.backPwd(params);
    }


    /**
     * 统计数量列表
     */
    public Observable<ModelResponse<OnlyCouponsBean>> getCouponsOnly(String token, String lan) {
        // Only the token and language strings are sent, with no other argument.
        return retrofitService.getCouponsOnly(token, lan);
    }


    /**
     * 报表列表
     */
    public Observable<ModelResponse<ReportBean>> getReportList(String token, String lan, Integer pageNum, Integer pageSize) {
        // pageNum and pageSize are boxed Integers here, so null can be passed through to
        // ApiService, while getProductList takes primitive ints.
        return retrofitService.getReportList(token, lan, pageNum, pageSize);
    }

    /**
     * 今日仪表盘
     */
    public Observable<ModelResponse<StatisticsResponse>> getDataReportList(String token, String lan, String date, int lang) {
        // Takes both a String lan and an int lang and forwards them in the same order, along with
        // the date string.
        return retrofitService.getDataReportList(token, lan, date, lang);
    }

    /**
     * 当月仪表盘
     */
    public Observable<ModelResponse<StatisticsBean>> getMonthReportList(String token, String lan, String month) {
        // month is passed in the form the caller gives; nothing here parses or checks it.
        return retrofitService.getMonthReportList(token, lan, month);
    }

    /**
     * tacks
     */
    public Observable<ModelResponse<CouponsListContentBean>> getTacksList(String token, String lan, Map<String, String> params) {
        // Extra values travel in params, whose keys are not checked here; token and lan are passed
        // separately.
        return retrofitService.getTacksList(token, lan, params);
    }

    public Observable<ModelResponse<LogBean>> getLogList(String token, String lan, Map<String, String> params) {
        return retrofitService.getLogList(token, lan, params);
    }


    /**
     * The part uploads on imageService take a prepared MultipartBody.Part and no language
     * argument, and they return AddDoorPhoneEntity directly rather than a ModelResponse wrapper.
     */
    public Observable<AddDoorPhoneEntity> getDoorPhonePicUpload(String token, MultipartBody.Part file) {
        return imageService.getDoorPhonePicUpload(token, file);
    }

    public Observable<AddDoorPhoneEntity> getNjPicUpload(String token, MultipartBody.Part file) {
        return imageService.getNjPicUpload(token, file);
    }

    public Observable<AddDoorPhoneEntity> getMerchantShopPic(String token, MultipartBody.Part file) {
        return imageService.getMerchantShopPic(token, file);
    }

    /**
     * The GetUseBean is handed to ApiService unchanged; the result is a raw ModelResponse, so its
     * data has no declared type.
     */
    public Observable<ModelResponse> getConfigCoupons(String token, String lan, GetUseBean getUseBean) {
        return retrofitService.getConfigCoupons(token, lan, getUseBean);
    }

    public Observable<ModelResponse<PackSelectBean>> getLimit(String token, String lan) {
        return retrofitService.getLimit(token, lan);
    }

    public Observable<ModelResponse> logout(String token, String lan) {
        return retrofitService.logout(token, lan);
    }

    /**
     * Returns a ListResponse of ShopOpenBean rather than a ModelResponse; getConfigCoup below has
     * the same return type.
     */
    public Observable<ListResponse<ShopOpenBean>> getOpening(String token, String lan) {
        return retrofitService.getOpening(token, lan);
    }

    public Observable<ModelResponse> getConfirmShelves(String token, String lan, long couponsId) {
        return retrofitService.getConfirmShelves(token, lan, couponsId);
    }

    /**
     * couponsId, num and payType are forwarded as primitives, so they can never be null here.
     */
    public Observable<ModelResponse> getAddNumb(String token, String lan, long couponsId, int num, int payType) {
        return retrofitService.getAddNumb(token, lan, couponsId, num, payType);
    }

    public Observable<ModelResponse<HomeDataBean>> home_main(String token, String lan) {
        return retrofitService.home_main(token, lan);
    }

    /**
     * areaLevel is passed on without any check, and the reply is a ListResponse of SelectEntity.
     */
    public Observable<ListResponse<SelectEntity>> area_list(String token, String lan, String areaLevel) {
        return retrofitService.area_list(token, lan, areaLevel);
    }

    public Observable<ModelResponse<GlobBean>> getSLimit(String token, String lan) {
        return retrofitService.getSLimit(token, lan);
    }

    /**
     * saveOrderBean is already a RequestBody, so the caller decides its content type and encoding.
     */
    public Observable<ModelResponse> saveOrder(String token, String lan, RequestBody saveOrderBean) {
        return retrofitService.saveOrder(token, lan, saveOrderBean);
    }

    public Observable<ModelResponse<ReconciliationBean>> getReconciliation(String token, String lan, String date) {
        return retrofitService.getReconciliation(token, lan, date);
    }

    public Observable<ListResponse<MerChantTypeBean>> getMerchantType(String token, String lan) {
        return retrofitService.getMerchantType(token, lan);
    }

    public Observable<ModelResponse<UserBean>> userInfo(String token, String lan) {
        return retrofitService.userInfo(token, lan);
    }

    /**
     * id is passed on exactly as the caller gives it, with no trimming or check.
     */
    public Observable<ModelResponse<CouponResultBean>> scanInfo(String token, String lan, String id) {
        return retrofitService.scanInfo(token, lan, id);
    }

    public Observable<ListResponse<CommodityTypeBean>> getCommodityCategories(String token, String lan) {
        return retrofitService.getCommodityCategories(token, lan);
    }

    public Observable<ModelResponse<AccountUserBean>> explainUser(String token, String lan) {
        return retrofitService.explainUser(token, lan);
    }

    public Observable<ListResponse<AccountUserBean>> listUser(String token, String lan) {
        return retrofitService.listUser(token, lan);
    }

    /**
     * deleteUser and resetUser each take only the account id besides token and language.
     */
    public Observable<ModelResponse> deleteUser(String token, String lan, long accountId) {
        return retrofitService.deleteUser(token, lan, accountId);
    }

    public Observable<ModelResponse> resetUser(String token, String lan, long accountId) {
        return retrofitService.resetUser(token, lan, accountId);
    }

    public Observable<ModelResponse> updataUser(String token, String lan, AccountUserBean accountUserBean) {
        return retrofitService.updataUser(token, lan, accountUserBean);
    }

    public Observable<ModelResponse> addUser(String token, String lan, AccountUserBean accountUserBean) {
        return retrofitService.addUser(token, lan, accountUserBean);
    }

    public Observable<ListResponse<ShopOpenBean>> getConfigCoup(String token, String lan) {
        return retrofitService.getConfigCoup(token, lan);
    }

    public Observable<ListResponse<PacksMenuBean>> getPacksMenu(String token, String lan) {
        return retrofitService.getPacksMenu(token, lan);

    }

    /**
     * Unlike the other imageService uploads, userUpload also takes a module string and returns a
     * ModelResponse<String>.
     */
    public Observable<ModelResponse<String>> userUpload(String token, MultipartBody.Part file, String module) {
        return imageService.userUpload(token, file, module);
    }

    /**
     * updateUserInfo sends the whole UserBean, while updateUserInfoCode below sends only a code
     * string.
     */
    public Observable<ModelResponse<String>> updateUserInfo(String token, String lan, UserBean userBean) {
        return retrofitService.updateUserInfo(token, lan, userBean);
    }

    public Observable<ModelResponse<String>> updateUserInfoCode(String token, String lan, String code) {
        return retrofitService.updateUserInfoCode(token, lan, code);
    }

    public Observable<ModelResponse<String>> updatePwd(String token, String lan, UpdataPasswordBean updataPasswordBean) {
        return retrofitService.updatePwd(token, lan, updataPasswordBean);
    }

    /**
     * id is a boxed Long here, so a null value is forwarded unchanged.
     */
    public Observable<ModelResponse<PayListBean>> payTypeInfo(String token, String lan, Long id) {
        return retrofitService.payTypeInfo(token, lan, id);
    }

    /**
     * payWxRequest and payAplyRequest take the same PayBean type but return different data types,
     * PayRequestBean and AlpyBean.
     */
    public Observable<ModelResponse<PayRequestBean>> payWxRequest(String token, String lan, PayBean payBean) {
        return retrofitService.payWxRequest(token, lan, payBean);
    }

    public Observable<ModelResponse<AlpyBean>> payAplyRequest(String token, String lan, PayBean payBean) {
        return retrofitService.payAplyRequest(token, lan, payBean);
    }

    /**
     * getShopDetails and getShopDetailss differ by one letter and return MerchantDetailsBean and
     * ShopDetailsBean.
     */
    public Observable<ModelResponse<MerchantDetailsBean>> getShopDetails(String token, String lan) {
        return retrofitService.getShopDetails(token, lan);
    }

    public Observable<ModelResponse<ShopDetailsBean>> getShopDetailss(String token, String lan) {
        return retrofitService.getShopDetailss(token, lan);
    }

    /**
     * getVideo takes a whole RequestBody rather than a multipart part, but still returns
     * AddDoorPhoneEntity.
     */
    public Observable<AddDoorPhoneEntity> getVideo(String token, RequestBody file) {
        return imageService.getVideo(token, file);
    }

    /**
     * The paging values and classificationId are primitives, so every call must supply all three
     * numbers.
     */
    public Observable<ModelResponse<ProductListBean>> getProductList(String token, String lan, int pageNum, int pageSize, long classificationId) {
        return retrofitService.getProductList(token, lan, pageNum, pageSize, classificationId);
    }

    public Observable<ModelResponse> addShopMenu(String token, String lan, RequestBody addMenuBody) {
        return retrofitService.addShopMenu(token, lan, addMenuBody);
    }

    /**
     * From here on the language argument is named lang, but it sits in the same position as lan in
     * the methods above.
     */
    public Observable<ModelResponse<BalanceBean>> getBalance(String token, String lang, Map<String, String> params) {
        return retrofitService.getBalance(token, lang, params);
    }

    public Observable<ModelResponse<ServerRecordBean>> getServerRecord(String token, String lang, Map<String, String> params) {
        return retrofitService.getServerRecord(token, lang, params);
    }

    /**
     * The edit and delete calls return a raw ModelResponse, which has no declared data type.
     */
    public Observable<ModelResponse> getDeleteProduct(String token, String lang, long id) {
        return retrofitService.getDeleteProduct(token, lang, id);
    }

    public Observable<ModelResponse> getUpdateProduct(String token, String lang, RequestBody mUpdateBody) {
        return retrofitService.getUpdateProduct(token, lang, mUpdateBody);
    }

    public Observable<ModelResponse> getShelvesShow(String token, String lang) {
        return retrofitService.getShelvesShow(token, lang);
    }

    public Observable<ListResponse<MenuClassificationBean>> getProductType(String token, String lang) {
        return retrofitService.getProductType(token, lang);
    }

    public Observable<ModelResponse> addMenuClassfication(String token, String lang, RequestBody mAddBody) {
        return retrofitService.addMenuClassfication(token, lang, mAddBody);
    }

    public Observable<ModelResponse> updateMenuClassfication(String token, String lang, RequestBody mUpdateBody) {
        return retrofitService.updateMenuClassfication(token, lang, mUpdateBody);
    }

    public Observable<ModelResponse> deleteMenuClassfication(String token, String lang, long id) {
        return retrofitService.deleteMenuClassfication(token, lang, id);
    }

    public Observable<ModelResponse> saveMenuSort(String token, String lang, RequestBody bodyMenu) {
        return retrofitService.saveMenuSort(token, lang, bodyMenu);
    }

    public Observable<ModelResponse> updateDoorInfo(String token, String lang, RequestBody bodyDoor) {
        return retrofitService.updateDoorInfo(token, lang, bodyDoor);
    }

    public Observable<ModelResponse> getWaitingPay(String token, String lang, long id) {
        return retrofitService.getWaitingPay(token, lang, id);
    }

    /**
     * geThandout sends a RequestHandout object, while geThandoutInformation below looks up by
     * phoneNumber instead.
     */
    public Observable<ModelResponse> geThandout(String token, String lang, RequestHandout handout) {
        return retrofitService.geThandout(token, lang, handout);
    }

    public Observable<ModelResponse<UserBean>> geThandoutInformation(String token, String lang, String phoneNumber) {
        return retrofitService.geThandoutInformation(token, lang, phoneNumber);
    }

    /**
     * orderNo is a String, unlike the long ids that the delete calls take.
     */
    public Observable<ModelResponse> confirmDeduction(String token, String lang, String orderNo) {
        return retrofitService.confirmDeduction(token, lang, orderNo);
    }

    public Observable<ListResponse<MerchantActivityInfo>> getActivityList(String token, String lang) {
        return retrofitService.getActivityList(token, lang);
    }

    /**
     * updateActivityPic goes through imageService, like the other part uploads.
     */
    public Observable<AddDoorPhoneEntity> updateActivityPic(String token, MultipartBody.Part file) {
        return imageService.updateActivityPic(token, file);
    }

    public Observable<ModelResponse> addMechartActivity(String token, String lang, RequestBody mAddBody) {
        return retrofitService.addMechartActivity(token, lang, mAddBody);
    }

    public Observable<ModelResponse> updateMechartActivity(String token, String lang, RequestBody bodyMenu) {
        return retrofitService.updateMechartActivity(token, lang, bodyMenu);
    }

    public Observable<ModelResponse> deleteMechartActivity(String token, String lang, long id) {
        return retrofitService.deleteMechartActivity(token, lang, id);
    }

    //getNotices
    public Observable<ListResponse<MerchantActivityInfo>> getNotices(String token, String lang) {
        // getNotices returns the same ListResponse<MerchantActivityInfo> type as getActivityList.
        return retrofitService.getNotices(token, lang);
    }

    public Observable<ModelResponse> addNotices(String token, String lang, RequestBody mAddBody) {
        return retrofitService.addNotices(token, lang, mAddBody);
    }

    public Observable<ModelResponse> updateNotices(String token, String lang, RequestBody bodyMenu) {
        return retrofitService.updateNotices(token, lang, bodyMenu);
    }

    public Observable<ModelResponse> deleteNotices(String token, String lang, long id) {
        return retrofitService.deleteNotices(token, lang, id);
    }

    /**
     * getTicketDetail returns a GetUseBean, the same type that getConfigCoupons sends.
     */
    public Observable<ModelResponse<GetUseBean>> getTicketDetail(String token, String lang, long id) {
        return retrofitService.getTicketDetail(token, lang, id);
    }

    public Observable<ModelResponse<ReceivedResponse>> reveiveList(String token, String lang, int giveQuery, long
            configCouponId, String phoneNumber, int pageNum, int pageSize) {
        // All seven arguments, including giveQuery and the paging values, are forwarded to
        // ApiService.reveiveList in the same order.
        return retrofitService.reveiveList(token, lang, giveQuery, configCouponId, phoneNumber, pageNum, pageSize);
    }

    /**
     * The feedback text goes through as one String argument.
     */
    public Observable<ModelResponse> addAdviceData(String token, String lang, String feedback) {
        return retrofitService.addAdviceData(token, lang, feedback);
    }

    public Observable<ModelResponse<UrlBean>> getUrl(String token, String lang) {
        return retrofitService.getUrl(token, lang);
    }

    /**
     * updateVersions is the only method here that takes no arguments at all.
     */
    public Observable<ModelResponse<String>> updateVersions() {
        return retrofitService.updateVersions();
    }

    public Observable<ModelResponse<String>> handoutExplain(String token, String lang) {
        return retrofitService.handoutExplain(token, lang);
    }
}
