/*
 * Builds the screen for creating or editing a merchant activity. The activity has a name set on a
 * separate screen, Chinese and English descriptions and rules with character counters, a date
 * range from a picker, and up to nine images. When the launching intent carries an "info" extra,
 * its fields prefill the form and submitting calls the presenter's update; otherwise it calls add.
 * Image picking passes through permission checks and the Matisse picker, and each chosen path is
 * handed to the presenter. sendPic appends the returned value to mPicList, and SaveSuccess
 * broadcasts an action named after MerchantActivity and then closes the screen.
 */
package com.belnero.merchant.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.MerchantActivityInfo;
import com.belnero.merchant.response.ListResponse;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.adapter.GridImageAdapter;
import com.belnero.merchant.ui.home.presenter.MerchantActivityPresenter;
import com.belnero.merchant.ui.home.view.MerchantActivityView;
import com.belnero.merchant.utils.DateUtils;
import com.belnero.merchant.utils.DensityUtil;
import com.belnero.merchant.utils.Helper.FullyGridLayoutManager;
import com.belnero.merchant.utils.Helper.MyGlideEngine;
import com.belnero.merchant.utils.ToastUtils;
import com.belnero.merchant.view.GridDividerItemDecoration;
import com.belnero.merchant.widget.CustomTimer;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 发布活动
 */
public class AddMerchantActivity extends BaseActivity<MerchantActivityPresenter> implements MerchantActivityView, GridImageAdapter.OnItemClickListener {
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.et_china_distre)
    EditText et_china_distre;
    @BindView(R.id.et_english_distre)
    EditText et_english_distre;
    @BindView(R.id.et_china_rule)
    EditText et_china_rule;
    @BindView(R.id.et_english_rule)
    EditText et_english_rule;
    @BindView(R.id.show_length_tip1)
    TextView show_length_tip1;
    @BindView(R.id.show_length_tip2)
    TextView show_length_tip2;
    @BindView(R.id.show_length_tip3)
    TextView show_length_tip3;
    @BindView(R.id.show_length_tip4)
    TextView show_length_tip4;
    @BindView(R.id.grid_view)
    RecyclerView gridView;
    @BindView(R.id.tv_pic_total)
    TextView tv_pic_total;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_name_lange)
    TextView tv_shop_name_lange;
    @BindView(R.id.tv_shop_name_right)
    TextView tv_shop_name_right;

    /**
     * Also sets how many images the picker may return: maxSel minus the images already held.
     */
    private int maxSel = 9;//活动图片最大数
    private GridImageAdapter gridAdapter;
    /**
     * Start and end of the range as strings; set by the picker callback or copied from the edited
     * record, and both must be non-empty before submitting.
     */
    private String startTimes;
    private String endTimes;
    /**
     * Images shown in the grid and sent with the record; in edit mode this field is replaced by
     * the record's list, so the adapter is given the list again.
     */
    private List<String> mPicList = new ArrayList<>();
    /**
     * Record passed in as the "info" extra; non-null means edit mode, and its id is copied into
     * the submitted record.
     */
    MerchantActivityInfo info;
    /**
     * The name values come only from the record or from the name screen's result, never from an
     * editable field on this screen.
     */
    private String merchantName;
    private String merchantNameEn;
    private String mIntroduceCN;
    private String mIntroduceEN;
    private String mRuleCN;
    private String mRuleEN;
    /**
     * Paths from the latest picker result; reassigned on each return.
     */
    private List<String> result = new ArrayList<>();
    private CustomTimer mDatePicker;
    /**
     * The two request codes keep the image picker's result apart from the name screen's result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    private static final int REQUESTCODE_SN = 1;//门店名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected MerchantActivityPresenter getmPresenter() {
        // The activity implements MerchantActivityView, whose methods below handle the results.
        return new MerchantActivityPresenter(this, this);
    }

    @Override
    public String setTitle() {
        // The same "info" extra that switches intentDate to prefilling and submmit to update also
        // picks the edit title; without it the add title is used.
        return getIntent().getSerializableExtra("info") != null ? getResources().getString(R.string.merchant_update) : getResources().getString(R.string.merchant_add);
    }

    @Override
    public String setRightTitle() {
        return "发布";
    }

    @Override
    protected String setLeftTitle() {
        return getResources().getString(R.string.cancel);
    }

    @Override
    public int setmContentView() {
        return R.layout.add_actitity_page;
    }


    @Override
    public void initView() {
        // Order matters: counters are attached before intentDate fills the fields, so prefilled
        // text updates them, and the grid adapter must exist before intentDate calls setList on
        // it.
        textNumber();
        init();
        initGridView();
        intentDate();
        initDataPicker1();
    }

    /**
     * Selectable range runs from MyApplication.createTime to five years ahead. Only the callback
     * fills startTimes/endTimes, and submit refuses without both.
     */
    private void initDataPicker1() {
        long startTimeSelect = MyApplication.createTime;
        // Five years is 5 × 365 × 86,400,000 ms = 157,680,000,000, well past int range, so 5L
        // keeps the product in long arithmetic; leap days are not counted.
        long endTimeSelect = System.currentTimeMillis() + 5L * 365 * 24 * 60 * 60 * 1000;
        mDatePicker = new CustomTimer(this, new CustomTimer.Callback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTimeSelected(long timestamp, String time1, String time2) {
                // The label joins the strings with " - ", while intentDate writes "-" without
                // spaces for a prefilled record.
                time.setText(time1 + " - " + time2);
                startTimes = time1;
                endTimes = time2;

            }
        }, startTimeSelect, endTimeSelect);
        // Preselects the current time when the picker opens.
        mDatePicker.setSelectedTime(System.currentTimeMillis(), false);
        // 允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(true);

        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 显示滚动动画
        mDatePicker.setCanShowAnim(true);
    }

    private void initGridView() {
        // Three-column vertical grid with 3 dp white gaps between cells.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        gridView.setLayoutManager(manager);
        gridView.addItemDecoration(new GridDividerItemDecoration(DensityUtil.dp2px(this, 3), getResources().getColor(R.color.white)));
        // onAddPicClickListener is a field initialised when the object is constructed, so it is
        // already set here; the adapter starts on mPicList with maxSel as its limit.
        gridAdapter = new GridImageAdapter(this, onAddPicClickListener);
        gridAdapter.setList(mPicList);
        gridAdapter.setSelectMax(maxSel);
        gridView.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener(this);
    }

    private void init() {
        // rTitle from BaseActivity is recoloured and made the submit trigger.
        rTitle.setTextColor(getResources().getColor(R.color.orangeF4));
        rTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submmit();
            }
        });

        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is built in initDataPicker1, which initView runs after this method,
                // so it exists before any click can arrive.
                mDatePicker.show(DateUtils.currentFormatDate(DateUtils.DATE_TO_STRING_SHORT_PATTERN));
            }
        });

    }

    @SuppressLint("SetTextI18n")
    private void intentDate() {
        // Prefills the form only in edit mode; with no extra, every field stays empty.
        info = (MerchantActivityInfo) getIntent().getSerializableExtra("info");
        if (info != null) {
            // A non-empty Chinese name shows the name view, seeds merchantName and clears the
            // right-hand text. An empty name hides the view and leaves merchantName null, so
            // submmit stops at the name check.
            if (!TextUtils.isEmpty(info.getName_chinese())) {
                tv_shop_name.setVisibility(View.VISIBLE);
                tv_shop_name.setText(info.getName_chinese());
                merchantName = info.getName_chinese();
                tv_shop_name_right.setText("");
            } else {
                tv_shop_name.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(info.getName_english())) {
                tv_shop_name_lange.setText(info.getName_english());
                merchantNameEn = info.getName_english();
            }

            et_china_distre.setText(info.getIntroduce_chinese());
            et_english_distre.setText(info.getIntroduce_english());
            et_china_rule.setText(info.getRule_chinese());
            et_english_rule.setText(info.getRuls_english());
            // The label shows both ends reformatted with DATE_TO_STRING_SHORT, but
            // startTimes/endTimes keep the record's raw strings, which getParams_2 sends back
            // after replacing slashes.
            time.setText(DateUtils.timeStampToString(DateUtils.dateToTimeS(info.getStart_time()), DateUtils.DATE_TO_STRING_SHORT) + "-" +
                    DateUtils.timeStampToString(DateUtils.dateToTimeS(info.getEnd_time()), DateUtils.DATE_TO_STRING_SHORT));
            startTimes = info.getStart_time();
            endTimes = info.getEnd_time();
            // A null or empty image list keeps the current mPicList; otherwise the record's list
            // becomes mPicList, so later uploads are appended to that list.
            if (info.getImage() != null && info.getImage().size() > 0) {
                mPicList = info.getImage();
                gridAdapter.setList(mPicList);
            }
            // With 3 images the label ends in (3/9); the 9 is written literally and is not read
            // from maxSel.
            tv_pic_total.setText("活动图片(" + mPicList.size() + "/9)");
        }
    }

    private void textNumber() {
        // This pairing alone links each counter tip1–tip4 to its field.
        EditNumber(et_china_distre, show_length_tip1);
        EditNumber(et_english_distre, show_length_tip2);
        EditNumber(et_china_rule, show_length_tip3);
        EditNumber(et_english_rule, show_length_tip4);

    }

    private void submmit() {
        // Checks run in this order and only the first failure is shown: name, Chinese description,
        // Chinese rule, at least one image, then the date range. The English texts are optional.
        if (TextUtils.isEmpty(merchantName)) {
            ToastUtils.showShort("请输入活动名称");
        } else if (TextUtils.isEmpty(et_china_distre.getText().toString())) {
            ToastUtils.showShort("请输入活动描述");
        } else if (TextUtils.isEmpty(et_china_rule.getText().toString())) {
            ToastUtils.showShort("请输入活动规则");
        } else if (mPicList != null && mPicList.size() <= 0) {
            ToastUtils.showShort("请上传活动图片");
        } else {
            // Texts are copied into fields before the date check, and getParams_2 reads these
            // fields rather than the views.
            mIntroduceCN = et_china_distre.getText().toString();
            mIntroduceEN = et_english_distre.getText().toString();
            mRuleCN = et_china_rule.getText().toString();
            mRuleEN = et_english_rule.getText().toString();
            if (TextUtils.isEmpty(startTimes) || TextUtils.isEmpty(endTimes)) {
                ToastUtils.showShort(getResources().getString(R.string.select_activity_date));
            } else {
                // info decides the call: update when editing, add otherwise; both receive a record
                // built by getParams_2.
                if (info != null) {
                    mPresenter.updateMechartActivity(getParams_2());
                } else {
                    mPresenter.addMechartActivity(getParams_2());
                }
            }
        }
    }


    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }


    @Override
    public void getSLimit(ListResponse<MerchantActivityInfo> s) {

    }


    @Override
    public void sendPic(String s, int postion) {
        // The position argument is not used here, so the list order is the order in which these
        // calls arrive.
        mPicList.add(s);
        Log.e("上传图片", "sendPic() returned: " + s);
        gridAdapter.setList(mPicList);
        tv_pic_total.setText("活动图片(" + mPicList.size() + "/9)");
    }

    @Override
    public void DeleteSuccess(String msg) {

    }

    @Override
    public void senPicError(int position) {

    }

    @Override
    public void SaveSuccess(String msg) {
        // Sends the broadcast first, then closes the screen.
        sendBroadcast();
        finish();
    }


    @OnClick(R.id.ly_shop_name)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_shop_name:
                // Passes the current Chinese and English name texts to the name screen with type
                // "1"; its answer comes back under REQUESTCODE_SN.
                intentDate("活动名称", tv_shop_name.getText().toString(), tv_shop_name_lange.getText().toString(), "1", REQUESTCODE_SN);
                break;
        }
    }

    private void intentDate(String tips, String str, String str2, String type, int position) {
        Intent intent = new Intent(this, ShopOpeningNameActivity.class);
        intent.putExtra("title", tips);
        intent.putExtra("content", str);
        intent.putExtra("content_lange", str2);
        intent.putExtra("type", type);
        startActivityForResult(intent, position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, leaving the form unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE:
                    result = Matisse.obtainPathResult(data);
                    // Each picked path goes to the presenter with its index: for 3 picks the calls
                    // use indexes 0, 1 and 2, and images appear in the grid only as sendPic
                    // reports them.
                    if (result != null && result.size() > 0) {
                        for (int i = 0; i < result.size(); i++) {
                            mPresenter.sendP(this, result.get(i), i);
                        }
                    } else {
                        Log.e("相册", "onActivityResult: 没有获取到图片");
                    }
                    break;
                case REQUESTCODE_SN:
                    // An empty Chinese name shows the right-hand text instead, yet merchantName is
                    // still overwritten below with that empty value, which submmit then refuses.
                    if (data != null) {
                        if (!TextUtils.isEmpty(data.getStringExtra("content"))) {
                            tv_shop_name.setText(data.getStringExtra("content"));
                            tv_shop_name.setVisibility(View.VISIBLE);
                            tv_shop_name_right.setText("");
                        } else {
                            tv_shop_name_right.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(data.getStringExtra("content_lange"))) {
                            tv_shop_name_lange.setText(data.getStringExtra("content_lange"));
                            // The English name view is shown only when a name was entered.
                            tv_shop_name_lange.setVisibility(View.VISIBLE);
                        } else {
                            tv_shop_name_lange.setVisibility(View.GONE);
                        }

                        // Taken from the result, not from the views, so the submitted names are
                        // exactly what the name screen returned.
                        merchantName = data.getStringExtra("content");
                        merchantNameEn = data.getStringExtra("content_lange");
                    }
                    break;
            }
        }

    }

    /**
     * Builds a new record on each call; only the id comes from the edited record, and every other
     * field comes from this screen.
     */
    private MerchantActivityInfo getParams_2() {
        MerchantActivityInfo Info = new MerchantActivityInfo();
        if (info != null) {
            Info.setId(info.getId());
        }
        Info.setIntroduce_chinese(mIntroduceCN);
        Info.setIntroduce_english(mIntroduceEN);
        Info.setName_chinese(merchantName);
        Info.setName_english(merchantNameEn);
        Info.setRule_chinese(mRuleCN);
        Info.setRuls_english(mRuleEN);
        // Both times are non-empty here because submmit checks them first; replaceAll takes a
        // regex in which "/" matches literally, so "a/b/c" becomes "a-b-c".
        Info.setStart_time(startTimes.replaceAll("/", "-"));
        Info.setEnd_time(endTimes.replaceAll("/", "-"));
        Info.setImage(mPicList);
        return Info;
    }


    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Storage is checked first, then camera. Each branch only asks for its permission and
            // has an empty hasPermission, so after a grant the user taps again to reach the next
            // check or the picker.
            if (!XXPermissions.isHasPermission(AddMerchantActivity.this, Permission.Group.STORAGE)) {
                XXPermissions.with(AddMerchantActivity.this)
                        .permission(Permission.Group.STORAGE)
                        .request(new OnPermission() {
                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                ToastUtils.showShort(getResources().getString(R.string.app_jujue_quanxian));
                            }

                            @Override
                            public void hasPermission(List<String> granted, boolean all) {

                            }
                        });
            } else if (!XXPermissions.isHasPermission(AddMerchantActivity.this, Permission.CAMERA)) {
                XXPermissions.with(AddMerchantActivity.this)
                        // 申请单个权限
                        .permission(Permission.CAMERA)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {

                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {

                                ToastUtils.showShort(getResources().getString(R.string.app_jujue_quanxian));

                            }
                        });
            } else {
                // Only the free slots may be chosen (with 4 images held, 9 - 4 = 5). Camera
                // capture saves through the FileProvider authority given here, and the result
                // returns under REQUEST_CODE_CHOOSE.
                Matisse.from(AddMerchantActivity.this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(maxSel - mPicList.size())
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.belnero.merchant.fileprovider"))
                        .imageEngine(new MyGlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE);
            }
        }
    };

    private void EditNumber(EditText editText, TextView nubberText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over a fixed 500, so 12 characters give "12/500"; the
                // watcher itself does not limit input.
                nubberText.setText(s.toString().length() + "/500");
            }
        });
    }

    private void sendBroadcast() {
        Intent intent = new Intent();
        // The action is MerchantActivity's fully qualified class name, so only receivers
        // registered for that exact string get it.
        intent.setAction(MerchantActivity.class.getName());
        sendBroadcast(intent);
    }


    @Override
    public void onItemClick(int position, View v) {
        // Reads the count from the adapter's list, not from mPicList.
        tv_pic_total.setText("活动图片(" + gridAdapter.list.size() + "/9)");
    }
}
