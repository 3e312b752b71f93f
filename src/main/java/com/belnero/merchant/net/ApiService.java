/*
 * Declares the merchant app's Retrofit endpoints: clerk coupon scanning and redemption, product
 * categories and products, ticket issuing, payment and reports, store details, staff accounts,
 * notices and activities, plus login and registration. Most methods send the session token in the
 * access_token header and a language value named lan. Each returns an RxJava Observable or a Call,
 * and the HTTP request starts only on subscription or execution. Responses arrive as a
 * ModelResponse for one object or a ListResponse for a list. Methods declared with a bare
 * ModelResponse give callers no typed data.
 */
package com.belnero.merchant.net;

import com.belnero.merchant.model.AccountUserBean;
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

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Each path starts with a slash, so Retrofit resolves it from the host root and drops any path in
 * the base URL. lan is usually a header, but addAdviceData and getUrl send it as a query
 * parameter. Some paths are declared twice with different result types: productType/list,
 * /boss/ticket/pay, /director/merchant/detail and /director/merchant/remainder. The body is then
 * read into whichever type the called method names, so callers pick the method whose type matches
 * the fields they need. Deletes, resets and the coupon confirm use GET with the id or token in the
 * query.
 */
public interface ApiService {
    ///clerk/user/logout
    @GET("/clerk/user/logout")
    Observable<ModelResponse> logout(@Header("access_token") String token, @Header("lan") String lan);

    ///clerk/scan     扫描token结果
    @GET("/clerk/scan")
    Observable<ModelResponse<CouponResultBean>> scanInfo(@Header("access_token") String token, @Header("lan") String lan, @Query("token") String couponToken);

    ///clerk/user/addFeedback    新增建议反馈
    @POST("/clerk/user/addFeedback")
    Observable<ModelResponse> addAdviceData(@Header("access_token") String token, @Query("lan") String lan, @Query("description") String description);

    ///clerk/confirm     核券
    @GET("/clerk/confirm")
    Observable<ModelResponse> confirmDeduction(@Header("access_token") String token, @Header("lan") String lan, @Query("token") String couponToken);

    ///clerk/handout/explain  返券使用说明
    @GET("/clerk/handout/explain")
    Observable<ModelResponse<String>> handoutExplain(@Header("access_token") String token, @Header("lan") String lan);

    ///clerk/handout 返券操作
    @POST("/clerk/handout")
    Observable<ModelResponse> geThandout(@Header("access_token") String token, @Header("lan") String lan, @Body RequestHandout requestHandout);

    ///clerk/information   查询手机号或id用户信息
    @GET("/clerk/information")
    Observable<ModelResponse<UserBean>> geThandoutInformation(@Header("access_token") String token, @Header("lan") String lan, @Query("mobile_or_user_id") String mobileOrUserId);

    //对账
    ///clerk/check
    @GET("/clerk/check")
    Observable<ModelResponse<ReconciliationBean>> getReconciliation(@Header("access_token") String token, @Header("lan") String lan, @Query("time") String time);

    ///clerk/user/info
    @GET("/clerk/user/info")
    Observable<ModelResponse<UserBean>> userInfo(@Header("access_token") String token, @Header("lan") String lan);

    ///clerk/user/update
    @POST("/clerk/user/update")
    Observable<ModelResponse<String>> updateUserInfo(@Header("access_token") String token, @Header("lan") String lan, @Body UserBean userBean);

    ///clerk/user/updatePwd
    @POST("/clerk/user/updatePwd")
    Observable<ModelResponse<String>> updatePwd(@Header("access_token") String token, @Header("lan") String lan, @Body UpdataPasswordBean password);

    ///clerk/user/updateMobileCode
    @GET("/clerk/user/updateMobileCode")
    Observable<ModelResponse<String>> updateUserInfoCode(@Header("access_token") String token,
                                                         @Header("lan") String lan,
                                                         @Query("mobile") String mobile);

    ///director/product/productType/add   添加商品类型
    @POST("/director/product/productType/add")
    Observable<ModelResponse> addMenuClassfication(@Header("access_token") String token,
                                                   @Header("lan") String lan,
                                                   @Body RequestBody body);

    ///director/product/productType/update  修改商品类
    @POST("/director/product/productType/update")
    Observable<ModelResponse> updateMenuClassfication(@Header("access_token") String token, @Header("lan") String lan, @Body RequestBody body);


    ///director/product/productType/delete  删除商品类
    @GET("/director/product/productType/delete")
    Observable<ModelResponse> deleteMenuClassfication(@Header("access_token") String token, @Header("lan") String lan, @Query("id") long id);

    ///director/product/productType/sort     保存菜单类目的排序
    @POST("/director/product/productType/sort")
    Observable<ModelResponse> saveMenuSort(@Header("access_token") String token, @Header("lan") String lan, @Body RequestBody body);

    ///director/product/productType/list   查询商品类型列表
    @GET("/director/product/productType/list")
    Observable<ListResponse<MenuClassificationBean>> getProductType(@Header("access_token") String token, @Header("lan") String lan);

    ///director/product/productType/list   查询商品类型列表
    @GET("/director/product/productType/list")
    Observable<ListResponse<CommodityTypeBean>> getCommodityCategories(@Header("access_token") String token, @Header("lan") String lan);

    ///director/product/product/list       查询商品
    @GET("/director/product/product/list")
    Observable<ModelResponse<ProductListBean>> getProductList(@Header("access_token") String token, @Header("lan") String lan, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("typeId") long typeId);

    ///director/product/product/delete   删除商品
    @GET("/director/product/product/delete")
    Observable<ModelResponse> getDeleteProduct(@Header("access_token") String token, @Header("lan") String lan, @Query("id") long id);

    ///director/product/product/add    添加商品
    @POST("/director/product/product/add")
    Observable<ModelResponse> addShopMenu(@Header("access_token") String token, @Header("lan") String lan, @Body RequestBody body);

    ///director/product/product/update     修改商品
    @POST("/director/product/product/update")
    Observable<ModelResponse> getUpdateProduct(@Header("access_token") String token, @Header("lan") String lan, @Body RequestBody body);

    ///director/merchant/report    卡券报表
    @GET("/director/merchant/report")
    Observable<ModelResponse<ReportBean>> getReportList(@Header("access_token") String token,
                                                        @Header("lan") String lan,
                                                        @Query("year") Integer year,
                                                        @Query("month") Integer month);

    ///director/merchant/order/list    消费记录
    @GET("/director/merchant/order/list")
    Observable<ModelResponse<ServerRecordBean>> getServerRecord(@Header("access_token") String token,
                                                                @Header("lan") String lan,
                                                                @QueryMap Map<String, String> params);

    ////director/merchant/update	修改门店信息
    @POST("/director/merchant/update")
    Observable<ModelResponse> updateDoorInfo(@Header("access_token") String token, @Header("lan") String lan, @Body RequestBody body);


    ///clerk/user/message/list  查询消息公告列表
    @GET("/clerk/user/message/list")
    Observable<ListResponse<MerchantActivityInfo>> getNotices(@Header("access_token") String token, @Header("lan") String lan);


    ///clerk/activity/list  查询信息公告列表
    @GET("/clerk/activity/list")
    Observable<ListResponse<MerchantActivityInfo>> getActivityList(@Header("access_token") String token, @Header("lan") String lan);

    ///clerk/user/main  员工首页
    @GET("/clerk/user/main")
    Observable<ModelResponse<HomeDataBean>> home_main(@Header("access_token") String token, @Header("lan") String lan);

    //登录接口
    ///login
    @GET("/login")
    Observable<ModelResponse<JsonObject>> login(@QueryMap Map<String, String> options);

    ////login
    @GET("/login")
    Call<ModelResponse<JsonObject>> loginCall(@QueryMap Map<String, String> options);

    ////login/token
    @GET("/login/token")
    Call<ModelResponse<JsonObject>> loginByTokenCall(@QueryMap Map<String, String> options);

    ///login/token
    @GET("/login/token")
    Observable<ModelResponse<JsonObject>> loginByToken(@QueryMap Map<String, String> options);

    ////regist
    @GET("/regist")
    Observable<ModelResponse<String>> regist(@QueryMap Map<String, String> options);

    ////regist/code
    @GET("/regist/code")
    Observable<ModelResponse<String>> getRegistCode(@QueryMap Map<String, String> options);

    ////login/code
    @GET("/login/code")
    Observable<ModelResponse<String>> getLoginCode(@QueryMap Map<String, String> options);


    @GET("/login/mobileLogin")
    Observable<ModelResponse<JsonObject>> loginByCode(@QueryMap Map<String, String> options);

    ///regist/update/versions
    @GET("/regist/update/versions")
    Observable<ModelResponse<String>> updateVersions();


    ///regist/static/url
    @GET("/regist/static/url")
    Observable<ModelResponse<UrlBean>> getUrl(@Header("access_token") String token,
                                              @Query("lan") String lan);


    /**
     * backPwd and findPassword also send only a query map and need no session token; no key is
     * fixed by this interface, so the caller decides what goes in. updateVersions, just above,
     * takes no arguments at all.
     */
    @GET("/regist/backPwd")
    Observable<ModelResponse<String>> backPwd(@QueryMap Map<String, String> options);

    ///regist/sendCode
    @GET("/regist/sendCode")
    Observable<ModelResponse<String>> findPassword(@QueryMap Map<String, String> options);

    ///boss/merchant/merchantType  仅查门店类型
    @GET("/boss/merchant/merchantType")
    Observable<ListResponse<MerChantTypeBean>> getMerchantType(@Header("access_token") String token,
                                                               @Header("lan") String lan);

    //boss/merchant/explain 审核说明
    @GET("/boss/merchant/explain")
    Observable<ListResponse<ShopOpenBean>> getOpening(@Header("access_token") String token,
                                                      @Header("lan") String lan);


    ///boss/merchant/add  添加门店
    @POST("/boss/merchant/add")
    Observable<ModelResponse> saveOrder(@Header("access_token") String token,
                                        @Header("lan") String lan,
                                        @Body RequestBody body);

    //boss/merchant/area  查询地位下街道
    @GET("/boss/merchant/area")
    Observable<ListResponse<SelectEntity>> area_list(@Header("access_token") String token,
                                                     @Header("lan") String lan,
                                                     @Query("area_type") String area_type);

    ///director/merchant/detail  商家门店信息
    @GET("/director/merchant/detail")
    Observable<ModelResponse<MerchantDetailsBean>> getShopDetails(@Header("access_token") String token,
                                                                  @Header("lan") String lan);

    //查询门店优惠券模板
    ///boss/ticket/ticket/product   查询门店优惠券模板卡券
    @GET("/boss/ticket/ticket/product")
    Observable<ListResponse<PacksMenuBean>> getPacksMenu(@Header("access_token") String token,
                                                         @Header("lan") String lan);

    ///boss/ticket/delete/explain  下架说明
    @GET("/boss/ticket/delete/explain")
    Observable<ModelResponse> getShelvesShow(@Header("access_token") String token,
                                             @Header("lan") String lan);

    ///boss/ticket/delete   下架确认按钮
    @GET("/boss/ticket/delete")
    Observable<ModelResponse> getConfirmShelves(@Header("access_token") String token,
                                                @Header("lan") String lan,
                                                @Query("id") long id);

    ///boss/ticket/explain   代金券发放说明
    @GET("/boss/ticket/explain")
    Observable<ListResponse<ShopOpenBean>> getConfigCoup(@Header("access_token") String token,
                                                         @Header("lan") String lan);

    ///boss/ticket/add       代金券添加
    @POST("/boss/ticket/add")
    Observable<ModelResponse> getConfigCoupons(@Header("access_token") String token,
                                               @Header("lan") String lan,
                                               @Body GetUseBean ticket);

    ///boss/ticket/limit    发券权限查询
    @GET("/boss/ticket/limit")
    Observable<ModelResponse<PackSelectBean>> getLimit(@Header("access_token") String token,
                                                       @Header("lan") String lan);

    ///boss/ticket/cancel    等待支付页面随机数取消支付
    @GET("/boss/ticket/cancel")
    Observable<ModelResponse> getWaitingPay(@Header("access_token") String token,
                                            @Header("lan") String lan,
                                            @Query("merchant_pay_id") long merchant_pay_id);

    ///boss/ticket/pay      代金券缴费申请
    @POST("/boss/ticket/pay")
    Observable<ModelResponse<AlpyBean>> payAplyRequest(@Header("access_token") String token,
                                                       @Header("lan") String lan,
                                                       @Body PayBean payBean);

    ///boss/ticket/pay      代金券缴费微信申请
    @POST("/boss/ticket/pay")
    Observable<ModelResponse<PayRequestBean>> payWxRequest(@Header("access_token") String token,
                                                       @Header("lan") String lan,
                                                       @Body PayBean payBean);


    @GET("/director/ticket/list")
    Observable<ModelResponse<CouponsListContentBean>> getTacksList(@Header("access_token") String token,
                                                                   @Header("lan") String lan,
                                                                   @QueryMap Map<String, String> params);

    ///director/ticket/detail    代金券详情
    @GET("/director/ticket/detail")
    Observable<ModelResponse<GetUseBean>> getTicketDetail(@Header("access_token") String token,
                                                          @Header("lan") String lan,
                                                          @Query("ticket_id") long ticket_id);

    ///director/ticket/statistics/data    查询流水统计图表数据
    @GET("/director/ticket/statistics/data")
    Observable<ModelResponse<StatisticsResponse>> getDataReportList(@Header("access_token") String token,
                                                            @Header("lan") String lan,
                                                            @Query("time") String time,
                                                            @Query("sort_type") int sort_type);

    ///director/ticket/statistics/month    代金券流水报表 (主页图表)
    @GET("/director/ticket/statistics/month")
    Observable<ModelResponse<StatisticsBean>> getMonthReportList(@Header("access_token") String token,
                                                     @Header("lan") String lan,
                                                     @Query("month") String time);

    ///director/ticket/log
    @GET("/director/ticket/log")
    Observable<ModelResponse<LogBean>> getLogList(@Header("access_token") String token,
                                                  @Header("lan") String lan,
                                                  @QueryMap Map<String, String> params);

    ///director/ticket/left
    @GET("/director/ticket/left")
    Observable<ModelResponse<OnlyCouponsBean>> getCouponsOnly(@Header("access_token") String token,
                                                              @Header("lan") String lan);

    ///director/ticket/ticket/list   卡券领取列表
    @GET("/director/ticket/ticket/list")
    Observable<ModelResponse<ReceivedResponse>> reveiveList(@Header("access_token") String token,
                                                            @Header("lan") String lan,
                                                            @Query("ticket_type") int ticket_type,
                                                            @Query("merchant_ticket_id") long merchant_ticket_id,
                                                            @Query("time") String time,
                                                            @Query("pageNum") int pageNum,
                                                            @Query("pageSize") int pageSize);

    ///boss/ticket/num/add   追加张数
    @POST("/boss/ticket/num/add")
    Observable<ModelResponse> getAddNumb(@Header("access_token") String token,
                                         @Header("lan") String lan,
                                         @Query("id") long id,
                                         @Query("num") int num,
                                         @Query("pay_type") int pay_type);

    ///boss/merchant/limit    发券页面限制查询
    @GET("/boss/merchant/limit")
    Observable<ModelResponse<GlobBean>> getSLimit(@Header("access_token") String token,
                                                  @Header("lan") String lan);

    ///director/merchant/remainder   门店余额
    @GET("/director/merchant/remainder")
    Observable<ModelResponse<BalanceBean>> getBalance(@Header("access_token") String token,
                                                      @Header("lan") String lan,
                                                      @QueryMap Map<String, String> params);

    ///director/merchant/remainder   门店余额
    @GET("/director/merchant/remainder")
    Observable<ListResponse<SelectEntity>> remainder(@Header("access_token") String token,
                                                      @Header("lan") String lan,
                                                      @Query("pageNum") int pageNum,
                                                      @Query("pageSize") int pageSize);

    ///director/merchant/pay/detail   某次缴费详情
    @GET("/director/merchant/pay/detail")
    Observable<ModelResponse<PayListBean>> payTypeInfo(@Header("access_token") String token,
                                                       @Header("lan") String lan,
                                                       @Query("pay_id") Long pay_id);

    ///director/merchant/detail 门店详情
    @GET("/director/merchant/detail")
    Observable<ModelResponse<ShopDetailsBean>> getShopDetailss(@Header("access_token") String token,
                                                               @Header("lan") String lan);

    //boss/user/list 用户列表
    @GET("/boss/user/list")
    Observable<ListResponse<AccountUserBean>> listUser(@Header("access_token") String token,
                                                       @Header("lan") String lan);

    //boss/user/add 添加用户
    @POST("/boss/user/add")
    Observable<ModelResponse> addUser(@Header("access_token") String token,
                                      @Header("lan") String lan,
                                      @Body AccountUserBean userBean);

    //boss/user/update 修改用户信息
    @POST("/boss/user/update")
    Observable<ModelResponse> updataUser(@Header("access_token") String token,
                                         @Header("lan") String lan,
                                         @Body AccountUserBean userBean);

    //boss/user/explain 获取老板账户权限说明内容
    @GET("/boss/user/explain")
    Observable<ModelResponse<AccountUserBean>> explainUser(@Header("access_token") String token,
                                                           @Header("lan") String lan);

    //boss/user/reset 员工账号重置
    @GET("/boss/user/reset")
    Observable<ModelResponse> resetUser(@Header("access_token") String token,
                                        @Header("lan") String lan,
                                        @Query("id") long id);

    //boss/user/delete 删除员工
    @GET("/boss/user/delete")
    Observable<ModelResponse> deleteUser(@Header("access_token") String token,
                                         @Header("lan") String lan,
                                         @Query("id") long id);

    //boss/user/message/add 新增公告
    @POST("/boss/user/message/add")
    Observable<ModelResponse> addNotices(@Header("access_token") String token,
                                         @Header("lan") String lan,
                                         @Body RequestBody body);

    //boss/user/message/update 修改公告
    @POST("/boss/user/message/update")
    Observable<ModelResponse> updateNotices(@Header("access_token") String token,
                                            @Header("lan") String lan,
                                            @Body RequestBody body);

    //boss/user/message/delete 删除公告
    @GET("/boss/user/message/delete")
    Observable<ModelResponse> deleteNotices(@Header("access_token") String token,
                                            @Header("lan") String lan,
                                            @Query("id") long id);

    //boss/merchant/activity/add 新增活动
    @POST("/boss/merchant/activity/add")
    Observable<ModelResponse> addMechartActivity(@Header("access_token") String token,
                                                 @Header("lan") String lan,
                                                 @Body RequestBody body);

    //boss/merchant/activity/update 修改活动通知
    @POST("/boss/merchant/activity/update")
    Observable<ModelResponse> updateMechartActivity(@Header("access_token") String token,
                                                    @Header("lan") String lan,
                                                    @Body RequestBody body);

    //boss/merchant/activity/delete 删除活动通知
    @GET("/boss/merchant/activity/delete")
    Observable<ModelResponse> deleteMechartActivity(@Header("access_token") String token,
                                                    @Header("lan") String lan,
                                                    @Query("id") long id);
}
