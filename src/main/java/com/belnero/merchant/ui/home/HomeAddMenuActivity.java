/*
 * Lets a merchant add a menu product or edit an existing one, then saves it through
 * AaaMenuPresenter. An intent extra "type" equal to "1" selects add mode, which uses the add title
 * and saveNote. Any other value selects edit mode, where the CommodityTypeBean passed as "info"
 * prefills the form and saving goes through updatePro. A picked image is cropped with UCrop and
 * uploaded by the presenter, and its returned path is added to mPicList, which backs the grid. On
 * success the screen broadcasts, returns RESULT_OK and finishes.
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
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.belnero.merchant.R;
import com.belnero.merchant.model.AddMenuShopEntity;
import com.belnero.merchant.model.CommodityTypeBean;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.adapter.GridImageAdapter;
import com.belnero.merchant.ui.home.presenter.AaaMenuPresenter;
import com.belnero.merchant.ui.home.view.AddMenuView;
import com.belnero.merchant.utils.BigDecimalUtil;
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

public class HomeAddMenuActivity extends BaseActivity<AaaMenuPresenter> implements AddMenuView,
        GridImageAdapter.OnItemClickListener{

    /**
     * onActivityResult reads a result as a Matisse pick only when its request code is 23.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    @BindView(R.id.et_menu_shop_name)
    EditText etMenuShopName;
    @BindView(R.id.et_menu_shop_name_lange)
    EditText etMenuShopNameLange;
    @BindView(R.id.et_menu_shop_privce)
    EditText etMenuShopPrivce;
    /**
     * This value is the image limit passed to ImageAuth and the grid adapter.
     */
    private int maxSel = 1;
    @BindView(R.id.grid_view)
    RecyclerView gridView;
    private GridImageAdapter gridAdapter;
    /**
     * This list holds the image paths shown in the grid. getParams sends only the entry at index
     * 0, and the save check requires it to be non-empty.
     */
    private List<String> mPicList = new ArrayList<>();
    /**
     * This holds the paths from the latest Matisse pick, and only the first one is cropped.
     */
    private List<String> result = new ArrayList<String>();
    /**
     * Read from the "id" extra and sent as the product's type in add mode.
     */
    private String id;
    /**
     * This is the product being edited and is null when no "info" extra was given. getParams(1)
     * calls info.getId(), so edit mode needs this extra.
     */
    CommodityTypeBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected AaaMenuPresenter getmPresenter() {
        return new AaaMenuPresenter(this, this);
    }

    /**
     * A missing, empty or different "type" gives the update title. For example, "2" shows the
     * update title and "1" shows the add title.
     */
    @Override
    public String setTitle() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))
                && getIntent().getStringExtra("type").equals("1")) {
            return getResources().getString(R.string.menu_procte_add);
        }
        return getResources().getString(R.string.menu_procte_update);
    }

    @Override
    public String setRightTitle() {
        return getResources().getString(R.string.btn_save);
    }

    @Override
    public void initView() {
        rTitle.setTextColor(getResources().getColor(R.color.orangeF4));
        // init must run before the prefill below, because initGridView creates gridAdapter and the
        // prefill calls setList on it.
        init();
        info = (CommodityTypeBean) getIntent().getSerializableExtra("info");
        id = getIntent().getStringExtra("id");
        if (info != null) {
            //展示一些信息
            etMenuShopName.setText(info.getProduct_chinese_name());
            etMenuShopNameLange.setText(info.getProduct_english_name());
            // A whole price shows without a fraction, so 12.0 shows as 12 and 12.5 as 12.5. Saving
            // then sends that shown text.
            etMenuShopPrivce.setText(BigDecimalUtil.rvZeroAndDot(info.getProduct_price() + ""));
            // In edit mode the existing image becomes the first entry, so saving passes the image
            // check without a new upload.
            mPicList.add(info.getImages());
            gridAdapter.setList(mPicList);
        }
    }

    private void init() {
        initGridView();
        // The right title acts as the save button. It checks the name, then the price, then the
        // image, and stops with a toast at the first one missing. The second-language name is not
        // checked.
        rTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(etMenuShopName.getText().toString())) {
                    ToastUtils.showShort(getResources().getString(R.string.fill_menu_name));
                    return;
                }
                if (TextUtils.isEmpty(etMenuShopPrivce.getText().toString())) {
                    ToastUtils.showShort(getResources().getString(R.string.fill_menu_privice));
                    return;
                }
                if (mPicList == null || mPicList.size() == 0) {
                    ToastUtils.showShort(getResources().getString(R.string.door_update_ts));
                    return;
                }
                //菜单保存
                if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))
                        && getIntent().getStringExtra("type").equals("1")) {
                    mPresenter.saveNote(getParams(0));
                } else {
                    mPresenter.updatePro(getParams(1));
                }
            }
        });
    }

    /**
     * A type of 0 builds an add request with the category from id. Any other value builds an
     * update request keyed by info's id. The price is sent as the raw field text, for example
     * "12".
     */
    private AddMenuShopEntity getParams(int type) {
        AddMenuShopEntity entity = new AddMenuShopEntity();
        entity.setChinese_name(etMenuShopName.getText().toString());
        entity.setEnglish_name(etMenuShopNameLange.getText().toString());
        entity.setProduct_price(etMenuShopPrivce.getText().toString());
        entity.setImages(mPicList.get(0));
        if (type == 0) {
            entity.setType(id);
        } else {
            entity.setId(info.getId() + "");
        }
        return entity;
    }

    private void initGridView() {
        // The grid is a vertical grid with three columns.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        gridView.setLayoutManager(gridLayoutManager);
        // A 3dp white divider separates the grid cells.
        gridView.addItemDecoration(new GridDividerItemDecoration(DensityUtil.dp2px(this, 3), getResources().getColor(R.color.white)));
        gridAdapter = new GridImageAdapter(this, ImageAuth.auth(this, maxSel, mPicList));
        gridAdapter.setList(mPicList);
        gridAdapter.setSelectMax(maxSel);
        gridView.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled here. A crop failure arrives with a different result
        // code and is handled below.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE) {
                result = Matisse.obtainPathResult(data);
                if (result != null && result.size() > 0) {
                    // FileProvider turns the picked file into a content URI under
                    // CropCutUtil.PROVIDER's authority for the cropper. It throws if the file lies
                    // outside that provider's configured paths.
                    Uri imageUri = FileProvider.getUriForFile(
                            this,
                            CropCutUtil.PROVIDER,
                            new File(result.get(0))
                    );
                    CropCutUtil.startCrop(HomeAddMenuActivity.this, imageUri);
                } else {
                    Toast.makeText(this, getString(R.string.toast_cannot_retrieve_selected_image), Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // The path of the cropped file is uploaded with position 0. When the upload
                // succeeds, sendPic receives the resulting path.
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    try {
                        //网络请求
                        mPresenter.sendP(this, resultUri.getPath(), 0);
                    } catch (Exception e) {
                        // Exceptions thrown by sendP while it runs are shown as a long toast
                        // rather than ending the activity.
                        Toast.makeText(HomeAddMenuActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        // This check is separate from the RESULT_OK branch because UCrop reports failure with its
        // own result code.
        if (resultCode == UCrop.RESULT_ERROR) {
            CropCutUtil.handleCropError(data, this);
        }
    }

    @Override
    public void showError(String errMsg) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    /**
     * Each successful upload adds its path to mPicList and refreshes the grid. The position
     * argument is ignored.
     */
    @Override
    public void sendPic(String path, int position) {
        mPicList.add(path);
        Log.e("上传图片", "sendPic() returned: " + path);
        gridAdapter.setList(mPicList);
    }

    @Override
    public void senPicError(int position) {

    }

    @Override
    public void onItemClick(int position, View v) {

    }

    @Override
    public int setmContentView() {
        return R.layout.activity_add_menu_page;
    }

    @Override
    public void SaveSuccess(String suc) {
        // The action is HomeMenuActivity's class name, so a receiver registered for that action
        // can refresh. The result is RESULT_OK, with "type" set to "1".
        sendBroadcast();
        Intent intent = new Intent(this, HomeMenuDetailActivity.class);
        intent.putExtra("type", "1");
        setResult(RESULT_OK, intent);
        finish();
        ToastUtils.showShort(suc);

    }

    /**
     * The broadcast carries only the action and no extras.
     */
    private void sendBroadcast() {
        Intent intent = new Intent();
        intent.setAction(HomeMenuActivity.class.getName());
        sendBroadcast(intent);
    }
}
