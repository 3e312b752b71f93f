/*
 * Plays the video whose location arrives in the "path" intent extra, shows a standard media
 * controller, and closes the screen once playback completes.
 */
package com.belnero.merchant.ui.home;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.MediaController;

import com.belnero.merchant.R;
import com.belnero.merchant.utils.MyVideoView;

/*
 * 播放视频
 * */
public class PlayVideoActivity extends Activity {

    private MyVideoView videoView;
    /**
     * Read from the intent in onCreate, before play() parses it into a Uri.
     */
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        videoView = findViewById(R.id.video);
        Button play = findViewById(R.id.play_video);
        path = getIntent().getStringExtra("path");
        play();
        // play() has already started playback, so the play button is hidden.
        play.setVisibility(View.GONE);
    }

    private void play() {
        //加载指定的视频文件
        Uri uri = Uri.parse(path);
        videoView.setVideoURI(uri);
        //创建MediaController对象
        MediaController mediaController = new MediaController(this);
        //VideoView与MediaController建立关联
        videoView.setMediaController(mediaController);
        //开始播放
        videoView.start();
        //设置播放监听事件
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Starts playback again once the media is prepared and turns looping off, so the
                // completion listener can fire.
                mediaPlayer.start();
                mediaPlayer.setLooping(false);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Reaching the end of the video closes the activity.
                finish();
            }
        });
    }

}
