/*
 * Lets a merchant write a shop notice in Chinese and English and save it, either as a new notice
 * or as an edit of one passed in the "info" extra. initView attaches live character counters,
 * makes the save action submit the form, and loads any existing text. On save, submmit builds a
 * MerchantActivityInfo from the two fields and hands it to ShopNoticesPresenter, which reports
 * back through the ShopNoticesView callbacks such as SaveSuccess and showError.
 */
package com.belnero.merchant.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.belnero.merchant.R;
import com.belnero.merchant.model.MerchantActivityInfo;
import com.belnero.merchant.response.ListResponse;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.home.presenter.ShopNoticesPresenter;
import com.belnero.merchant.ui.home.view.ShopNoticesView;
import com.belnero.merchant.utils.ToastUtils;

public class AddShopNoticesActivity extends BaseActivity<ShopNoticesPresenter> implements ShopNoticesView {
    @BindView(R.id.et_china_distre)
    EditText et_china_distre;
    @BindView(R.id.et_english_distre)
    EditText et_english_distre;
    @BindView(R.id.show_length_tip1)
    TextView show_length_tip1;
    @BindView(R.id.show_length_tip2)
    TextView show_length_tip2;

    private String content_cn;
    private String content_en;
    /**
     * Notice being edited, read from the "info" extra in intentDate; null means a new notice, and
     * this decides whether submmit updates or adds.
     */
    MerchantActivityInfo info;

    @Override
    public int setmContentView() {
        return R.layout.add_shop_notices_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected ShopNoticesPresenter getmPresenter() {
        return new ShopNoticesPresenter(this, this);
    }

    @Override
    public String setTitle() {
        // Checks the intent extra itself rather than the info field, so the result does not depend
        // on whether intentDate has already run.
        if(getIntent().getSerializableExtra("info")!=null){
            return this.getResources().getString(R.string.notices_update);
        }else{
            return this.getResources().getString(R.string.notices_add);
        }

    }

    @Override
    public String setRightTitle() {
        return this.getResources().getString(R.string.btn_save);
    }


    @Override
    public void initView() {
        // Counters are attached before intentDate fills the fields, so text loaded from an
        // existing notice passes through the watchers and the counters start at its length instead
        // of staying blank.
        textNumber();
        init();
        intentDate();
    }

    private void init() {
        // rTitle becomes the save trigger: it is recoloured and any tap on it runs submmit.
        rTitle.setTextColor(getResources().getColor(R.color.orangeF4));
        rTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submmit();
            }
        });
    }

    private void intentDate() {
        info = (MerchantActivityInfo) getIntent().getSerializableExtra("info");
        if (info != null) {
            et_china_distre.setText(info.getChinese_message());
            et_english_distre.setText(info.getEnglish_message());
        }
    }

    private void textNumber() {
        EditNumber(et_china_distre, show_length_tip1);
        EditNumber(et_english_distre, show_length_tip2);
    }


    private void submmit() {
        // Only the Chinese text is required; an empty English field is sent as an empty string.
        if (TextUtils.isEmpty(et_china_distre.getText().toString())) {
            ToastUtils.showShort(this.getResources().getString(R.string.notices_fill_content));
            return;
        }
        content_cn = et_china_distre.getText().toString();
        content_en = et_english_distre.getText().toString();
        // Editing sends the notice with its original id to updateNotices; otherwise the same
        // fields go to addNotices without an id.
        if (info != null) {
            mPresenter.updateNotices(getParams_2());
        } else {
            mPresenter.addNotices(getParams_2());
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void SaveSuccess(String msg) {
        // Returns RESULT_OK with "type" set to "1" to the caller, shows the presenter's message,
        // then closes.
        Intent intent = new Intent(this, HomeMenuDetailActivity.class);
        intent.putExtra("type", "1");
        setResult(RESULT_OK, intent);
        ToastUtils.showShort(msg);
        finish();
    }

    @Override
    public void DeleteSuccess(String msg) {

    }

    @Override
    public void getSLimit(ListResponse<MerchantActivityInfo> listResponse) {

    }

    private MerchantActivityInfo getParams_2() {
        // Builds a fresh object instead of changing this.info, copying only the id from the notice
        // being edited; content_cn and content_en must already have been set by submmit.
        MerchantActivityInfo info = new MerchantActivityInfo();
        info.setChinese_message(content_cn);
        info.setEnglish_message(content_en);
        if (this.info != null) {
            info.setId(this.info.getId());
        }

        return info;

    }

    private void EditNumber(EditText et, TextView tv) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence texts, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 500 after every edit; for example, typing "abc"
                // gives "3/500".
                tv.setText(editable.toString().length() + "/" + "500");
            }
        });
    }
}
