package com.belnero.merchant.utils;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpUtils {

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Asynchronous GET; the callback runs on OkHttp's thread, not the main thread.
     */
    public static void sendOkHttpRequest(String url, Callback callback) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(callback);
    }
}
