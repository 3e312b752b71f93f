/*
 * Collects a package name plus an optional second-language name. Commit returns both under result
 * code 104 when the first field is not blank after trimming. Otherwise it shows a toast and the
 * screen stays open.
 */
package com.belnero.merchant.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnero.merchant.R;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.utils.ToastUtils;
import com.belnero.merchant.utils.Utils;

public class PacksNameActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_content_lange)
    EditText et_content_lange;
    @BindView(R.id.ly_item)
    LinearLayout ly_item;

    @BindView(R.id.tv_titles)
    TextView tv_title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public int setmContentView() {
        return R.layout.activity_packs_name;
    }

    @Override
    protected BasePresenter getmPresenter() {
        // There is no presenter; this screen does no loading.
        return null;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.packs_name);
    }


    @OnClick({R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Only the first field is checked, and only after trimming. The extras carry the
                // untrimmed text, so "  abc " passes and is sent with its spaces.
                if (!TextUtils.isEmpty(et_content.getText().toString().trim())) {
                    // The named class is not launched; the Intent only carries result extras.
                    Intent intent = new Intent(PacksNameActivity.this, ShopOpeningEditActivity.class);
                    intent.putExtra("content", et_content.getText().toString());
                    intent.putExtra("content_lange", et_content_lange.getText().toString());
                    // Callers must look for result code 104, not RESULT_OK.
                    setResult(104, intent);
                    Utils.hideInput(this);
                    finish();
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.input_packs_name));
                }
                break;
        }
    }

    @Override
    public void initView() {

    }

}
