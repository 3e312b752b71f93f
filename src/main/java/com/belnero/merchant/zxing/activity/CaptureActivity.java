/*
 * Runs a QR scan screen. The camera opens only once the permission is held, the preview surface
 * exists and no code has been handled yet. While no other decode is in flight, each preview frame
 * goes to a background HandlerThread, and a found text is posted back to the main thread.
 * onDecoded acts on that text once: distribute mode opens the user's hand-out screen, and
 * settlement mode sends it to SettlementPresenter, whose answer arrives in getQrcodeResult or
 * showError. The decoding flag is shared between the two threads, and handled stops further frames
 * and camera restarts.
 */
package com.belnero.merchant.zxing.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.belnero.merchant.R;
import com.belnero.merchant.model.CouponResultBean;
import com.belnero.merchant.model.UserBean;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.home.AllCouponActivity;
import com.belnero.merchant.ui.home.GenerateMealCouponsActivity;
import com.belnero.merchant.ui.home.presenter.SettlementPresenter;
import com.belnero.merchant.ui.home.statistics.CreditsExchangeActivity;
import com.belnero.merchant.ui.home.statistics.DistributeDetialsActivity;
import com.belnero.merchant.ui.home.view.SettlementView;
import com.belnero.merchant.utils.PageAnimationUtil;
import com.belnero.merchant.utils.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * QR scanner. It asks for the camera, decodes the preview frames off the main thread and acts on
 * the first code found: "distribute" opens the hand-out screen for the scanned user, "settlement"
 * checks the scanned coupon as the manual "qr_use" entry does and opens its redeem screen.
 */
public class CaptureActivity extends BaseActivity<SettlementPresenter> implements SettlementView,
        SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TYPE_DISTRIBUTE = "distribute";
    private static final String TYPE_SETTLEMENT = "settlement";

    private String type;
    private SurfaceHolder surfaceHolder;
    private boolean hasSurface;
    private boolean hasPermission;
    private Camera camera;
    private Camera.Size previewSize;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One reader serves every decode; all decodes run in turn on the single decode thread.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * volatile because the preview callback sets it and the decode thread clears it.
     */
    private volatile boolean decoding;
    /**
     * Set once a code is acted on; after that, frames are dropped and the camera is not reopened.
     */
    private boolean handled;
    /**
     * The cleaned scanned text, kept so getQrcodeResult can send it along as token.
     */
    private String scanText;

    /**
     * @param type "distribute" or "settlement"
     */
    public static void startActivity(Context context, String type) {
        Intent intent = new Intent(context, CaptureActivity.class);
        // Read back as the type field in initView and directly in setRightTitle.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int setmContentView() {
        return R.layout.base_capture;
    }

    @Override
    protected SettlementPresenter getmPresenter() {
        return new SettlementPresenter(this, this);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.base_capture_title);
    }

    /**
     * In settlement mode the code can also be typed in.
     */
    @Override
    public String setRightTitle() {
        // Null leaves the right title empty in distribute mode.
        return TYPE_SETTLEMENT.equals(getIntent().getStringExtra("type")) ? getResources().getString(R.string.base_capture_enter_code) : null;
    }

    @Override
    protected View.OnClickListener getClickRightTitle() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreditsExchangeActivity.startActivity(getContext(), "qr_use");
                PageAnimationUtil.right_left(getContext());
                // The scan screen closes as the manual entry screen opens.
                finish();
            }
        };
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // With only QR_CODE in the hints, other barcode kinds are not reported.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        reader.setHints(hints);
        // Decoding runs here, so the preview callback does not wait for it.
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());

        SurfaceView surfaceView = findViewById(R.id.base_capture_preview);
        surfaceHolder = surfaceView.getHolder();
        // The surface callbacks keep hasSurface current and start or stop the camera.
        surfaceHolder.addCallback(this);

        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // This grant and surfaceCreated may arrive in either order; whichever
                        // comes second opens the camera.
                        hasPermission = true;
                        startCamera();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        ToastUtils.showShort(getResources().getString(R.string.app_jujue_quanxian));
                        // Without the camera the screen has nothing to do and closes.
                        finish();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera that onPause released; does nothing until the permission and the
        // surface are both in place.
        startCamera();
    }

    @Override
    protected void onPause() {
        // The camera is released whenever the screen leaves the front.
        stopCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        stopCamera();
        if (decodeThread != null) {
            // quit drops any decodes still queued; a result posted earlier still reaches
            // onDecoded, whose isFinishing check ignores it.
            decodeThread.quit();
        }
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        // A preview needs its surface, so the camera is released here and reopened by the next
        // surfaceCreated.
        stopCamera();
    }

    /**
     * Opens the back camera once the permission is held, the surface exists and the screen is in
     * front.
     */
    private void startCamera() {
        // The camera != null check lets permission, resume and surface callbacks all call this
        // without opening the camera twice.
        if (!hasPermission || !hasSurface || camera != null || handled || isFinishing()) {
            return;
        }
        try {
            // With no id, Camera.open opens the first back-facing camera and returns null when the
            // device has none.
            camera = Camera.open();
            if (camera == null) {
                ToastUtils.showShort(getResources().getString(R.string.base_capture_camera_error));
                return;
            }
            camera.setPreviewDisplay(surfaceHolder);
            camera.setDisplayOrientation(getDisplayOrientation());
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous focus is set only when supported; otherwise the default parameters stay.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            // The size is read after the parameters are set, so decode gets the real frame width
            // and height.
            previewSize = camera.getParameters().getPreviewSize();
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // A failure at any step releases whatever was opened.
            stopCamera();
            ToastUtils.showShort(getResources().getString(R.string.base_capture_camera_error));
        }
    }

    private void stopCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private int getDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(0, info);
        int degrees = 0;
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras are mirrored; with orientation 270 and rotation 90, (270 + 90) % 360
            // is 0, so the result is 0.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // A back camera mounted at 90 on a device in natural rotation gives 90.
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * Frames arriving while one is being decoded are dropped.
     */
    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (handled || decoding || data == null || previewSize == null) {
            return;
        }
        final int width = previewSize.width;
        final int height = previewSize.height;
        // The first width * height bytes of an NV21 frame are its luminance plane, so a shorter
        // buffer cannot be read.
        if (data.length < width * height) {
            return;
        }
        // Set before posting so frames arriving meanwhile are dropped; it is cleared only when
        // nothing is found, since a found code ends scanning.
        decoding = true;
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, width, height);
                if (text == null) {
                    decoding = false;
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onDecoded(text);
                    }
                });
            }
        });
    }

    /**
     * Reads the luminance plane of an NV21 frame; null when it holds no code.
     */
    private String decode(byte[] data, int width, int height) {
        // The source covers the whole frame in sensor orientation, without a crop or a horizontal
        // flip.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            return reader.decodeWithState(bitmap).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // The reader's state is reset after every attempt, found or not.
            reader.reset();
        }
    }

    private void onDecoded(String text) {
        if (handled || isFinishing()) {
            return;
        }
        // Set before any routing, so a second posted result returns early.
        handled = true;
        stopCamera();
        if (TYPE_DISTRIBUTE.equals(type)) {
            DistributeDetialsActivity.startActivity(getContext(), text);
            PageAnimationUtil.right_left(getContext());
            finish();
        } else if (TYPE_SETTLEMENT.equals(type)) {
            // Spaces are removed before the lookup, and the same text is later sent as the token.
            scanText = text.replaceAll(" ", "").trim();
            // The answer comes back through getQrcodeResult or showError, and both close the
            // screen.
            mPresenter.scanInfo(scanText);
        } else {
            // An unknown type just closes the screen.
            finish();
        }
    }

    /**
     * Same routing as CreditsExchangeActivity's "qr_use" result; the scanned code goes along as
     * "token" for the deduction.
     */
    @Override
    public void getQrcodeResult(CouponResultBean couponResultBean) {
        if (couponResultBean != null && couponResultBean.getTicket() != null) {
            int category = couponResultBean.getTicket().getTicket_category();
            Class<?> target = null;
            // Categories 1 and 3 to 6 open the general coupon screen and 2 opens the meal screen;
            // any other category opens nothing.
            switch (category) {
                case 1:
                case 3:
                case 4:
                case 5:
                case 6:
                    target = AllCouponActivity.class;
                    break;
                case 2:
                    target = GenerateMealCouponsActivity.class;
                    break;
            }
            if (target != null) {
                startActivity(new Intent(this, target).putExtra("config_type", "deduction")
                        .putExtra("ticket_category", category)
                        .putExtra("ticket_id", couponResultBean.getTicket().getId())
                        .putExtra("token", scanText));
                PageAnimationUtil.right_left(getContext());
            }
        } else {
            ToastUtils.showShort(getResources().getString(R.string.base_capture_no_coupon));
        }
        // The screen closes whatever the result, so scanning again means opening it again.
        finish();
    }

    @Override
    public void getdistributeInfo(UserBean userBean) {
    }

    @Override
    public void showProgressDialog() {
        // The isShowing check keeps repeated calls from showing the dialog twice.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        // Dismisses only a dialog that is showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(String error) {
        // An empty message falls back to the generic network error text, and the screen then
        // closes.
        ToastUtils.showShort(TextUtils.isEmpty(error) ? getResources().getString(R.string.NET_ERROR_MSG) : error);
        finish();
    }
}
