/*
 * Records a short video while a button is held and returns the recorded file's path to the caller.
 * Pressing the button starts RecordVideo. Releasing it finishes when the recorder's time count is
 * above 1; otherwise it discards the file and stays on screen with a notice. Finishing always goes
 * through a Handler message, whether it comes from the release or from the recorder's own finish
 * callback, and proceeds only while isFinish is true. isFinish is cleared when instance state is
 * saved and set again on resume, so a finish message arriving in between is ignored.
 */
package com.belnero.merchant.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnero.merchant.R;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.utils.ToastUtils;
import com.belnero.merchant.view.RecordVideo;

public class SmallVideoActivity extends BaseActivity implements View.OnTouchListener{

    @BindView(R.id.movieRecorderView)
    RecordVideo mRecorderView;
    @BindView(R.id.bt_racquet)
    Button btRacquet;
    private boolean isFinish = true;/**是否执行finish()操作*/
    private boolean success = false;/**录制是否成功*/
    private int SMALL_VIDEO = 10003;

    @SuppressLint("HandlerLeak")
    private Handler handler=new Handler(){

        @Override
        public void handleMessage(Message msg){
            finishActivity();
        }

    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_smallvideo;
    }

    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initEvent();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){//开始录制
            mRecorderView.record(new RecordVideo.OnRecordFinishListener() {
                @Override
                public void onRecordFinish() {
                    // Covers recordings that end without the button being released.
                    handler.sendEmptyMessage(1);
                }
            });

        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {//停止录制
            // A time count of 1 or less counts as too short: the file is deleted and the recorder
            // stopped, so no path is returned and the user can try again.
            if(mRecorderView.getTimeCount() > 1) {
                handler.sendEmptyMessage(1);
            }else{
                if(mRecorderView.getmRecordFile()!=null){
                    mRecorderView.getmRecordFile().delete();//删除录制的视频文件
                }
                mRecorderView.stop();
                ToastUtils.showShort(getResources().getString(R.string.video_ts));
            }

        }
        // Consuming every event, ACTION_DOWN included, is what keeps the ACTION_UP of the same
        // press coming to this listener.
        return true;
    }

    protected void initEvent() {
        btRacquet.setOnTouchListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        isFinish = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Blocks finishActivity once state is saved, so setResult and finish are not run while the
        // activity is leaving the foreground; the recording is stopped as well.
        isFinish = false;
        mRecorderView.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    private void finishActivity() {
        if(isFinish) {
            // The recorder is stopped before its file path is read and handed back.
            mRecorderView.stop();
            //执行返回操作
            Intent intent = new Intent();
            // The caller reads the absolute path under the key smallvideopath; getmRecordFile()
            // must be non-null at this point.
            intent.putExtra("smallvideopath",mRecorderView.getmRecordFile().getAbsolutePath());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
