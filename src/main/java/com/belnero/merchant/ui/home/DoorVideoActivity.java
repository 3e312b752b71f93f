/*
 * Lets the merchant pick one door video, upload it with DoorPhotoPresenter's sendVideo and preview
 * it with play and delete controls. strFile is the one piece of state that drives the screen. When
 * it is empty, the add tile opens the picker. When it is set, the tile opens PlayVideoActivity and
 * save returns it as "path_video". After a pick, strFile holds the local file path until sendPic
 * replaces it with the presenter's value. An upload error reported through senPicError resets the
 * screen to the empty "0/1" state.
 */
package com.belnero.merchant.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belnero.merchant.R;
import com.belnero.merchant.photo.SelectModel;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.home.presenter.DoorPhotoPresenter;
import com.belnero.merchant.ui.home.view.DoorPhotoView;
import com.belnero.merchant.utils.ListUtil;
import com.belnero.merchant.utils.ToastUtils;
import com.belnero.merchant.utils.Utils;
import com.belnero.merchant.video.VideoPickerIntent;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for choosing one door video, which is uploaded through DoorPhotoPresenter; its address
 * is returned to the caller as "path_video".
 */
public class DoorVideoActivity extends BaseActivity<DoorPhotoPresenter> implements DoorPhotoView {
    /**
     * Extra key under which onActivityResult reads the picker's result list.
     */
    public static final String EXTRA_RESULT = "select_result";
    /**
     * Request code for the video picker, matched in onActivityResult.
     */
    public static final int SMALL_VIDEO = 10003;
    @BindView(R.id.btn_commit)
    TextView btn_commit;
    /**
     * Current video: the local path, the presenter's value or the incoming extra; null or empty
     * means no video is set.
     */
    String strFile;
    @BindView(R.id.add_pic)
    ImageView add_pic;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.item_bt)
    ImageView item_bt;
    @BindView(R.id.tv_number)
    TextView tv_number;
    private ArrayList<String> picUrl = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected DoorPhotoPresenter getmPresenter() {
        return new DoorPhotoPresenter(this, this);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.home_shop_opening_door_video);
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_door_video_page;
    }

    @Override
    public void initView() {
        btn_commit.setText(getResources().getString(R.string.btn_save));
        initGridView();
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving is refused while no video is set, and a toast is shown instead.
                if (!TextUtils.isEmpty(strFile)) {
                    Intent intent = new Intent(DoorVideoActivity.this, ShopOpeningEditActivity.class);
                    intent.putExtra("path_video", strFile);
                    setResult(RESULT_OK, intent);

                    finish();
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.door_update_video));
                }


            }
        });

        // A video passed in by the caller is shown as already chosen, with a thumbnail built from
        // its path and the counter at "1/1"; it is not uploaded again.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("path_video"))) {

            iv_play.setVisibility(View.VISIBLE);
            item_bt.setVisibility(View.VISIBLE);
            strFile = getIntent().getStringExtra("path_video");
            add_pic.setImageBitmap(Utils.getVideoThumb(strFile));
            tv_number.setText("1/1");
        }
    }

    @Override
    public void sendPic(String id, int backSend) {
        // Replaces the local path stored in onActivityResult with the presenter's value, which is
        // what save then returns.
        strFile = id;
    }

    @Override
    public void senPicError(int backSend) {
        // A failed upload also drops the local path, so save cannot return a video that was never
        // uploaded.
        clearVideo();
    }

    /**
     * Resets state and views together; strFile must be cleared for the add tile to open the picker
     * again instead of the player.
     */
    private void clearVideo() {
        strFile = null;
        iv_play.setVisibility(View.GONE);
        item_bt.setVisibility(View.GONE);
        add_pic.setImageBitmap(null);
        tv_number.setText("0/1");
    }

    private void initGridView() {
        add_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(strFile)) {
                    VideoPickerIntent intent = new VideoPickerIntent(DoorVideoActivity.this);
                    // Asks the picker for a single selection with a limit of 1.
                    intent.initData(SelectModel.SINGLE, true, 1, picUrl);
                    startActivityForResult(intent, SMALL_VIDEO);
                } else {
                    Intent intent = new Intent(DoorVideoActivity.this, PlayVideoActivity.class);
                    intent.putExtra("path", strFile);
                    startActivity(intent);
                }

            }
        });
        item_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearVideo();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == SMALL_VIDEO) {
            // The picker returns its choice as a string list under EXTRA_RESULT, and only the
            // first entry is used.
            List<String> list = data.getStringArrayListExtra(EXTRA_RESULT);
            if (!ListUtil.isEmpty(list)) {
                strFile = list.get(0);
                // The upload starts with backSend 0, while the preview is built from the local
                // file right away, before any reply arrives.
                mPresenter.sendVideo(this, strFile, 0);

                iv_play.setVisibility(View.VISIBLE);
                item_bt.setVisibility(View.VISIBLE);
                add_pic.setImageBitmap(Utils.getVideoThumb(strFile));
                tv_number.setText(list.size() + "/1");
            }
        }
    }
}
