/*
 * Edits one pair of coupon texts, either the pick conditions or the scope of application, chosen
 * by the "conditions_scope" extra. init reads the mode, coupon_type and a GetUseBean from the
 * launching intent. It prefills the two EditTexts from the bean's matching _zh/_en pair and sets
 * the title, hint and length limits for that mode. Text watchers keep live character counts.
 * Saving returns the mode and both trimmed texts with result code 105; the bean itself is only
 * read, never changed or returned.
 */
package com.belnero.merchant.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.belnero.merchant.R;
import com.belnero.merchant.model.GetUseBean;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.utils.Utils;

public class GetConditionsActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.edt_other_get_inter)
    EditText edtOtherGetInter;
    @BindView(R.id.edt_multilingual_description)
    EditText edtMultilingualDescription;
    @BindView(R.id.tv_other_desc)
    TextView tvOtherDesc;
    @BindView(R.id.tv_other_desc_la)
    TextView tvOtherDescLa;

    /**
     * Read-only source for prefilling the fields. It comes from the "getUseBean" serializable
     * extra.
     */
    private GetUseBean getUseBean;
    /**
     * "conditions" selects the pick-conditions mode. Any other value selects the scope mode.
     */
    private String conditions_scope;
    /**
     * -1 when the extra is absent, which falls to the default branch of the switch in init.
     */
    private int coupon_type;
    /**
     * Found by id in init rather than bound, so that init can retitle it for the current mode.
     */
    private TextView title;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_other_num)
    TextView tvOtherNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String setRightTitle() {
        return getResources().getString(R.string.btn_save);
    }

    @Override
    protected View.OnClickListener getClickRightTitle() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent();
                // Echoes the mode that was received, so the result says which pair the two texts
                // belong to.
                in.putExtra("conditions_scope", conditions_scope);
                in.putExtra("des_zn", edtOtherGetInter.getText().toString().trim());
                in.putExtra("des_en", edtMultilingualDescription.getText().toString().trim());
                // The result is set before leaving so that it is attached when the activity
                // finishes.
                setResult(105, in);
                Utils.hideInput(GetConditionsActivity.this);
                onBackPressed();
            }
        };
    }

    @Override
    public String setTitle() {
        // In scope mode, init later overwrites the title view's text with scope_application, so
        // this string shows only in conditions mode.
        return getResources().getString(R.string.get_conditions);
    }

    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_get_conditions;
    }

    @Override
    public void initView() {
        // The watchers are added before init prefills the fields, so the setText calls in setScope
        // and setConditions also update the counters.
        addListerEditText();
        init();
    }

    private void setScope() {
        // Empty or null bean values leave the field untouched, so the hint set in init stays
        // visible.
        if (!TextUtils.isEmpty(getUseBean.getScope_zh())) {
            edtOtherGetInter.setText(getUseBean.getScope_zh());
        }
        if (!TextUtils.isEmpty(getUseBean.getScope_en())) {
            edtMultilingualDescription.setText(getUseBean.getScope_en());
        }
    }

    private void setConditions() {
        if (!TextUtils.isEmpty(getUseBean.getPick_condition_zh())) {
            edtOtherGetInter.setText(getUseBean.getPick_condition_zh());
        }
        if (!TextUtils.isEmpty(getUseBean.getPick_condition_en())) {
            edtMultilingualDescription.setText(getUseBean.getPick_condition_en());
        }
    }

    private void init() {
        coupon_type = getIntent().getIntExtra("coupon_type", -1);
        // The bean must be present, because setScope and setConditions read from it straight away.
        getUseBean = (GetUseBean) getIntent().getSerializableExtra("getUseBean");
        title = (TextView) findViewById(R.id.tv_title);
        conditions_scope = getIntent().getStringExtra("conditions_scope");
        if (conditions_scope.equals("conditions")) {
            title.setText(getResources().getString(R.string.get_conditions));
            setConditions();
            // These 200-character limits hold only when coupon_type is not 77. setFilters replaces
            // the whole filter array, so the switch below brings both fields down to 100.
            edtOtherGetInter.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
            edtMultilingualDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
            edtOtherGetInter.setHint(getResources().getString(R.string.hint_receive_limit));

        } else {
            title.setText(getResources().getString(R.string.scope_application));
            setScope();
            // In scope mode the limit is 100 from the start, so the coupon_type 77 case changes
            // only the shown maximum here.
            edtOtherGetInter.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
            edtMultilingualDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
            edtOtherGetInter.setHint(getResources().getString(R.string.hint_scope));
        }

        // Only a coupon_type of 77 changes the shown maximum, and the length filters are set to
        // match it.
        switch (coupon_type) {
            case 77:
                tvNum.setText("/100");
                tvOtherNum.setText("/100");
                edtOtherGetInter.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                edtMultilingualDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                break;
            default:
                break;
        }
    }

    private void addListerEditText() {
        edtOtherGetInter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows only the count. The maximum is shown separately in tvNum and tvOtherNum.
                tvOtherDesc.setText(s.toString().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtMultilingualDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvOtherDescLa.setText(s.toString().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
