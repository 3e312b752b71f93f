/*
 * Lets a merchant edit a coupon's get and use rules and hands them back to the caller in a
 * GetUseBean. Plus and minus images step the two limit fields through progressAddInt and
 * progressReduceInt, which keep the use limit no greater than the get limit. Three rows open
 * popups built from getIsRoom, getUseTime and getScope. The chosen item reaches callbackPop, which
 * writes it into getUseBean at once. The save action in the title bar then fills the remaining
 * fields from the screen and finishes with result code 101, so the returned bean mixes popup
 * choices with typed values.
 */
package com.belnero.merchant.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnero.merchant.R;
import com.belnero.merchant.model.AlpyBean;
import com.belnero.merchant.model.GetUseBean;
import com.belnero.merchant.model.OnlyCouponsBean;
import com.belnero.merchant.model.PayListBean;
import com.belnero.merchant.model.PayRequestBean;
import com.belnero.merchant.model.SelectEntity;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.home.presenter.CouponsListPresenter;
import com.belnero.merchant.ui.home.view.CouponsListView;
import com.belnero.merchant.utils.PopupwindowUtil;
import com.belnero.merchant.utils.SimVation;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BackUpCallBack so that PopupwindowUtil can report a popup selection through
 * callbackPop. getmPresenter supplies no presenter, and the CouponsListView methods have empty
 * bodies.
 */
public class GetAndUseRulesActivity extends BaseActivity<CouponsListPresenter> implements CouponsListView, PopupwindowUtil.BackUpCallBack {

    @BindView(R.id.edt_get_limit)
    EditText edtGetLimit;
    @BindView(R.id.edt_use_limit)
    EditText edtUseLimit;
    @BindView(R.id.tv_useful_life)
    TextView tvUsefulLife;
    @BindView(R.id.ll_useful_life)
    LinearLayout llUsefulLife;
    @BindView(R.id.tv_business_hours)
    TextView tvBusinessHours;
    @BindView(R.id.tv_his_general)
    TextView tvHisGeneral;
    @BindView(R.id.edt_other_get_inter)
    EditText edtOtherGetInter;
    @BindView(R.id.edt_multilingual_description)
    EditText edtMultilingualDescription;
    @BindView(R.id.img_get_down)
    ImageView imgGetDown;
    @BindView(R.id.img_get_add)
    ImageView imgGetAdd;
    @BindView(R.id.img_use_down)
    ImageView imgUseDown;
    @BindView(R.id.img_use_add)
    ImageView imgUseAdd;
    @BindView(R.id.ll_business_hours)
    LinearLayout llBusinessHours;
    @BindView(R.id.ll_his_general)
    LinearLayout llHisGeneral;
    @BindView(R.id.tv_other_desc)
    TextView tvOtherDesc;
    @BindView(R.id.tv_other_desc_la)
    TextView tvOtherDescLa;

    /**
     * Starts empty for each instance and is filled from nothing in the intent. Only callbackPop
     * and the save handler write to it.
     */
    private GetUseBean getUseBean = new GetUseBean();
    /**
     * Scratch value shared by the two step methods. Each call overwrites it before reading it, so
     * nothing carries over between presses.
     */
    private int numberInt;

    /**
     * Created in initView. The save handler dereferences it, so saving depends on initView having
     * run first.
     */
    private SimVation simVation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.get_and_use_rule);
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
                // Nothing is saved or returned unless matchs() is true. Only the business-hours
                // and scope text views are registered with it, in initView.
                if (simVation.matchs()) {
                    // Both limit fields must hold plain integers; otherwise the save is ignored.
                    try {
                        getUseBean.setLimit_num(Integer.parseInt(edtGetLimit.getText().toString().trim()));
                        getUseBean.setUse_num(Integer.parseInt(edtUseLimit.getText().toString().trim()));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Overrides whatever callbackPop stored when the shown text contains "24". For
                    // example, text "24 hours" gives validity 24 even if no popup choice was made,
                    // while "48 hours" keeps the 48 set by callbackPop.
                    if (tvUsefulLife.getText().toString().contains("24")) {
                        getUseBean.setValidity(24);
                    }
                    // Same pattern as the validity check: when the shown text contains
                    // business_hours_content, use_time is forced to the business_hours string,
                    // whatever callbackPop stored.
                    if (tvBusinessHours.getText().toString().contains(getResources().getString(R.string.business_hours_content))) {
                        getUseBean.setUse_time(getResources().getString(R.string.business_hours));
                    }
                    // Both descriptions are stored trimmed. An empty field is stored as an empty
                    // string.
                    getUseBean.setContent_zh(edtOtherGetInter.getText().toString().trim());
                    getUseBean.setContent_en(edtMultilingualDescription.getText().toString().trim());
                    Intent in = new Intent();
                    in.putExtra("result", getUseBean);
                    // The bean travels under the "result" key with result code 101. The caller has
                    // to read both of these to pick up the rules.
                    setResult(101, in);
                    finish();
                }
            }
        };
    }

    @Override
    protected CouponsListPresenter getmPresenter() {
        return null;
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_get_and_use_rules;
    }

    @Override
    public void initView() {
        simVation = new SimVation(this);
        simVation.addEdit(tvBusinessHours, "请选择使用时间");
        simVation.addEdit(tvHisGeneral, "请选择适用范围");
        // Attaches the live character counters to the two description fields.
        addListerEditText();
    }

    @OnClick({R.id.img_get_down, R.id.img_get_add, R.id.img_use_down, R.id.img_use_add, R.id.ll_useful_life,
            R.id.ll_business_hours, R.id.ll_his_general})
    public void onViewClicked(View view) {
        // The image buttons pass the matching EditText to a step helper. The three rows open a
        // popup anchored to their TextView, and that same view comes back to callbackPop, where
        // its id decides which bean field is written.
        switch (view.getId()) {
            case R.id.img_get_down:
                progressReduceInt(edtGetLimit);
                break;
            case R.id.img_get_add:
                progressAddInt(edtGetLimit);
                break;
            case R.id.img_use_down:
                progressReduceInt(edtUseLimit);
                break;
            case R.id.img_use_add:
                progressAddInt(edtUseLimit);
                break;
            case R.id.ll_useful_life:
                // setSelect is given the choices, the current text and a default id: "24" here,
                // "1" for the other two popups.
                PopupwindowUtil.showPopwindow(this, this, tvUsefulLife, PopupwindowUtil.setSelect(getIsRoom(), tvUsefulLife.getText().toString(), "24"));
                break;
            case R.id.ll_business_hours:
                PopupwindowUtil.showPopwindow(this, this, tvBusinessHours, PopupwindowUtil.setSelect(getUseTime(), tvBusinessHours.getText().toString(), "1"));
                break;
            case R.id.ll_his_general:
                PopupwindowUtil.showPopwindow(this, this, tvHisGeneral, PopupwindowUtil.setSelect(getScope(), tvHisGeneral.getText().toString(), "1"));
                break;
            default:
                break;
        }
    }

    private void addListerEditText(){
        edtOtherGetInter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 200, so 37 characters display as "37/200". This
                // runs on every change, including programmatic setText.
                tvOtherDesc.setText(s.toString().length()+"/200");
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
                tvOtherDescLa.setText(s.toString().length()+"/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void getCouponsOnly(OnlyCouponsBean onlyCouponsBean) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    /**
     * Ids are hour counts that callbackPop parses with Integer.parseInt, so they must stay
     * numeric. Each label appends the localized hours string to the number.
     */
    public List<SelectEntity> getIsRoom() {
        List<SelectEntity> list = new ArrayList<>();
        list.add(new SelectEntity("12", "12" + getResources().getString(R.string.hours), 0));
        list.add(new SelectEntity("24", "24" + getResources().getString(R.string.hours), 0));
        list.add(new SelectEntity("48", "48" + getResources().getString(R.string.hours), 0));
        return list;
    }

    /**
     * Ids run "1" to "3", but callbackPop stores each entry's getValue(), not its id, into
     * use_time.
     */
    public List<SelectEntity> getUseTime() {
        List<SelectEntity> list = new ArrayList<>();
        list.add(new SelectEntity("1", getResources().getString(R.string.business_hours), 0));
        list.add(new SelectEntity("2", getResources().getString(R.string.weekend_do_not_use), 0));
        list.add(new SelectEntity("3", getResources().getString(R.string.holiday_do_not_use), 0));
        return list;
    }

    /**
     * As with getUseTime, callbackPop stores getValue() into scope and the ids are used only for
     * the log.
     */
    public List<SelectEntity> getScope() {
        List<SelectEntity> list = new ArrayList<>();
        list.add(new SelectEntity("1", getResources().getString(R.string.his_general), 0));
        list.add(new SelectEntity("2", getResources().getString(R.string.not_other_preferential), 0));
        list.add(new SelectEntity("3", getResources().getString(R.string.except_alcoholic_beverages), 0));
        return list;
    }

    @Override
    public void callbackPop(TextView view, List<SelectEntity> selectEntities, int i) {
        switch (view.getId()) {
            case R.id.tv_useful_life:
                // Validity is the only field stored as a number, parsed from the id of the chosen
                // getIsRoom entry, for example "48" to 48.
                getUseBean.setValidity(Integer.parseInt(selectEntities.get(i).getId()));
                Log.e("dddddddd", "tv_baby_num: ==========" + i + "------" + selectEntities.get(i).getId());
                break;
            case R.id.tv_business_hours:
                // Stores the entry's value rather than its id, so use_time holds a text value.
                getUseBean.setUse_time(selectEntities.get(i).getValue());
                Log.e("dddddddd", "tv_baby_num: ==========" + i + "------" + selectEntities.get(i).getId());
                break;
            case R.id.tv_his_general:
                getUseBean.setScope(selectEntities.get(i).getValue());
                Log.e("dddddddd", "tv_baby_num: ==========" + i + "------" + selectEntities.get(i).getId());
                break;
            default:
                break;
        }

    }

    /**
     * 获取卡券数量加
     */
    private void progressAddInt(EditText edt) {
        // The get limit may step only into 1..5. If the use limit would exceed the get limit after
        // the press, the pressed field is set to the get limit instead. For example, with get=2
        // and use=2, pressing + on the use limit leaves it at 2.
        numberInt = parseLimit(edt);
        numberInt++;
        if (numberInt > 0 && numberInt <= 5) {
            int useAfter = edt == edtUseLimit ? numberInt : parseLimit(edtUseLimit);
            int getAfter = edt == edtGetLimit ? numberInt : parseLimit(edtGetLimit);
            if (useAfter > getAfter) {
                edt.setText(edtGetLimit.getText().toString().trim());
            } else {
                edt.setText(String.valueOf(numberInt));
            }
        } else {
            return;
        }
    }

    /**
     * Returns 0 for empty or non-numeric text. An empty field pressed with + therefore becomes 1,
     * as long as 1 does not exceed the get limit.
     */
    private int parseLimit(EditText edt) {
        try {
            return Integer.parseInt(edt.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 获取卡券数量减
     */
    private void progressReduceInt(EditText edt) {
        numberInt = Integer.parseInt(edt.getText().toString());
        // Lower by one, then accept the value only if the checks below pass. A rejected press
        // leaves the field text untouched.
        numberInt--;
        // Keeps the result in 1..get limit. For example, with get=3, pressing - on use=1 gives 0,
        // which is rejected, so the field stays 1. The get limit never drops below the use limit.
        if (edt == edtGetLimit && numberInt < parseLimit(edtUseLimit)) {
            return;
        }
        // The upper bound is read fresh from the get limit field on each press. When decrementing
        // the get limit itself, this reduces to just the check that the result is above 0.
        if (numberInt <= Integer.parseInt(edtGetLimit.getText().toString().trim()) && numberInt > 0) {
            edt.setText(String.valueOf(numberInt));
        } else {
            return;
        }
    }

    @Override
    public void requestWxPay(PayRequestBean payRequestBean) {

    }

    @Override
    public void requestAplyPay(AlpyBean alpyBean) {

    }

    @Override
    public void payTypes(PayListBean payListBean) {

    }

}
