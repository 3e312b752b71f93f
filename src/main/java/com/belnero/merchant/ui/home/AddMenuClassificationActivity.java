/*
 * A form screen that adds or edits a menu category using two name fields. The "type" extra sets
 * the mode: "1" means add, and any other value, including a missing one, means edit. The mode
 * picks both the title and the presenter call that the Save label makes. In edit mode the "info"
 * extra fills in the fields and supplies the id. When the presenter reports success through
 * SaveSuccess, the screen shows the message, returns RESULT_OK and finishes.
 */
package com.belnero.merchant.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.belnero.merchant.R;
import com.belnero.merchant.model.MenuClassificationBean;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.home.presenter.AddMenuClasssificatiPresenter;
import com.belnero.merchant.ui.home.view.AddMenuClassfucationView;
import com.belnero.merchant.utils.ToastUtils;

public class AddMenuClassificationActivity extends BaseActivity<AddMenuClasssificatiPresenter> implements AddMenuClassfucationView {
    @BindView(R.id.et_menu_shop_name)
    EditText etMenuShopName;
    @BindView(R.id.et_menu_shop_name_lange)
    EditText etMenuShopNameLange;
    /**
     * getParams(1) reads the id from this field, so in edit mode a missing "info" extra causes a
     * NullPointerException when the user saves.
     */
    MenuClassificationBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_add_menu_classification_page;
    }

    @Override
    protected AddMenuClasssificatiPresenter getmPresenter() {
        return new AddMenuClasssificatiPresenter(this, this);
    }

    @Override
    public String setTitle() {
        // Uses the same "1" test as the save handler, so the title always matches the action that
        // Save performs.
        return !TextUtils.isEmpty(getIntent().getStringExtra("type")) && getIntent().getStringExtra("type").equals("1") ? getResources().getString(R.string.add_ont_type) : getResources().getString(R.string.edt_ont_type);
    }

    @Override
    public String setRightTitle() {
        return getResources().getString(R.string.btn_save);
    }

    @Override
    public void initView() {
        rTitle.setTextColor(getResources().getColor(R.color.orangeF4));
        init();
        info = (MenuClassificationBean) getIntent().getSerializableExtra("info");
        if (info != null) {
            etMenuShopName.setText(info.getChinese_name());
            etMenuShopNameLange.setText(info.getEnglish_name());
        }
    }

    private void init() {
        rTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first name field is required; the second may be saved empty.
                if (TextUtils.isEmpty(etMenuShopName.getText().toString())) {
                    ToastUtils.showShort(getResources().getString(R.string.fill_menu_class_name));
                } else {
                    // Add mode sends a new bean with sorts 0; edit mode sends the typed names
                    // together with the id of the bean being edited.
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("type")) && getIntent().getStringExtra("type").equals("1")) {
                        mPresenter.saveNote(getParams(0));
                    } else {
                        mPresenter.updatePro(getParams(1));
                    }
                }
            }
        });
    }

    private MenuClassificationBean getParams(int tag) {
        MenuClassificationBean info = new MenuClassificationBean();
        info.setChinese_name(etMenuShopName.getText().toString());
        info.setEnglish_name(etMenuShopNameLange.getText().toString());
        if (tag == 0) {
            info.setSorts(0);
        } else {
            info.setId(this.info.getId());
        }

        return info;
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

    @Override
    public void SaveSuccess(String message) {
        ToastUtils.showShort(message);
        // The intent only carries the "type" extra back to the caller through setResult; the named
        // activity is not started here.
        Intent intent = new Intent(this, HomeMenuDetailActivity.class);
        intent.putExtra("type", "1");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
