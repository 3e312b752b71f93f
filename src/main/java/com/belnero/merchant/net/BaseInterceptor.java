/*
 * Adds the default WebView User-Agent and the current access token to every outgoing request, then
 * reads the JSON envelope of each response. intercept buffers the body, gets its code through
 * codeOf, and broadcasts a restart intent for code 802. For code 801 with auto-login on, it calls
 * getNewToken to log in again synchronously and repeats the original request once with the new
 * token. The login settings read at the top of intercept are kept in fields, so getNewToken only
 * works after intercept has set them.
 */
package com.belnero.merchant.net;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.webkit.WebSettings;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.global.Constants;
import com.belnero.merchant.global.SPHelper;
import com.belnero.merchant.model.JsonObject;
import com.belnero.merchant.response.ModelResponse;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class BaseInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * helper, loginType and autoLogin are overwritten at the start of every intercept call from
     * the "fileUser" store, and getNewToken reads them later.
     */
    private SPHelper helper;
    int loginType;
    boolean autoLogin;

    @Override
    public Response intercept(Chain chain) throws IOException {
        helper = new SPHelper(MyApplication.getMyApplication(), "fileUser");
        loginType = helper.getInt("login_type");
        autoLogin = helper.getBoolean("is_auto_login");
        Request newRequest = null;

        Request request = null;
        // WebSettings.getDefaultUserAgent needs API 17, so the User-Agent and token changes are
        // applied only inside this check; header() replaces any access_token already present
        // instead of adding a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Request.Builder builder = chain.request().newBuilder()
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(MyApplication.getMyApplication()));
            if (MyApplication.getLoginEntit() != null) {
                builder.header("access_token", MyApplication.getLoginEntit().getJsonObject().getAccess_token());
            }
            request = builder.build();
        }

        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // charset(UTF8) returns the charset declared in Content-Type, or UTF-8 when none is
            // declared.
            charset = contentType.charset(UTF8);
        }
        // Reading from a clone leaves the buffered bytes in place, so the caller still gets the
        // full body from the returned response.
        String json = buffer.clone().readString(charset);
        // An 802 body only triggers the broadcast; the response is still returned unchanged,
        // because 802 cannot also match the 801 check below.
        if (isLoginExpired(json)) {
            Log.e("dddddddddd", "intercept: 802........");
            Intent intent = new Intent("com.belnero.merchant.restart");
            MyApplication.getMyApplication().sendBroadcast(intent);
        }
        if (isTokenExpired(json)) {
            // Without auto-login, an 801 response goes back to the caller as it is.
            if (autoLogin) {
                ModelResponse<JsonObject> tokenModelResponse = getNewToken();
                if (tokenModelResponse.getCode() == 801 || tokenModelResponse.getCode() == 1) { // 这里登陆失败只能重新登陆了
                    Log.e("dddddddddd", "intercept: 801........");
                    Intent intent = new Intent("com.belnero.merchant.restart");
                    MyApplication.getMyApplication().sendBroadcast(intent);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        // Built from chain.request(), the request as it reached this interceptor,
                        // so the User-Agent is set again and the new token fills the header.
                        newRequest = chain.request().newBuilder()
                                .header("access_token", tokenModelResponse.getData().getJsonObject().getAccess_token())
                                .removeHeader("User-Agent")
                                .addHeader("User-Agent", WebSettings.getDefaultUserAgent(MyApplication.getMyApplication()))
                                .build();
                    }
                }
            }

            // chain.proceed passes the retry to the next interceptor and does not come back into
            // this one, so the retried response is returned without a second code check. Example:
            // a first body of code 801, auto-login on and a refresh code of 0 return the second
            // response.
            return newRequest != null ? chain.proceed(newRequest) : response;
        }
        return response;
    }

    /**
     * 根据Response，判断Token是否失效
     */
    private boolean isTokenExpired(String json) {
        return codeOf(json) == 801;
    }

    private boolean isLoginExpired(String json) {
        return codeOf(json) == 802;
    }

    /**
     * The envelope's code, or -1 when the body is empty or not JSON (an image, an HTML error page).
     */
    private int codeOf(String json) {
        try {
            ModelResponse modelResponse = new Gson().fromJson(json, ModelResponse.class);
            return modelResponse != null ? modelResponse.getCode() : -1;
        } catch (JsonParseException e) {
            return -1;
        }
    }

    /**
     * 同步请求方式，获取最新的Token
     */
    private ModelResponse<JsonObject> getNewToken() throws IOException {
        ModelResponse<JsonObject> modelResponse;
        // loginType picks the way to log in again: 0 resends the stored user name and password, 1
        // resends the stored token with MyApplication.language, and any other value fails at once
        // with 801.
        if (loginType == 0) {
            String userName = helper.getString("userName");
            String passWord = helper.getString("passWord");
            Map<String, String> params = new HashMap<String, String>();
            params.put("userName", userName);
            params.put("password", passWord);
            retrofit2.Call<ModelResponse<JsonObject>> modelResponseCall = DataManager.getInstance().loginCall(params);
            // execute() blocks the thread running this interceptor until the login call returns;
            // the call goes through a client that also carries a BaseInterceptor. body() is null
            // for an unsuccessful HTTP status, and the check below turns that into 801.
            modelResponse = modelResponseCall.execute().body();
            if (modelResponse != null && modelResponse.getCode() == 0) {
                Constants.loginOKCaseInfo(userName, passWord, modelResponse.getData(), 0, "");
                // Once the new login entity is stored, later requests pick up its access token in
                // the first step of intercept.
                MyApplication.setLoginEntit(modelResponse.getData());
            }
            Log.e("", "getNewToken: TOKEN过期--账号登陆刷新");
        } else if (loginType == 1) {
            String token = helper.getString("token");
            Map<String, String> params = new HashMap<String, String>();
            params.put("token", token);
            params.put("lan", MyApplication.language);
            retrofit2.Call<ModelResponse<JsonObject>> modelResponseCall = DataManager.getInstance().loginByTokenCall(params);
            modelResponse = modelResponseCall.execute().body();
            if (modelResponse != null && modelResponse.getCode() == 0) {
                Constants.loginOKCaseInfo(null, null, modelResponse.getData(), 1, modelResponse.getData().getJsonObject().getToken());
                MyApplication.setLoginEntit(modelResponse.getData());
            }
            Log.e("", "TOKEN过期-登陆刷新");
        } else {
            modelResponse = new ModelResponse<>();
            modelResponse.setCode(801); // 当TOKEN过期刷新失败，需要手动重新登陆
            Log.e("", "TOKEN过期--验证码登陆重置");
        }
        // A null result from either call becomes 801, so intercept treats it as a failed refresh
        // and sends the restart broadcast.
        if (modelResponse == null) {
            modelResponse = new ModelResponse<>();
            modelResponse.setCode(801);
        }
        return modelResponse;
    }


}
