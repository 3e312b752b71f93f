/*
 * Wraps Glide image requests in static helpers. Each helper builds a RequestOptions with a
 * placeholder, an error image, a transformation and cache choices, then loads a String URL, a Uri
 * or a File into an ImageView through Glide.with(context), so the request follows that context's
 * lifecycle. Several helpers first pass the URL through isHasHttp, which turns a relative path
 * into a full address and turns null or empty into an empty string. rsBlur blurs a Bitmap in place
 * with RenderScript, and the last two methods clear Glide's disk or memory cache. No state is kept
 * between calls.
 */
package com.belnero.merchant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.belnero.merchant.R;
import com.belnero.merchant.view.GlideCircleTransformWithBorder;
import com.belnero.merchant.view.GlideRoundTransform;

import java.io.File;

public class GlideUtils {

    //加载普通图片
    public static void loadImageView(Context mContext, String url, ImageView imageView) {
        // No RequestOptions are applied, so there is no placeholder or error drawable, and the url
        // is loaded as given.
        Glide.with(mContext).
                load(url).into(imageView);
    }

    //加载普通图片
    public static void loadImageView(Context mContext, Uri url, ImageView imageView) {
        Glide.with(mContext).
                load(url).into(imageView);
    }

    /**
     * Corners are rounded by round pixels through RoundedCorners. The banner fallback image is
     * both the placeholder and the error image, and the url is not passed through isHasHttp.
     */
    public static void loadImageViewRoundTransform(Context mContext, String url, ImageView imageView, int round) {
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(round))
                .placeholder(R.mipmap.home_error_banner_bg) //占位图
                .error(R.mipmap.home_error_banner_bg); //错误图

        Glide.with(mContext).
                load(url).
                apply(options).into(imageView);
    }

    /**
     * Works like the four-argument form, except that a colour resource is the placeholder. A flat
     * colour shows while loading, and the banner image shows only on failure.
     */
    public static void loadImageViewRoundTransform(Context mContext, String url, ImageView imageView, int round, int options) {
        RequestOptions rOptions = new RequestOptions()
                .transform(new RoundedCorners(round))
                .placeholder(R.color.pop_bg)
                .error(R.mipmap.home_error_banner_bg);
        Glide.with(mContext).load(url).apply(rOptions).into(imageView);
    }

    //图片加载圆角
    public static void loadImageViewRoundTransform(Context mContext, Uri url, ImageView imageView, int round) {
        // Here round is not the corner radius. It goes through DensityUtil.dp2px and is used for
        // both override width and height, so the image is decoded to a square of that size. The
        // corner radius is a fixed 6 px.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6))
                .override(DensityUtil.dp2px(mContext, round), DensityUtil.dp2px(mContext, round))
                .placeholder(R.mipmap.home_error_banner_bg) //占位图
                .error(R.mipmap.home_error_banner_bg); //错误图

        Glide.with(mContext).
                load(url).
                apply(options).into(imageView);
    }

    //加载圆形图片
    public static void loadImageViewCircularWithBorder(Context mContext, String url, ImageView imageView, float borderWidth) {
        // borderWidth is handed to GlideCircleTransformWithBorder, and skipMemoryCache(false)
        // keeps the memory cache in use. The url goes through isHasHttp, so a relative path gets
        // the image host and null becomes an empty string.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_haed_pic_n) //占位图
                .transform(new GlideCircleTransformWithBorder(borderWidth))
                .error(R.mipmap.default_haed_pic_n)//错误图
                .dontAnimate()
                .skipMemoryCache(false);
        Glide.with(mContext)
                .load(isHasHttp(url))
                .apply(options)
                .into(imageView);
    }

    //加载圆形图片
    public static void loadImageViewCircular(Context mContext, String url, ImageView imageView) {
        // Same request as loadImageViewCircularWithBorder, with a border width of 0f.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_haed_pic_n) //占位图
                .transform(new GlideCircleTransformWithBorder(0f))
                .error(R.mipmap.default_haed_pic_n)//错误图
                .dontAnimate()
                .skipMemoryCache(false);
        Glide.with(mContext)
                .load(isHasHttp(url))
                .apply(options)
                .into(imageView);
    }

    /**
     * No circle transform is applied here: the image is only center-cropped. The caller's drawable
     * resource id serves as both placeholder and error image.
     */
    public static void loadImageViewCircular(Context mContext, String url, ImageView imageView, int defaultImg) {
        RequestOptions roundOptions = new RequestOptions()
                .placeholder(defaultImg) //占位图
                .error(defaultImg)//错误图
                .centerCrop();
        Glide.with(mContext)
                .load(url)
                .apply(roundOptions)
                .into(imageView);
    }


    /**
     * Plain load with the banner fallback image as placeholder and error image, and no transform
     * or crop.
     */
    public static void loadImageViewMyCus(Context mContext, String url, ImageView imageView) {
        RequestOptions roundOptions = new RequestOptions()
                .placeholder(R.mipmap.home_error_banner_bg) //占位图
                .error(R.mipmap.home_error_banner_bg);//错误图
        Glide.with(mContext)
                .load(url)
                .apply(roundOptions)
                .into(imageView);
    }


    /**
     * Blurs resource in place: the output allocation is copied back over the input bitmap, so the
     * returned Bitmap is the same object the caller passed. Element.U8_4 means four 8-bit
     * channels, matching an ARGB_8888 bitmap. ScriptIntrinsicBlur accepts a radius only above 0
     * and up to 25.
     */
    public static Bitmap rsBlur(Context mContext, Bitmap resource, int radius) {


        RenderScript rs = RenderScript.create(mContext);

        Allocation overlayAlloc = Allocation.createFromBitmap(rs, resource);

        // A second allocation of the same type is needed because the blur reads overlayAlloc and
        // writes into outAlloc.
        Allocation outAlloc = Allocation.createTyped(rs, overlayAlloc.getType());

        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        blur.setInput(overlayAlloc);

        blur.setRadius(radius);

        blur.forEach(outAlloc);

        outAlloc.copyTo(resource);

        // The RenderScript context is released only after copyTo has put the blurred pixels back
        // into the bitmap.
        rs.destroy();

        return resource;

    }


    /**
     * Rounds through GlideRoundTransform with size. DiskCacheStrategy.ALL caches both the source
     * and the transformed image on disk, and the image fades in over 300 ms. Only an error image
     * is set, so nothing shows while loading.
     */
    public static void loadImageViewTransform(Context mContext, String url, ImageView imageView, int corner, int size) {
        RequestOptions rOptions = new RequestOptions()
                .error(R.mipmap.default_face_icon)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .transform(new GlideRoundTransform(mContext, size));
        Glide.with(mContext).load(isHasHttp(url))
                .apply(rOptions)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .into(imageView);
    }

    /**
     * Same as the int overload, except the Drawable is the placeholder and no error image is set.
     */
    public static void loadImageViewTransform(Context mContext, String url, ImageView imageView, Drawable corner, int size) {
        RequestOptions rOptions = new RequestOptions()
                .placeholder(corner)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .transform(new GlideRoundTransform(mContext, size));
        Glide.with(mContext).load(isHasHttp(url))
                .apply(rOptions)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .into(imageView);
    }

    /**
     * Crops to a circle with Glide's CircleCrop and uses the same photo error image as placeholder
     * and error image. The image fades in over 300 ms.
     */
    public static void loadImageViewCircleCropT(Context mContext, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.photo_error_pic_pon)
                .error(R.mipmap.photo_error_pic_pon)
                .dontAnimate()
                .transform(new CircleCrop())
                .skipMemoryCache(false);
        Glide.with(mContext)
                .load(isHasHttp(url))
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .into(imageView);
    }

    /**
     * No transform is applied, so the image keeps its own shape; the default face icon covers
     * loading and failure.
     */
    public static void loadImageViewCircleCropM(Context mContext, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_face_icon)
                .error(R.mipmap.default_face_icon)
                .dontAnimate();
        Glide.with(mContext)
                .load(isHasHttp(url))
                .apply(options)
                .into(imageView);
    }

    /**
     * Rounds with GlideRoundTransform at a fixed 10 and has no placeholder or error image. The url
     * is not passed through isHasHttp, so it must already be a complete address.
     */
    public static void loadImageViewCircleCropB(Context mContext, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .transform(new GlideRoundTransform(mContext, 10));
        Glide.with(mContext)
                .load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .into(imageView);
    }

    /**
     * Same as loadImageViewCircleCropB, but with the value 8 and the default face icon for loading
     * and failure.
     */
    public static void loadImageViewCircleCropL(Context mContext, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_face_icon)
                .error(R.mipmap.default_face_icon)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .transform(new GlideRoundTransform(mContext, 8));
        Glide.with(mContext)
                .load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .into(imageView);
    }


    /**
     * 加载居中裁剪的图片
     * @param context
     * @param file
     * @param imageView
     */
    public static void loadImg(Context context, File file, ImageView imageView) {
        // Loads a local File, scaled to fill the view and cropped at the centre.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.default_error)
                .error(R.mipmap.default_error)
                .centerCrop();
        Glide.with(context).load(file).apply(requestOptions).into(imageView);
    }

    /**
     * 加载居中裁剪的图片
     * @param context
     * @param imgurl
     * @param imageView
     */
    public static void loadImg(Context context, String imgurl, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.default_face_icon)
                .error(R.mipmap.default_face_icon)
                .centerCrop();
        Glide.with(context).load(imgurl).apply(requestOptions).into(imageView);
    }

    /**
     * Returns url unchanged when it is longer than four characters and starts with "http", which
     * covers both http and https. Any other non-empty value is appended to a fixed image host, so
     * "/goods/1.jpg" becomes host + "/goods/1.jpg". The bare "http" is prefixed too, because it is
     * only four characters long. Null or empty gives "" rather than the bare host.
     */
    public static String isHasHttp(String url) {
        String imageUr = "";
        if (url != null && url.length() > 0) {
            if (url.length() > 4 && url.substring(0, 4).contains("http")) {
                return url;
            } else {
                return "http://image.shop.example" + url;
            }
        } else
            return imageUr;
    }

    public static void GuideClearDiskCache(Context mContext) {

        // Glide runs clearDiskCache only off the main thread and throws when it is called on the
        // main thread, so callers need a background thread.
        Glide.get(mContext).clearDiskCache();
    }

    public static void GuideClearMemory(Context mContext) {

        // clearMemory, by contrast, must be called on the main thread.
        Glide.get(mContext).clearMemory();
    }
}
