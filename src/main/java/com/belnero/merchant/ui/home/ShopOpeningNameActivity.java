/*
 * Lets the user edit one text value plus an optional second one, and returns both to the calling
 * screen as an activity result. The intent's "type" extra picks the form. "1" shows the extra row.
 * "2" hides that row and turns the main field into phone entry capped at 11 characters. Any other
 * value hides both the row and the tv_door_wx label. Pressing commit returns "content" and
 * "content_lange" with RESULT_OK and closes the screen.
 */
package com.belnero.merchant.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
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

public class ShopOpeningNameActivity extends BaseActivity {

    @BindView(R.id.tv_door_wx)
    TextView tv_door_wx;
    @BindView(R.id.ly_item)
    LinearLayout ly_item;
    @BindView(R.id.tv_titles)
    TextView tv_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_content_lange)
    EditText et_content_lange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_shop_name_page;
    }


    @Override
    protected BasePresenter getmPresenter() {
        // No presenter: the screen only reads extras and returns a result.
        return null;
    }

    @Override
    public String setTitle() {
        // Falls back to an empty string when the "title" extra is absent or empty, so the hint
        // built in initView never contains the text null.
        return TextUtils.isEmpty(getIntent().getStringExtra("title")) ? "" : getIntent().getStringExtra("title");
    }

    @Override
    public void initView() {
        // equals is called directly on the "type" extra, so callers must always supply it.
        if (getIntent().getStringExtra("type").equals("1")) {
            ly_item.setVisibility(View.VISIBLE);
        } else if (getIntent().getStringExtra("type").equals("2")) {
            ly_item.setVisibility(View.GONE);
            et_content.setInputType(InputType.TYPE_CLASS_PHONE);
            InputFilter[] filterArray = new InputFilter[1];
            // LengthFilter(11) stops input beyond 11 characters, and setFilters replaces any
            // filters declared in the layout.
            filterArray[0] = new InputFilter.LengthFilter(11);
            et_content.setFilters(filterArray);
        } else {
            tv_door_wx.setVisibility(View.GONE);
            ly_item.setVisibility(View.GONE);
        }
        tv_title.setText(getIntent().getStringExtra("title"));
        if (!TextUtils.isEmpty(getIntent().getStringExtra("content"))) {
            et_content.setText(getIntent().getStringExtra("content"));
        }else {
            // With no prefilled value, the hint is the please_in_fill string followed by the
            // title; for a title of Phone, it is that prefix with Phone appended.
            et_content.setHint(getResources().getString(R.string.please_in_fill)+setTitle());
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("content_lange"))) {
            et_content_lange.setText(getIntent().getStringExtra("content_lange"));
        }
    }


    @OnClick({R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                Intent intent = new Intent(ShopOpeningNameActivity.this, ShopOpeningEditActivity.class);
                // Both values are returned even when empty or when the second row was hidden, so
                // the caller must handle empty strings.
                intent.putExtra("content", et_content.getText().toString());
                intent.putExtra("content_lange", et_content_lange.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

}
