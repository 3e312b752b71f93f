/*
 * Shows a SurfaceView preview above a horizontal progress bar and records from the camera into an
 * .mp4. Creating the surface opens the camera and starts the preview; destroying it stops any
 * recording and releases the camera. record() stops any earlier recording, makes a new file, sets
 * up a MediaRecorder on the unlocked camera, and then posts mTick once a second until MAX_TIME is
 * reached. stop() and releaseRecord() free the recorder and relock the camera, so the same camera
 * serves the next recording.
 */
package com.belnero.merchant.view;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belnero.merchant.R;
import com.belnero.merchant.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Back-camera preview with a progress bar below it. record() writes an .mp4 with sound until
 * stop() or until MAX_TIME seconds have passed, when the listener is told.
 */
public class RecordVideo extends LinearLayout implements MediaRecorder.OnErrorListener {

    private static final String TAG = "RecordVideo";

    /**
     * Longest recording in seconds; the video picker turns down longer videos.
     */
    private static final int MAX_TIME = 20;
    /**
     * Used as the recording size when the camera lists no sizes at all.
     */
    private static final int VIDEO_WIDTH = 640;
    private static final int VIDEO_HEIGHT = 480;

    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private ProgressBar mProgressBar;

    private MediaRecorder mMediaRecorder;
    private Camera mCamera;
    private OnRecordFinishListener mOnRecordFinishListener;
    /**
     * Counted up by mTick and mirrored by the progress bar, whose maximum is MAX_TIME.
     */
    private int mTimeCount;
    private File mRecordFile;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // The first tick runs one second after start, so the 20th tick, at about 20 seconds,
            // ends the recording.
            mTimeCount++;
            mProgressBar.setProgress(mTimeCount);
            if (mTimeCount >= MAX_TIME) {
                // Stopping comes before the listener call, so the file is already closed when the
                // listener reads it.
                stop();
                if (mOnRecordFinishListener != null) {
                    mOnRecordFinishListener.onRecordFinish();
                }
            } else {
                // Reposts itself once per second; stop() removes the pending post.
                postDelayed(this, 1000);
            }
        }
    };

    public RecordVideo(Context context) {
        this(context, null);
    }

    public RecordVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSurfaceView = new SurfaceView(context);
        // A height of 0 with weight 1 gives the surface all the height the progress bar leaves
        // free.
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(MAX_TIME);
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                initCamera();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The recorder holds the camera, so it is released before the camera is freed.
                stop();
                freeCameraResource();
            }
        });
    }

    private void initCamera() {
        // The camera is opened once and kept across recordings.
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            Log.e(TAG, "initCamera: " + e);
            return;
        }
        if (mCamera == null) {
            return;
        }
        // Rotates the preview by 90 degrees for portrait, matching the orientation hint given to
        // the recorder.
        mCamera.setDisplayOrientation(90);
        Camera.Parameters params = mCamera.getParameters();
        if (params != null && params.getSupportedFocusModes() != null
                && params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            mCamera.setParameters(params);
        }
        // The preview starts only when the surface is already valid.
        if (mSurfaceHolder.getSurface() != null && mSurfaceHolder.getSurface().isValid()) {
            try {
                mCamera.setPreviewDisplay(mSurfaceHolder);
                mCamera.startPreview();
            } catch (IOException e) {
                Log.e(TAG, "initCamera: " + e);
            }
        }
    }

    private void freeCameraResource() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void createRecordFile() {
        // getExternalFilesDir returns null when external storage is unavailable, so internal
        // storage is used instead.
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = getContext().getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A millisecond timestamp names a new file on each call; earlier files are left on disk.
        mRecordFile = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
    }

    /**
     * The supported video size nearest to 640 wide, or 640x480 when the camera lists none.
     */
    private Camera.Size videoSize() {
        if (mCamera == null) {
            return null;
        }
        Camera.Parameters params = mCamera.getParameters();
        // Only width is compared, and ties keep the earlier size. For example, sizes 1280x720,
        // 720x480 and 320x240 differ from 640 by 640, 80 and 320, so 720x480 wins.
        List<Camera.Size> sizes = params.getSupportedVideoSizes() != null ? params.getSupportedVideoSizes() : params.getSupportedPreviewSizes();
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (best == null || Math.abs(size.width - VIDEO_WIDTH) < Math.abs(best.width - VIDEO_WIDTH)) {
                    best = size;
                }
            }
        }
        return best;
    }

    private void initRecord() throws IOException {
        Camera.Size size = videoSize();
        mMediaRecorder = new MediaRecorder();
        if (mCamera != null) {
            // The camera must be unlocked before MediaRecorder can use it; releaseRecord locks it
            // again.
            mCamera.unlock();
            mMediaRecorder.setCamera(mCamera);
        }
        mMediaRecorder.setOnErrorListener(this);
        mMediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
        // MediaRecorder needs this order: sources, then output format, then size and encoders,
        // then the output file, prepare and start. Any other order throws IllegalStateException,
        // which record() catches.
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        if (size != null) {
            mMediaRecorder.setVideoSize(size.width, size.height);
        } else {
            mMediaRecorder.setVideoSize(VIDEO_WIDTH, VIDEO_HEIGHT);
        }
        mMediaRecorder.setVideoFrameRate(30);
        // 1024 * 1024 = 1,048,576 bits per second.
        mMediaRecorder.setVideoEncodingBitRate(1024 * 1024);
        mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mMediaRecorder.setOrientationHint(90);
        mMediaRecorder.setOutputFile(mRecordFile.getAbsolutePath());
        mMediaRecorder.prepare();
        mMediaRecorder.start();
    }

    public void record(OnRecordFinishListener onRecordFinishListener) {
        mOnRecordFinishListener = onRecordFinishListener;
        // Ends any earlier recording first, so only one recorder exists at a time.
        stop();
        initCamera();
        createRecordFile();
        mTimeCount = 0;
        mProgressBar.setProgress(0);
        try {
            initRecord();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "record: " + e);
            releaseRecord();
            ToastUtils.showShort(getResources().getString(R.string.w_record_failed));
            return;
        }
        // The timer starts only after the recorder has started.
        postDelayed(mTick, 1000);
    }

    /**
     * Ends a recording, if one runs, and keeps the camera for the next one. The file stays.
     */
    public void stop() {
        removeCallbacks(mTick);
        if (mMediaRecorder != null) {
            // Cleared so that an error raised while stopping cannot call stop() again.
            mMediaRecorder.setOnErrorListener(null);
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                // Stopped before any frame was written: the file holds no video.
                Log.e(TAG, "stop: " + e);
            }
        }
        releaseRecord();
    }

    private void releaseRecord() {
        if (mMediaRecorder != null) {
            mMediaRecorder.setOnErrorListener(null);
            mMediaRecorder.release();
            mMediaRecorder = null;
            if (mCamera != null) {
                try {
                    // Locking returns the camera to this class for the preview and the next
                    // recording.
                    mCamera.lock();
                } catch (RuntimeException e) {
                    Log.e(TAG, "releaseRecord: " + e);
                }
            }
        }
    }

    /**
     * Whole seconds recorded so far.
     */
    public int getTimeCount() {
        return mTimeCount;
    }

    /**
     * The file from the latest record() call, or null before the first one.
     */
    public File getmRecordFile() {
        return mRecordFile;
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        Log.e(TAG, "onError: " + what + " " + extra);
        // Ends the recording without calling the finish listener.
        stop();
    }

    public interface OnRecordFinishListener {
        void onRecordFinish();
    }
}
