/*
 * Runs once per process before any screen. It picks the language code sent to the server, starts
 * the language library, and has AppManager track every activity through lifecycle callbacks. It
 * also registers a receiver for the app's restart broadcast, which wipes the saved login and
 * reopens the login screen in a new task. The other statics hold login state shared across the app
 * until the process ends.
 */
package com.belnero.merchant;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.belnero.merchant.global.AppManager;
import com.belnero.merchant.global.Constants;
import com.belnero.merchant.global.SPHelper;
import com.belnero.merchant.model.JsonObject;
import com.belnero.merchant.ui.login.LoginActivity;
import com.finddreams.languagelib.MultiLanguageUtil;

import java.util.Locale;

public class MyApplication extends Application {

    private static MyApplication myApplication;
    private static JsonObject loginEntit;
    /**
     * Sent to the server as "lan": "zh_CN" or "en_US".
     */
    public static String language = "en_US";
    public static boolean isLogined;
    public static long createTime;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so code that reaches the app through getMyApplication(), such as
        // Constants.ClearInfo, has a context to use.
        myApplication = this;
        // SPHelper keeps the choice in lower case ("zh_cn"); with no choice the device's language decides.
        String appLanguage = new SPHelper(this, "fileUser").getAppLanguage();
        if (TextUtils.isEmpty(appLanguage)) {
            appLanguage = Locale.getDefault().getLanguage();
        }
        // Only a value starting with "zh" picks Chinese: a saved "zh_cn" or a device "zh" gives
        // "zh_CN", while "fr" or "en_us" gives "en_US".
        language = appLanguage.startsWith("zh") ? "zh_CN" : "en_US";
        MultiLanguageUtil.init(this);
        // Activities created from here on are added to AppManager's list and removed when
        // destroyed, and that list is what AppExit finishes; the other callbacks do nothing.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }
        });
        // BaseInterceptor sends this when the session has ended (802) or could not be renewed.
        BroadcastReceiver restartReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Constants.ClearInfo();
                // NEW_TASK is needed to start an activity from a non-activity context, and
                // CLEAR_TASK drops the screens already open so Back cannot return to them;
                // ClearInfo runs first so isLogined is already false.
                startActivity(new Intent(context, LoginActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        };
        IntentFilter restartFilter = new IntentFilter("com.belnero.merchant.restart");
        // From Android 13 a receiver registered at run time must declare whether it is exported;
        // NOT_EXPORTED admits only this app's broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(restartReceiver, restartFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(restartReceiver, restartFilter);
        }
    }

    public static MyApplication getMyApplication() {
        return myApplication;
    }

    public static JsonObject getLoginEntit() {
        return loginEntit;
    }

    public static void setLoginEntit(JsonObject loginEntit) {
        MyApplication.loginEntit = loginEntit;
    }

    public static long getCreateTime() {
        return createTime;
    }

    public static void setCreateTime(long createTime) {
        MyApplication.createTime = createTime;
    }
}
