/*
 * Collects interior photos for a shop and hands the list back to the screen that opened it. The
 * list starts from whatever arrived under "path_nj". Each image path from the picker result is
 * sent to the presenter for upload, and every string the presenter returns through sendPic is
 * appended to mPicList and redrawn in a three-column grid. On save, the list goes back in the
 * result intent, but only once it holds at least three entries.
 */
package com.belnero.merchant.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belnero.merchant.R;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.adapter.GridImageAdapter;
import com.belnero.merchant.ui.home.presenter.DoorPhotoPresenter;
import com.belnero.merchant.ui.home.view.DoorPhotoView;
import com.belnero.merchant.utils.DensityUtil;
import com.belnero.merchant.utils.Helper.FullyGridLayoutManager;
import com.belnero.merchant.utils.ImageAuth;
import com.belnero.merchant.utils.ToastUtils;
import com.belnero.merchant.view.GridDividerItemDecoration;
import com.zhihu.matisse.Matisse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InteriorSceneryActivity extends BaseActivity<DoorPhotoPresenter> implements DoorPhotoView, GridImageAdapter.OnItemClickListener {

    @BindView(R.id.grid_view)
    RecyclerView gridView;
    private GridImageAdapter gridAdapter;//图片选择适配器
    /**
     * The same cap is given to ImageAuth.auth and to the adapter's setSelectMax, so both see ten
     * as the limit.
     */
    private int maxSel = 10;
    /**
     * This one list is shared with the grid adapter and ImageAuth. It holds the incoming entries
     * followed by upload results, and it is the list returned on save.
     */
    private List<String> mPicList = new ArrayList<>();

    /**
     * Replaced on each picker result; it holds local paths, while mPicList holds the upload
     * results.
     */
    private List<String> result = new ArrayList<>();//相册选择回来的数据
    /**
     * onActivityResult handles only results that carry this request code.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    @BindView(R.id.btn_commit)
    TextView btn_commit;
    /**
     * Overwritten in initView by the "path_nj" extra, which can be null when the extra is absent.
     */
    private List<String> dateListPic=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected DoorPhotoPresenter getmPresenter() {
        // The activity is both arguments: its context and the DoorPhotoView that receives sendPic
        // and senPicError.
        return new DoorPhotoPresenter(this, this);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.home_shop_inter_scenery_phone_title);
    }


    @Override
    public void initView() {
        btn_commit.setText(getResources().getString(R.string.btn_save));
        /*相册选择*/
        initGridView();
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At least three entries are needed. For example, with two uploads the toast shows
                // and the screen stays open; with three, the list is returned and the activity
                // finishes.
                if(mPicList!=null&&mPicList.size()>=3){
                    Intent intent=new Intent(InteriorSceneryActivity.this, ShopOpeningEditActivity.class);
                    // The cast works because mPicList is an ArrayList, which is Serializable; the
                    // caller reads it back under the same "path_nj" key.
                    intent.putExtra("path_nj", (Serializable) mPicList);
                    InteriorSceneryActivity.this.setResult(RESULT_OK,intent);
                    InteriorSceneryActivity.this.finish();
                }else{
                    ToastUtils.showShort(InteriorSceneryActivity.this.getResources().getString(R.string.interior_update_ts));
                }
            }
        });
        /*选择的图片*/
        dateListPic=(List<String> )this.getIntent().getSerializableExtra("path_nj");
        // A list passed in under the same "path_nj" key is added to mPicList, the list the picker
        // counts. Later uploads are appended to it, and that same list is returned on save.
        if(null!=dateListPic&&dateListPic.size()>0){
            /*返回的集合*/
            mPicList.addAll(dateListPic);

            /*显示在相册界面*/
            gridAdapter.setList(mPicList);
        }
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String error) {

    }

    /**
     * Appends in the order the callbacks arrive; the index i, which is the picker position j, is
     * not used here.
     */
    @Override
    public void sendPic(String result, int i) {
        //上传图片成功
        mPicList.add(result);
        // Logs each returned upload result at error level, which makes it easy to find in logcat.
        Log.e("上传图片", "sendPic() returned: " + result);
        /*显示在相册界面*/
        gridAdapter.setList(mPicList);

    }

    @Override
    public void senPicError(int i) {

    }

    /**
     * 相册
     */
    private void initGridView() {
        // Three columns, laid out vertically.
        FullyGridLayoutManager gridlayoutmanager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        /*设置布局*/
        gridView.setLayoutManager(gridlayoutmanager);
        /*设置分割*/
        gridView.addItemDecoration(new GridDividerItemDecoration(DensityUtil.dp2px(this, 3.0f), getResources().getColor(R.color.white)));
        /*创建适配*/
        gridAdapter = new GridImageAdapter(this, ImageAuth.auth(this, maxSel, mPicList));
        /*数据*/
        gridAdapter.setList(mPicList);
        /*相册最大张数*/
        gridAdapter.setSelectMax(maxSel);
        // The adapter is attached only after its list and maximum are set, so the first layout
        // already shows the incoming photos.
        gridView.setAdapter(gridAdapter);
        /*设置点击事件*/
        gridAdapter.setOnItemClickListener(this);
    }
    @Override
    public void onItemClick(int position, View v) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result for any other request, is ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            // Matisse returns the chosen images as file paths, read from the result intent.
            result = Matisse.obtainPathResult(data);
            if (null != result && result.size() > 0) {
                // Each path goes to a separate upload call, with its position j passed along as
                // the index.
                for (int j = 0; j < result.size(); j++) {
                    /*上传图片*/
                    mPresenter.sendPNj(this, result.get(j), j);
                }
            } else {
                // Reached when the picker returns OK but without any paths; nothing is uploaded.
                Log.e("相册", "onActivityResult: 没有获取到图片");
            }

        }


    }

    @Override
    public int setmContentView() {
        return R.layout.activity_interior_scenery_page;
    }
}
