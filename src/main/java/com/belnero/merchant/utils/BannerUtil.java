/*
 * Fills a Banner carousel from a list of adverts. Picture URLs go through GlideUtils.isHasHttp and
 * are loaded with Glide, pages turn automatically every three seconds, and a tap on an advert with
 * a non-empty link opens it in WebViewActivity.
 */
package com.belnero.merchant.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.belnero.merchant.R;
import com.belnero.merchant.model.AdvertBean;
import com.belnero.merchant.ui.WebViewActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerUtil {

    /**
     * Milliseconds between pages, passed to setDelayTime.
     */
    private static final int DELAY_TIME = 3000;

    /**
     * Fills the banner with the adverts' pictures and starts paging through them. A tap on an
     * advert that has a link opens it. type 1 is the home banner of display pictures.
     */
    public static void initBanner(final List<AdvertBean> adverts, final Banner banner, int type) {
        // Built in the same order as adverts, so one banner position indexes both lists; the click
        // listener depends on that.
        List<String> images = new ArrayList<>();
        for (AdvertBean advert : adverts) {
            images.add(GlideUtils.isHasHttp(advert.getImage()));
        }
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The error banner picture serves both as placeholder while loading and as the
                // fallback when a load fails.
                Glide.with(context).load((String) path)
                        .apply(new RequestOptions().placeholder(R.mipmap.home_error_banner_bg)
                                .error(R.mipmap.home_error_banner_bg))
                        .into(imageView);
            }
        });
        banner.setImages(images);
        banner.setDelayTime(DELAY_TIME);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position is used directly as an index into adverts.
                String url = adverts.get(position).getUrl();
                if (!TextUtils.isEmpty(url)) {
                    WebViewActivity.startActivity(banner.getContext(), url, "");
                }
            }
        });
        // Called last, after images, loader, delay and listener are all set.
        banner.start();
    }
}
