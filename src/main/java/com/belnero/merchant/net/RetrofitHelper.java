/*
 * Builds the two Retrofit service proxies that DataManager forwards to, one for the JSON API host
 * and one for the image host, once per process. Each uses the Gson converter for bodies and the
 * RxJava2 adapter, so interface methods can return Observables or plain Calls. getOkHttpClient
 * sets up the logging interceptor, then BaseInterceptor, then an in-memory cookie jar, and it is
 * called separately for each Retrofit.
 */
package com.belnero.merchant.net;

import android.util.Log;

import java.net.CookieManager;
import java.net.CookiePolicy;

import okhttp3.OkHttpClient;
import okhttp3.JavaNetCookieJar;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    private static RetrofitHelper retrofitHelper;
    private ApiService retrofitService;
    private ApiImageService imageRetrofitService;
    private static final Long DEFAULT_TIMEOUT = 30000L;

    public static RetrofitHelper getInstance() {
        if (retrofitHelper == null) {
            retrofitHelper = new RetrofitHelper();
        }
        return retrofitHelper;
    }

    private RetrofitHelper() {

        // Each builder calls getOkHttpClient, so the two hosts get separate clients, cookie stores
        // and BaseInterceptor instances.
        Retrofit retrofit = new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl("http://api.shop.example:9292")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        retrofitService = retrofit.create(ApiService.class);

        Retrofit imageRetrofit = new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl("http://image.shop.example:9191")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        imageRetrofitService = imageRetrofit.create(ApiImageService.class);
    }

    public static OkHttpClient getOkHttpClient() {
        //日志显示级别（不记录请求体和响应体，以免密码和令牌进入日志）
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
        //新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.i("loggingInterceptor", "HttpLoggingInterceptor.log().message -> " + message);
            }
        });
        loggingInterceptor.setLevel(level);
        CookieManager cookieManager = new CookieManager();
        // ACCEPT_ALL keeps cookies from any server, not only from the request's own host.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        JavaNetCookieJar javaNetCookieJar = new JavaNetCookieJar(cookieManager);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Interceptors run in the order they are added, so the logger sees each request before
        // BaseInterceptor rewrites its headers, and it logs whatever response BaseInterceptor
        // returns, including a retried one.
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(new BaseInterceptor());
        builder.cookieJar(javaNetCookieJar);
        return builder.build();
    }

    public ApiService getRetrofitService() {
        return retrofitService;
    }

    public ApiImageService getImageRetrofitService() {
        return imageRetrofitService;
    }
}
