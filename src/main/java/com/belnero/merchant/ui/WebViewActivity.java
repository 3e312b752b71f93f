package com.belnero.merchant.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.ui.login.LoginActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class WebViewActivity extends BaseActivity {
    WebView webView;

    /**
     * Packs the page address and the title under the "url" and "title" keys, which onCreate reads
     * back.
     */
    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_web_view;
    }

    @Override
    protected BasePresenter getmPresenter() {
        // No presenter is used; the page needs no data beyond the Intent extras.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        //设置WebView支持缩放功能
        settings.setSupportZoom(true);
//设置WebView显示缩放按钮
        settings.setBuiltInZoomControls(true);
//设置页面缩放到合适的大小
        settings.setUseWideViewPort(true);//适应屏幕
        settings.setLoadWithOverviewMode(true);

        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);
        // If the Intent has no "url" extra, getStringExtra returns null here.
        webView.loadUrl(getIntent().getStringExtra("url"));

        // mtitle can be null, so each write to it is guarded.
        if (mtitle != null) {
            mtitle.setText(getIntent().getStringExtra("title"));
        }
        // Replaces the plain client set above, so link navigation in the page goes through this
        // override from here on.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("webview", "shouldOverrideUrlLoading: " + url);
                String decodeURL = url;

                try {
                    // Decoding first means percent-encoded links still match the plain scheme
                    // strings below. UTF-8 is always supported by Java, so the encoding catch does
                    // not run in practice. A malformed escape leaves the link undecoded.
                    decodeURL = URLDecoder.decode(url, "UTF-8");

                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
                // An exact match is needed. Returning true consumes the link, so the WebView never
                // tries to load the custom scheme, and a user who is already logged in sees
                // nothing happen.
                if (decodeURL.equals("employer://toService")) {
                    if (!MyApplication.isLogined) {
                        startActivity(new Intent(WebViewActivity.this, LoginActivity.class).putExtra("login", "loginType"));
                    }
                    return true;
                }
                // A substring match, so the scheme can appear anywhere in the decoded URL.
                if (decodeURL.contains("employer://explain")) {
                    // the page title is carried after the second '?'
                    String[] split = decodeURL.split("\\?");
                    if (mtitle != null) {
                        if (split.length > 2 && !TextUtils.isEmpty(split[2])) {
                            mtitle.setText(split[2]);
                        }
                    }
                    // Returning false lets the WebView go on with its own handling of the URL.
                    return false;
                }

                return false;
            }
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public String setTitle() {
        // Returns an empty title because the real title is set in onCreate from the "title" extra.
        return "";
    }

    @Override
    public View.OnClickListener setBack() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    // Going back resets the title to the extra, which undoes any change made by an
                    // explain link.
                    if (mtitle != null)
                        mtitle.setText(getIntent().getStringExtra("title"));
                } else {
                    finish();
                }
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is taken over only while there is history to go back through. Otherwise it falls
        // through to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            if (mtitle != null)
                mtitle.setText(getIntent().getStringExtra("title"));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
