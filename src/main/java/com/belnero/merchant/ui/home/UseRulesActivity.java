/*
 * Edits the usage rules in a GetUseBean and returns the bean to the caller. The rules are an
 * integer from edtNum, three 0/1 flags for refund, exchange and subscribe, and two free-text rule
 * fields. initView reads the bean from the "getUseBean" intent extra, registers edtNum with
 * SimVation, attaches length counters and fills the views. Tapping a flag label opens a
 * PopupwindowUtil list, and callbackPop writes the chosen id into the bean. The title-bar save
 * button checks SimVation, copies the text fields into the bean and finishes with result code 101
 * and the bean under "result".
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
import butterknife.OnClick;

import com.belnero.merchant.R;
import com.belnero.merchant.model.GetUseBean;
import com.belnero.merchant.model.SelectEntity;
import com.belnero.merchant.presenter.BasePresenter;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.utils.PopupwindowUtil;
import com.belnero.merchant.utils.SimVation;
import com.belnero.merchant.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class UseRulesActivity extends BaseActivity<BasePresenter> implements PopupwindowUtil.BackUpCallBack {

    @BindView(R.id.edt_num)
    EditText edtNum;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;
    @BindView(R.id.tv_other_desc)
    TextView tvOtherDesc;
    @BindView(R.id.tv_other_desc_la)
    TextView tvOtherDescLa;
    @BindView(R.id.edt_other_rules_zh)
    EditText edtOtherRulesZh;
    @BindView(R.id.edt_other_rules_en)
    EditText edtOtherRulesEn;

    private SimVation simVation;
    /**
     * initView overwrites this with the intent's "getUseBean" extra. Flag choices from callbackPop
     * and the text fields on save are then written into that bean.
     */
    private GetUseBean getUseBean = new GetUseBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_use_rules;
    }

    @Override
    protected BasePresenter getmPresenter() {
        // No presenter; this screen only changes the bean it was given.
        return null;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.used_rules);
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
                // Saves only when SimVation accepts the fields registered with it. edtNum, with
                // input_one_use_num as its message, is the one registered here.
                if (simVation.matchs()) {
                    // Integer.parseInt throws NumberFormatException on text that is not a whole
                    // number in int range, such as "12a" or "3000000000".
                    getUseBean.setUse_ticket_num(Integer.parseInt(edtNum.getText().toString().trim()));
                    getUseBean.setContent_zh(edtOtherRulesZh.getText().toString().trim());
                    getUseBean.setContent_en(edtOtherRulesEn.getText().toString().trim());
                    Intent intent = new Intent();
                    intent.putExtra("result", getUseBean);
                    // The caller gets the edited bean through result code 101 and the "result"
                    // extra. The three flags were already set in it by callbackPop.
                    setResult(101, intent);
                    Utils.hideInput(UseRulesActivity.this);
                    finish();
                }
            }
        };
    }

    @Override
    public void initView() {
        getUseBean = (GetUseBean) getIntent().getSerializableExtra("getUseBean");
        // SimVation must exist before addEdit and before any save click, because the save listener
        // calls simVation.matchs().
        simVation = new SimVation(this);
        simVation.addEdit(edtNum, getResources().getString(R.string.input_one_use_num));
        addListerEditText();
        setUseRules();
    }

    private void setUseRules() {
        // A value of 0 leaves edtNum empty instead of showing "0".
        if (getUseBean.getUse_ticket_num() != 0) {
            edtNum.setText("" + getUseBean.getUse_ticket_num());
        }
        // A flag of 0 shows the "no" text and any other value shows the "can" text, matching ids
        // "0" and "1" in the option lists below.
        if (getUseBean.getCancel_ticket() == 0) {
            tvRefund.setText(getResources().getString(R.string.no_refund));
        } else {
            tvRefund.setText(getResources().getString(R.string.can_refund));
        }
        if (getUseBean.getExchange_ticket() == 0) {
            tvExchange.setText(getResources().getString(R.string.no_exchange));
        } else {
            tvExchange.setText(getResources().getString(R.string.can_exchange));
        }
        if (getUseBean.getAppointment() == 0) {
            tvSubscribe.setText(getResources().getString(R.string.no_subscribe));
        } else {
            tvSubscribe.setText(getResources().getString(R.string.can_subscribe));
        }
        // Empty or null rule text leaves the field blank, so its counter stays unset until the
        // user types.
        if (!TextUtils.isEmpty(getUseBean.getContent_zh())) {
            edtOtherRulesZh.setText(getUseBean.getContent_zh());
        }
        if (!TextUtils.isEmpty(getUseBean.getContent_en())) {
            edtOtherRulesEn.setText(getUseBean.getContent_en());
        }
    }

    @OnClick({R.id.tv_refund, R.id.tv_exchange, R.id.tv_subscribe})
    public void onViewClicked(View view) {
        // Each popup is built from the matching option list, with the label's current text and "0"
        // passed to setSelect. The choice comes back through callbackPop with the same TextView.
        switch (view.getId()) {
            case R.id.tv_refund:
                PopupwindowUtil.showPopwindow(this, this, tvRefund,
                        PopupwindowUtil.setSelect(getIsRefund(), tvRefund.getText().toString(), "0"));
                break;
            case R.id.tv_exchange:
                PopupwindowUtil.showPopwindow(this, this, tvExchange,
                        PopupwindowUtil.setSelect(getIsExchange(), tvExchange.getText().toString(), "0"));
                break;
            case R.id.tv_subscribe:
                PopupwindowUtil.showPopwindow(this, this, tvSubscribe,
                        PopupwindowUtil.setSelect(getIsSubscribe(), tvSubscribe.getText().toString(), "0"));
                break;
        }
    }

    /**
     * 是否可退款
     */
    public List<SelectEntity> getIsRefund() {
        // Ids "0" and "1" are parsed to ints in callbackPop, so they must stay numeric strings;
        // the same holds for the two lists below.
        List<SelectEntity> list = new ArrayList<>();
        list.add(new SelectEntity("0", getResources().getString(R.string.no_refund), 0));
        list.add(new SelectEntity("1", getResources().getString(R.string.can_refund), 0));
        return list;
    }

    /**
     * 是否可兑换
     */
    public List<SelectEntity> getIsExchange() {
        List<SelectEntity> list = new ArrayList<>();
        list.add(new SelectEntity("0", getResources().getString(R.string.no_exchange), 0));
        list.add(new SelectEntity("1", getResources().getString(R.string.can_exchange), 0));
        return list;
    }

    /**
     * 是否可预约
     */
    public List<SelectEntity> getIsSubscribe() {
        List<SelectEntity> list = new ArrayList<>();
        list.add(new SelectEntity("0", getResources().getString(R.string.no_subscribe), 0));
        list.add(new SelectEntity("1", getResources().getString(R.string.can_subscribe), 0));
        return list;
    }

    /**
     * 监听edit有无变化
     */
    private void addListerEditText() {
        edtOtherRulesZh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 200, e.g. "57/200", and updates on every change
                // to the Chinese rules field.
                tvOtherDesc.setText(s.toString().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtOtherRulesEn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same counter for the English rules field, written to tvOtherDescLa.
                tvOtherDescLa.setText(s.toString().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void callbackPop(TextView v, List<SelectEntity> data, int pos) {
        // Dispatches on the id of the TextView that opened the popup. Only the bean is changed
        // here; this method does not set the label text.
        switch (v.getId()) {
            case R.id.tv_refund:
                // Parses the chosen entry's id, "0" or "1" from getIsRefund, into cancel_ticket;
                // the two cases below do the same for exchange_ticket and appointment.
                getUseBean.setCancel_ticket(Integer.parseInt(data.get(pos).getId()));
                break;
            case R.id.tv_exchange:
                getUseBean.setExchange_ticket(Integer.parseInt(data.get(pos).getId()));
                break;
            case R.id.tv_subscribe:
                getUseBean.setAppointment(Integer.parseInt(data.get(pos).getId()));
                break;
        }
    }
}
