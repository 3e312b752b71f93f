/*
 * Crops each bitmap to a circle with Glide's circleCrop and, when the border width is positive,
 * strokes a white ring just inside its edge on that same bitmap. Equality, hash and disk-cache key
 * all come from the class ID plus the border width, so instances with equal widths share cached
 * results and different widths keep separate entries.
 */
package com.belnero.merchant.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Circle crop with a white ring of the given width in pixels along the edge; 0 draws no ring.
 */
public class GlideCircleTransformWithBorder extends BitmapTransformation {

    private static final String ID = "com.belnero.merchant.view.GlideCircleTransformWithBorder";
    /**
     * Encoded once with Glide's CHARSET so that updateDiskCacheKey does not encode the ID again on
     * every call.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final float borderWidth;
    private final Paint borderPaint;

    public GlideCircleTransformWithBorder(float borderWidth) {
        this.borderWidth = borderWidth;
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(Color.WHITE);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        if (borderWidth > 0) {
            float size = Math.min(circle.getWidth(), circle.getHeight());
            // A stroke is centred on its path, so half the side minus half the stroke keeps the
            // whole ring inside the bitmap; for example, size 100 and width 4 give r = 48, and the
            // ring covers radii 46 to 50.
            float r = (size - borderWidth) / 2f;
            // Draws straight onto the cropped bitmap, so no second bitmap is taken from the pool.
            new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, r, borderPaint);
        }
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransformWithBorder
                && ((GlideCircleTransformWithBorder) o).borderWidth == borderWidth;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(borderWidth);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The width goes in as its 4 float bytes, so widths such as 2.0 and 2.5 give different
        // keys.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(borderWidth).array());
    }
}
