/*
 * Shows a dialog whose only content is an image spinning about its centre, and runs the spin only
 * while the dialog is started.
 */
package com.belnero.merchant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * Progress dialog: the given image turns in the middle of the screen while the dialog shows. It
 * cannot be dismissed by a tap outside.
 */
public class LoadingDialog extends Dialog {

    private ImageView mImageView;
    private RotateAnimation mRotate;

    public LoadingDialog(Context context, int drawableRes) {
        super(context);
        // Must come before setContentView, because Android refuses to change window features once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mImageView = new ImageView(context);
        mImageView.setImageResource(drawableRes);
        setContentView(mImageView);
        Window window = getWindow();
        if (window != null) {
            // Transparent, so only the spinning image shows and not the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
        // Pivots at half the view's width and height, so the image turns about its own centre.
        mRotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One full turn per second, repeated without end at a constant speed.
        mRotate.setDuration(1000);
        mRotate.setRepeatCount(Animation.INFINITE);
        mRotate.setInterpolator(new LinearInterpolator());
    }

    @Override
    protected void onStart() {
        super.onStart();
        mImageView.startAnimation(mRotate);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the animation when the dialog stops keeps it from running while hidden.
        mImageView.clearAnimation();
    }
}
