/*
 * Lets the merchant pick one shop-door photo, crop it, upload it through DoorPhotoPresenter and
 * hand the uploaded value back to the caller. A picked gallery image passes through
 * onActivityResult twice. First it arrives as a Matisse result, which is turned into a content Uri
 * and sent to the cropper. Then it arrives as the crop result, whose file path goes to sendP. The
 * presenter answers through sendPic, which stores the value in path and mPicList and refreshes the
 * grid and the "n/1" counter. The save button returns path as the "path_door" extra, but only once
 * mPicList holds an entry, either from an upload or from the path passed in.
 */
package com.belnero.merchant.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.belnero.merchant.R;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.adapter.GridImageAdapter;
import com.belnero.merchant.ui.home.presenter.DoorPhotoPresenter;
import com.belnero.merchant.ui.home.view.DoorPhotoView;
import com.belnero.merchant.utils.CropCutUtil;
import com.belnero.merchant.utils.DensityUtil;
import com.belnero.merchant.utils.Helper.FullyGridLayoutManager;
import com.belnero.merchant.utils.ImageAuth;
import com.belnero.merchant.utils.ToastUtils;
import com.belnero.merchant.view.GridDividerItemDecoration;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DoorPhotoActivity extends BaseActivity<DoorPhotoPresenter> implements DoorPhotoView, GridImageAdapter.OnItemClickListener{
    /**
     * Request code that onActivityResult reads as a Matisse gallery pick; the only other
     * successful code it handles is UCrop.REQUEST_CROP.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    @BindView(R.id.grid_view)
    RecyclerView gridView;
    @BindView(R.id.btn_commit)
    TextView btn_commit;
    private GridImageAdapter gridAdapter;
    /**
     * Value handed back to the caller: the presenter's result from sendPic, or the incoming
     * "path_door" extra.
     */
    String path;
    private int maxSel = 1;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    /**
     * Backs both the grid and the counter; a non-empty list is the only condition the save button
     * checks.
     */
    private List<String> mPicList = new ArrayList<>();
    private List<String> result = new ArrayList<>();
    private List<String> dateListPic = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showError(String msg) {

    }
    @Override
    protected DoorPhotoPresenter getmPresenter() {
        return new DoorPhotoPresenter(this,this);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.home_shop_door_phone_title);
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_door_phone_page;
    }
    @Override
    public void initView() {
        btn_commit.setText(getResources().getString(R.string.btn_save));
        initGridView();
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the list is tested, not path, so the extra carries whichever value was
                // stored last.
                if (mPicList!=null&&mPicList.size()>0){
                    Intent intent = new Intent(DoorPhotoActivity.this, ShopOpeningEditActivity.class);
                    intent.putExtra("path_door", path);
                    setResult(RESULT_OK, intent);

                    finish();
                }else {
                    ToastUtils.showShort(getResources().getString(R.string.door_update_ts));
                }


            }
        });

        // A photo passed in by the caller is shown as already present; for example, one path gives
        // the counter "1/1".
        if (!TextUtils.isEmpty(getIntent().getStringExtra("path_door"))){
            path = getIntent().getStringExtra("path_door");
            mPicList.add(path);
            gridAdapter.setList(mPicList);
            tvNumber.setText(mPicList.size() + "/1");
        }
    }

    @Override
    public void sendPic(String id, int backSend) {
        // The presenter's value becomes the returned path, and it is appended to mPicList rather
        // than replacing it.
        path = id;
        mPicList.add(id);
        Log.e("上传图片", "sendPic() returned: " + id);
        gridAdapter.setList(mPicList);
        if (mPicList != null) {
            tvNumber.setText(mPicList.size() + "/1");
        }
    }

    @Override
    public void senPicError(int backSend) {

    }

    private void initGridView() {
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        gridView.setLayoutManager(layoutManager);
        gridView.addItemDecoration(new GridDividerItemDecoration(
                DensityUtil.dp2px(this, 3), getResources().getColor(R.color.white)));
        // The adapter is built over mPicList itself, and setSelectMax(1) limits it to one picture,
        // matching the "/1" shown in the counter.
        gridAdapter = new GridImageAdapter(this, ImageAuth.auth(this, maxSel,mPicList));
        gridAdapter.setList(mPicList);
        gridAdapter.setSelectMax(1);
        gridView.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE) {
                result = Matisse.obtainPathResult(data);
                if (result != null && result.size() > 0) {
                    // Only the first chosen path is used; it is wrapped as a content Uri under the
                    // CropCutUtil.PROVIDER authority before the cropper gets it.
                    Uri sourceUri = FileProvider.getUriForFile(this, CropCutUtil.PROVIDER, new File(result.get(0)));
                   CropCutUtil.startCrop(this,sourceUri);
                } else {
                    Toast.makeText(DoorPhotoActivity.this, getString(R.string.toast_cannot_retrieve_selected_image), Toast.LENGTH_SHORT).show();
                }
            }else if (requestCode == UCrop.REQUEST_CROP) {
                final Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    try {
                        // The cropped file's path is uploaded with backSend 0; a thrown exception
                        // is shown as a long toast and the screen stays open.
                        mPresenter.sendP(this, resultUri.getPath(), 0);
                    } catch (Exception e) {
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        // Checked outside the RESULT_OK branch because a failed crop comes back with this distinct
        // result code.
        if (resultCode == UCrop.RESULT_ERROR) {
            CropCutUtil.handleCropError(data, this);
        }

    }

    @Override
    public void onItemClick(int position, View v) {

        // A tap only re-syncs the counter with the current list size.
        if (mPicList != null) {
            tvNumber.setText(mPicList.size() + "/1");
        }

    }
}
