/*
 * Lets a merchant configure one coupon of the type given by the "ticket_category" intent extra (1,
 * 3, 4, 5 or 6), check the inputs, and pass the result on to AllCouponActivity. initView reads the
 * type, shows the matching input section, and registers the required fields with SimVation;
 * showVisible must run before setSimVation because the latter picks fields by section visibility.
 * Rules, validity, pickup limit and scope are edited in child activities that all use request code
 * 100 and return their values through onActivityResult. Every setting is collected into the shared
 * getUseBean. The presenter callback getSelectData supplies the ticket-count ceiling and the
 * option lists used by the pickers.
 */
package com.belnero.merchant.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.GetUseBean;
import com.belnero.merchant.model.PackSelectBean;
import com.belnero.merchant.model.SelectEntity;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.HomeActivity;
import com.belnero.merchant.ui.home.presenter.CouponsListPresenter;
import com.belnero.merchant.ui.home.view.ConfigVoucherView;
import com.belnero.merchant.utils.BigDecimalUtil;
import com.belnero.merchant.utils.PopupwindowUtil;
import com.belnero.merchant.utils.SimVation;
import com.belnero.merchant.utils.ToastUtils;
import com.belnero.merchant.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***
 * 配置优惠券
 * <p>
 * 代金券-优惠券
 * 满减券-优惠券
 * 折扣券-优惠券
 * 新人券-优惠劵
 * 免单券-优惠劵
 */
public class ConfigureCouponCollectionActivity extends BaseActivity<CouponsListPresenter> implements ConfigVoucherView, PopupwindowUtil.BackUpCallBack {

    @BindView(R.id.img_voucher_down)
    ImageView imgVoucherDown;
    @BindView(R.id.edt_zk)
    EditText edtZk;
    @BindView(R.id.img_voucher_add)
    ImageView imgVoucherAdd;
    @BindView(R.id.tv_get_the_way)
    TextView tvGetTheWay;
    @BindView(R.id.tv_use_ruses)
    TextView tvUseRuses;
    @BindView(R.id.tv_use_ruses_add)
    TextView tvUseRusesAdd;
    @BindView(R.id.ll_vouchers)
    LinearLayout llVouchers;
    @BindView(R.id.ll_full_reduction)
    LinearLayout llFullReduction;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.ll_new_person)
    LinearLayout llNewPerson;
    @BindView(R.id.ll_free_charge)
    LinearLayout llFreeCharge;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.edt_voucher_face_value)
    EditText edtVoucherFaceValue;
    @BindView(R.id.edt_voucher_num)
    EditText edtVoucherNum;
    @BindView(R.id.edt_consumption_amount)
    EditText edtConsumptionAmount;
    @BindView(R.id.edt_credit_amount)
    EditText edtCreditAmount;
    @BindView(R.id.edt_credit_amount_num)
    EditText edtCreditAmountNum;
    @BindView(R.id.edt_discount_num)
    EditText edtDiscountNum;
    @BindView(R.id.edt_fist_order_reduction)
    EditText edtFistOrderReduction;
    @BindView(R.id.edt_new_person_num)
    EditText edtNewPersonNum;
    @BindView(R.id.edt_free_charge_num)
    EditText edtFreeChargeNum;
    @BindView(R.id.ly_voucher_num)
    LinearLayout lyVoucherNum;
    @BindView(R.id.ly_consumption_amount)
    LinearLayout lyConsumptionAmount;
    @BindView(R.id.ly_credit_amount)
    LinearLayout lyCreditAmount;
    @BindView(R.id.ly_credit_amount_num)
    LinearLayout lyCreditAmountNum;
    @BindView(R.id.ly_discount_num)
    LinearLayout lyDiscountNum;
    @BindView(R.id.ly_fist_order_reduction)
    LinearLayout lyFistOrderReduction;
    @BindView(R.id.ly_new_person_num)
    LinearLayout lyNewPersonNum;
    @BindView(R.id.ly_free_charge_num)
    LinearLayout lyFreeChargeNum;
    @BindView(R.id.check_box_is_open)
    CheckBox checkBoxIsOpen;
    @BindView(R.id.is_open)
    TextView isOpen;
    @BindView(R.id.ll_useful_life)
    LinearLayout llUsefulLife;
    @BindView(R.id.tv_useful_life)
    TextView tvUsefulLife;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.ll_get_limit)
    LinearLayout llGetLimit;
    @BindView(R.id.ll_scope_of_application)
    LinearLayout llScopeOfApplication;
    @BindView(R.id.tv_scope_of_application)
    TextView tvScopeOfApplication;
    @BindView(R.id.ll_get_the_way)
    LinearLayout llGetTheWay;
    @BindView(R.id.ll_used_rules)
    LinearLayout llUsedRules;
    @BindView(R.id.ly_packs_face)
    LinearLayout lyPacksFace;
    @BindView(R.id.ly_voucher_face_pay)
    LinearLayout lyVoucherFacePay;
    @BindView(R.id.edt_voucher_face_pay)
    EditText edtVoucherFacePay;

    /**
     * Scratch value that progressAdd and progressReduce parse from the discount field on each
     * click.
     */
    double number;
    /**
     * Ceiling for the plus button, read once from the discount field's starting text in initView.
     */
    double numberSliver;
    private BasicBroadcast broadCast;
    private SimVation simVation;
    private TextView title;//title
    /**
     * The one bean that collects every setting; it is sent to each child screen and finally to
     * AllCouponActivity.
     */
    GetUseBean getUseBean = new GetUseBean();//自己对象
    /**
     * Holds the bean last returned by the use-rules screen; only some of its fields are copied
     * into getUseBean.
     */
    private GetUseBean getUseBeanResult = new GetUseBean();//解析后对象
    /**
     * Text fragments built by setUseRules and joined into the use-rules summary; they stay null
     * until the first use-rules result arrives.
     */
    private String cancel_ticket, exchange_ticket, appointment, other_rule;//退款 换货 预约

    /**
     * Coupon type from the launching intent, or -1 when the extra is missing; it drives both
     * showVisible and creatTicker.
     */
    private int ticket_category;
    /**
     * Amount parsed from the first money field checked: the voucher face value for type 1, or the
     * consumption amount for type 3.
     */
    private double face;
    /**
     * Second amount compared against face: the minimum paid amount for type 1 (0.00 when the
     * checkbox is off), or the credit amount for type 3.
     */
    private double facePay;


    /**
     * Option lists from getSelectData; until that callback runs they stay empty, so the pickup-way
     * popup has no entries.
     */
    private List<PackSelectBean.ExpireSelectsBean> expireSelectsBean = new ArrayList<>();
    private List<PackSelectBean.PickSelectsBean> pickSelectsBean = new ArrayList<>();

    /***形成数据对象**/
    private String vouchers_type;//代金券类型
    private Double max_amount = 0.0;//每张代金券的面额最大值
    /**
     * Stays 0 until getSelectData runs, so any positive count submitted before then fails the
     * count check and the toast shows 0.
     */
    private int max_ticket_num = 0;//最大张数


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_configure_coupon_collection;
    }

    @Override
    protected CouponsListPresenter getmPresenter() {
        return new CouponsListPresenter(ConfigureCouponCollectionActivity.this, this);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.vouchers);
    }

    @Override
    public void initView() {
        registerReceiver();
        // -1 matches no case in showVisible, which leaves every type section hidden; setSimVation
        // then registers only the shared fields.
        ticket_category = getIntent().getIntExtra("ticket_category", -1);
        title = findViewById(R.id.tv_title);
        // The reply is expected through getSelectData, which fills max_ticket_num and the option
        // lists.
        getmPresenter().getLimit();
        // Defaults written before any child screen runs, so the first screen opened gets a bean
        // with "not selected" and pickup type 0.
        getUseBean.setSelect(false);
        getUseBean.setPick_type(0);

        // The discount field's starting text must be numeric; that value becomes the highest
        // starting point from which the plus button can still step.
        numberSliver = Double.parseDouble(edtZk.getText().toString().trim());
        // The order matters: setSimVation checks which section is visible, so sections must be
        // shown first.
        showVisible();
        setSimVation();
    }

    private void showVisible() {
        switch (ticket_category) {
            // Type 1 also prefixes its minimum-pay field with a money symbol, which returnFace
            // later strips off again.
            case 1: // 代金券
                llVouchers.setVisibility(View.VISIBLE);
                title.setText(getResources().getString(R.string.vouchers));
                btnCommit.setText(getResources().getString(R.string.generate_voucher));
                Utils.addMoneySymbol(edtVoucherFaceValue);
                Utils.addMoneySymbol(edtVoucherFacePay);
                break;
            case 3: //满减券
                llFullReduction.setVisibility(View.VISIBLE);
                title.setText(getResources().getString(R.string.credit_ticket));
                btnCommit.setText(getResources().getString(R.string.generate_credit));
                Utils.addMoneySymbol(edtConsumptionAmount);
                Utils.addMoneySymbol(edtCreditAmount);
                break;
            // No money symbol here, because the discount value is a plain number that is read with
            // Double.parseDouble instead of returnFace.
            case 4: //折扣券
                llDiscount.setVisibility(View.VISIBLE);
                title.setText(getResources().getString(R.string.discount_ticket));
                btnCommit.setText(getResources().getString(R.string.generate_discount));
                break;
            case 5: //新人券
                llNewPerson.setVisibility(View.VISIBLE);
                title.setText(getResources().getString(R.string.new_person_ticket));
                btnCommit.setText(getResources().getString(R.string.generate_new_person));
                Utils.addMoneySymbol(edtFistOrderReduction);
                break;
            case 6: //免单券
                llFreeCharge.setVisibility(View.VISIBLE);
                title.setText(getResources().getString(R.string.mian_dan));
                btnCommit.setText(getResources().getString(R.string.generate_free_charge));
                break;
        }
    }


    /**
     * 按券类型注册需校验的输入项
     **/
    private void setSimVation() {
        simVation = new SimVation(this);
        // Only one section is visible at a time, so the else-if chain registers one type's fields,
        // followed by the five shared pickers below.
        if (llVouchers.getVisibility() == View.VISIBLE) {
            simVation.addEdit(edtVoucherFaceValue, getResources().getString(R.string.input_vouchers_price));
            simVation.addEdit(edtVoucherNum, getResources().getString(R.string.input_int));
        } else if (llFullReduction.getVisibility() == View.VISIBLE) {
            simVation.addEdit(edtConsumptionAmount, getResources().getString(R.string.input_consumption_amount));
            simVation.addEdit(edtCreditAmount, getResources().getString(R.string.input_credit_amount));
            simVation.addEdit(edtCreditAmountNum, getResources().getString(R.string.input_num));
        } else if (llDiscount.getVisibility() == View.VISIBLE) {
            simVation.addEdit(edtDiscountNum, getResources().getString(R.string.input_num));
        } else if (llNewPerson.getVisibility() == View.VISIBLE) {
            simVation.addEdit(edtFistOrderReduction, getResources().getString(R.string.input_fist_order_reduction));
            simVation.addEdit(edtNewPersonNum, getResources().getString(R.string.input_num));
        } else if (llFreeCharge.getVisibility() == View.VISIBLE) {
            simVation.addEdit(edtFreeChargeNum, getResources().getString(R.string.input_num));
        }
        // These shared fields are registered for every type, so matchs() in creatTicker needs all
        // five filled in. This includes tvLimit, which callbackPop may clear again.
        simVation.addEdit(tvGetTheWay, getResources().getString(R.string.select_get_way));
        simVation.addEdit(tvUseRusesAdd, getResources().getString(R.string.input_use_rules));
        simVation.addEdit(tvUsefulLife, getResources().getString(R.string.select_useful_life));
        simVation.addEdit(tvScopeOfApplication, getResources().getString(R.string.select_scope_of_application));
        simVation.addEdit(tvLimit, getResources().getString(R.string.select_get_limit));
    }


    /***
     *  代金券面额须大于最低支付金额，否则提示
     *
     * **/
    private void isCheck() {
        // facePay must already be set by creatTicker; the test is strict, so face 50 with pay 30
        // passes, while face 50 with pay 50 shows the toast.
        face = returnFace(edtVoucherFaceValue);
        if (face > facePay) {
            setVoucherData();
            startAct();
        } else
            ToastUtils.showShort(getResources().getString(R.string.packs_less_pay));
    }

    /**
     * 点击事件
     **/
    @OnClick({R.id.img_voucher_down, R.id.img_voucher_add, R.id.btn_commit, R.id.ll_get_the_way, R.id.ll_get_limit,
            R.id.ll_scope_of_application, R.id.ll_used_rules, R.id.ll_useful_life, R.id.check_box_is_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_voucher_down:  //减号
                progressReduce(edtZk);
                break;
            case R.id.img_voucher_add: //加号
                progressAdd(edtZk, numberSliver);
                break;
            case R.id.btn_commit: //生成
                creatTicker();
                break;
            case R.id.ll_get_the_way: //领取方式
                PopupwindowUtil.showPopwindow(ConfigureCouponCollectionActivity.this, this, tvGetTheWay, PopupwindowUtil.setSelect(getTheWay(), tvGetTheWay.getText().toString(), "0"));
                break;
            case R.id.ll_used_rules: //使用规则
                // All four child screens share request code 100. onActivityResult tells their
                // replies apart by result code (101, 105, 106) and, for 105, by the
                // "conditions_scope" extra.
                startActivityForResult(new Intent(this, UseRulesActivity.class).putExtra("getUseBean", getUseBean), 100);
                break;
            case R.id.ll_useful_life:// 有效期
                startActivityForResult(new Intent(this, UsefulLifeActivity.class).putExtra("expireSelectsBean", (Serializable) expireSelectsBean).putExtra("getUseBean", getUseBean), 100);
                break;
            case R.id.ll_get_limit://领取限制
                // The same screen serves both pickup limit and scope; coupon_type 2 or 77 and
                // conditions_scope "conditions" or "scope" tell it which one to show.
                startActivityForResult(new Intent(this, GetConditionsActivity.class).putExtra("coupon_type", 2).putExtra("conditions_scope", "conditions").putExtra("getUseBean", getUseBean), 100);
                break;
            case R.id.ll_scope_of_application://使用范围
                startActivityForResult(new Intent(this, GetConditionsActivity.class).putExtra("coupon_type", 77).putExtra("conditions_scope", "scope").putExtra("getUseBean", getUseBean), 100);
                break;
            case R.id.check_box_is_open:
               // Keeps pay_cash and the pay field's visibility in step with the checkbox;
               // setVoucherData writes pay_cash again at submit time from the same checkbox.
               if (checkBoxIsOpen.isChecked()) {
                    getUseBean.setPay_cash(1);
                   lyVoucherFacePay.setVisibility(View.VISIBLE);
                } else {
                    getUseBean.setPay_cash(0);
                   lyVoucherFacePay.setVisibility(View.GONE);
                }
                break;
        }
    }


    /***
     * 创建券逻辑
     * 张数小于等于0  提示
     * 张数大于最大张数 提示
     * 满减和代金券
     * 折扣券 0-10 之间
     *
     * **/
    private void creatTicker() {
        // Nothing is checked per type until every registered field passes SimVation. Each case
        // then needs the count text to parse as an int that is above 0 and not above
        // max_ticket_num.
        if (simVation.matchs()) {
            switch (ticket_category) {
                case 1: // 代金券

                    if (!TextUtils.isEmpty(edtVoucherNum.getText().toString().trim()) && Integer.parseInt(edtVoucherNum.getText().toString().trim()) > 0) {
                        if (Integer.parseInt(edtVoucherNum.getText().toString().trim()) > max_ticket_num) {
                            ToastUtils.showShort(getResources().getString(R.string.ticket_num_than) + max_ticket_num);
                        } else {
                            // With the minimum-pay option on, its field must be non-empty before
                            // isCheck; when the option is off, facePay is set to 0.00, so any
                            // positive face value passes.
                            if (checkBoxIsOpen.isChecked()) {
                                if (!TextUtils.isEmpty(edtVoucherFacePay.getText().toString().trim())) {
                                    facePay = returnFace(edtVoucherFacePay);
                                    isCheck();
                                } else{
                                    ToastUtils.showShort(getResources().getString(R.string.input_amount_paid));
                                }
                            } else {
                                facePay = 0.00; //不开启最低消费
                                isCheck();
                            }
                        }
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.ticket_num_than_zero));
                    }
                    break;
                case 3: //满减券
                    if (!TextUtils.isEmpty(edtCreditAmountNum.getText().toString().trim()) && Integer.parseInt(edtCreditAmountNum.getText().toString().trim()) > 0) {
                        if (Integer.parseInt(edtCreditAmountNum.getText().toString().trim()) > max_ticket_num) {
                            ToastUtils.showShort(getResources().getString(R.string.ticket_num_than) + max_ticket_num);
                        } else {
                            // Here face is the consumption threshold and facePay the credit
                            // amount; spend 100 with credit 20 passes, but credit 100 on spend 100
                            // is refused.
                            face = returnFace(edtConsumptionAmount);
                            facePay = returnFace(edtCreditAmount);
                            if (face > facePay) {
                                setFullReduction();
                                startAct();
                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.pay_less_jd));
                            }
                        }
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.ticket_num_than_zero));
                    }
                    break;
                case 4: //折扣券
                    if (!TextUtils.isEmpty(edtDiscountNum.getText().toString().trim()) && Integer.parseInt(edtDiscountNum.getText().toString().trim()) > 0) {
                        if (Integer.parseInt(edtDiscountNum.getText().toString().trim()) > max_ticket_num) {
                            ToastUtils.showShort(getResources().getString(R.string.ticket_num_than) + max_ticket_num);
                        } else {
                            // The discount is written into the bean before its range is tested, so
                            // a rejected value stays in getUseBean until the next valid submit
                            // overwrites it.
                            setDiscount();
                            // The bound is exclusive at both ends: 0 and 10 are refused, while 0.1
                            // and 9.9 pass.
                            if (Double.parseDouble(edtZk.getText().toString().trim()) > 0 && Double.parseDouble(edtZk.getText().toString().trim()) < 10) {
                                startAct();  //允许通过
                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.between_zero_ten));
                            }
                        }
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.ticket_num_than_zero));
                    }

                    break;
                case 5: //新人券
                    if (!TextUtils.isEmpty(edtNewPersonNum.getText().toString().trim()) && Integer.parseInt(edtNewPersonNum.getText().toString().trim()) > 0) {
                        if (Integer.parseInt(edtNewPersonNum.getText().toString().trim()) > max_ticket_num) {
                            ToastUtils.showShort(getResources().getString(R.string.ticket_num_than) + max_ticket_num);
                        } else {
                            // New-person and free-charge coupons have no amount comparison; once
                            // the count passes, their data is written and the next screen opens.
                            setNewPerson();
                            startAct();
                        }
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.ticket_num_than_zero));
                    }
                    break;
                case 6: //免单券
                    if (!TextUtils.isEmpty(edtFreeChargeNum.getText().toString().trim()) && Integer.parseInt(edtFreeChargeNum.getText().toString().trim()) > 0) {
                        if (Integer.parseInt(edtFreeChargeNum.getText().toString().trim()) > max_ticket_num) {
                            ToastUtils.showShort(getResources().getString(R.string.ticket_num_than) + max_ticket_num);
                        } else {
                            setFreeCharge();
                            startAct();
                        }
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.ticket_num_than_zero));
                    }
                    break;
            }
        }
    }


    private void startAct() {
        // Every type ends here; config_type "config" goes along with the collected bean.
        startActivity(new Intent(ConfigureCouponCollectionActivity.this, AllCouponActivity.class).putExtra("getUseBean", getUseBean).putExtra("config_type", "config"));
    }

    /**
     * Drops the first character of the trimmed text before parsing, so the field must hold a
     * one-character prefix and then a number, as the fields given addMoneySymbol in showVisible
     * are set up to do.
     */
    private Double returnFace(EditText editText) {
        String result = editText.getText().toString().trim().substring(1);
        return Double.parseDouble(result);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 101 comes from the use-rules screen. Only the refund, exchange, appointment,
        // per-use count and two rule texts are copied across, leaving the other fields in
        // getUseBean as they were.
        if (requestCode == 100 && resultCode == 101) {
            getUseBeanResult = (GetUseBean) data.getSerializableExtra("result");
            getUseBean.setCancel_ticket(getUseBeanResult.getCancel_ticket());
            getUseBean.setExchange_ticket(getUseBeanResult.getExchange_ticket());
            getUseBean.setAppointment(getUseBeanResult.getAppointment());
            getUseBean.setUse_ticket_num(getUseBeanResult.getUse_ticket_num());//每次使用张数
            getUseBean.setContent_zh(getUseBeanResult.getContent_zh());//中
            getUseBean.setContent_en(getUseBeanResult.getContent_en()); //英

            //赋值显示
            setUseRules();
            // The placeholder label is hidden and the summary label is shown; since tvUseRusesAdd
            // is a SimVation field, it needs this text before creatTicker can proceed.
            tvUseRuses.setVisibility(View.GONE);
            tvUseRusesAdd.setVisibility(View.VISIBLE);
            tvUseRusesAdd.setText(getResources().getString(R.string.one_use) + getUseBean.getUse_ticket_num() + getResources().getString(R.string.page) + cancel_ticket + exchange_ticket + appointment + other_rule);

        } else if (requestCode == 100 && resultCode == 105) {// 限制领取标志  ：  使用范围
            // Result 105 serves both pickup limit and scope. The extra echoed back picks which
            // pair of bean fields is filled, and the label shows the Chinese or English text based
            // on the app language.
            if (data.getStringExtra("conditions_scope").equals("conditions")) { //限制领取
                getUseBean.setPick_condition_zh(data.getStringExtra("des_zn"));
                getUseBean.setPick_condition_en(data.getStringExtra("des_en"));
                if (MyApplication.language.contains("zh")) {
                    tvLimit.setText(data.getStringExtra("des_zn"));
                } else {
                    tvLimit.setText(data.getStringExtra("des_en"));
                }
            } else {//使用范围
                getUseBean.setScope_zh(data.getStringExtra("des_zn"));
                getUseBean.setScope_en(data.getStringExtra("des_en"));
                if (MyApplication.language.contains("zh")) {
                    tvScopeOfApplication.setText(data.getStringExtra("des_zn"));
                } else {
                    tvScopeOfApplication.setText(data.getStringExtra("des_en"));
                }
            }
        } else if (requestCode == 100 && resultCode == 106) {//有效期
            getUseBean.setSelect(data.getBooleanExtra("isSelect", false));
            getUseBean.setValidity(Integer.parseInt(data.getStringExtra("validity")));
            getUseBean.setValidity_content(data.getStringExtra("key_validity"));

            if (data.getStringExtra("validity").equals("0")) {
                tvUsefulLife.setText(getResources().getString(R.string.use_time_content_star) + data.getStringExtra("key_validity"));
            } else {
                tvUsefulLife.setText(getResources().getString(R.string.use_time_content_star) + data.getStringExtra("key_validity") + getResources().getString(R.string.in_day));
            }
        }
    }

    //设置使用规则
    private void setUseRules() {
        // Each flag is 0 for "not allowed" and anything else for "allowed"; the chosen string
        // resource is kept for the summary line.
        if (getUseBean.getCancel_ticket() == 0)
            cancel_ticket = getResources().getString(R.string.no_refund_comma);
        else
            cancel_ticket = getResources().getString(R.string.can_refund_comma);

        if (getUseBean.getExchange_ticket() == 0)
            exchange_ticket = getResources().getString(R.string.no_exchange_comma);
        else
            exchange_ticket = getResources().getString(R.string.can_exchange_comma);

        if (getUseBean.getAppointment() == 0)
            appointment = getResources().getString(R.string.no_subscribe);
        else
            appointment = getResources().getString(R.string.can_subscribe);

        // A comma is added before the extra rule text only when there is some, so an empty rule
        // adds nothing to the end of the summary.
        if (MyApplication.language.contains("zh")) {
            if (TextUtils.isEmpty(getUseBean.getContent_zh()))
                other_rule = "";
            else
                other_rule = "," + getUseBean.getContent_zh();
        } else {
            if (TextUtils.isEmpty(getUseBean.getContent_en()))
                other_rule = "";
            else
                other_rule = "," + getUseBean.getContent_en();
        }

    }

    //数据- 代金券
    private void setVoucherData() {
        // face was set by isCheck from the face-value field just before this runs; d_price gets
        // facePay only when the minimum-pay option is on, and 0.0 otherwise.
        getUseBean.setM_price(face);
        getUseBean.setTicket_category(ticket_category);
        getUseBean.setTicket_num(Integer.parseInt(edtVoucherNum.getText().toString().trim()));
        if (checkBoxIsOpen.isChecked()){
            getUseBean.setPay_cash(1);
            getUseBean.setD_price(facePay);
        }else {
            getUseBean.setPay_cash(0);
            getUseBean.setD_price(0.0);
        }
    }

    //满减=售价-优惠价&售价
    private void setFullReduction() {
        getUseBean.setTicket_category(ticket_category);
        getUseBean.setM_price(face);
        // d_price is the threshold minus the credit: spend 100 with credit 20 gives m_price 100
        // and d_price 80.
        getUseBean.setD_price(Double.parseDouble("" + BigDecimalUtil.sub(face, facePay)));
        getUseBean.setTicket_num(Integer.parseInt(edtCreditAmountNum.getText().toString().trim()));
    }

    //折扣
    private void setDiscount() {
        getUseBean.setTicket_category(ticket_category);
        // The entry on a 0–10 scale is divided by 10 through BigDecimalUtil, so an entry of 8.5 is
        // stored as 0.85.
        getUseBean.setDiscount(Double.parseDouble("" + BigDecimalUtil.divInt(Double.parseDouble(edtZk.getText().toString().trim()), 10)));
        getUseBean.setTicket_num(Integer.parseInt(edtDiscountNum.getText().toString().trim()));
    }

    //新人券
    private void setNewPerson() {
        getUseBean.setTicket_category(ticket_category);
        // The first-order amount becomes m_price, and d_price is fixed at 0.0 for this type.
        getUseBean.setM_price(returnFace(edtFistOrderReduction));
        getUseBean.setD_price(0.0);
        getUseBean.setTicket_num(Integer.parseInt(edtNewPersonNum.getText().toString().trim()));
    }

    //免单
    private void setFreeCharge() {
        // Only the type and count are stored for free-charge coupons; no price fields are set
        // here.
        getUseBean.setTicket_category(ticket_category);
        getUseBean.setTicket_num(Integer.parseInt(edtFreeChargeNum.getText().toString().trim()));
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void getTicketDetail(GetUseBean dataParse) {

    }

    @Override
    public void getAddNumb(ModelResponse dataParse) {

    }

    @Override
    public void getSelectData(PackSelectBean dataParse) {
        // Supplies the count ceiling that creatTicker checks against, plus the validity options
        // sent to UsefulLifeActivity and the pickup options turned into the popup list by
        // getTheWay.
        max_amount = dataParse.getMax_amount();
        max_ticket_num = dataParse.getMax_ticket_num();
        expireSelectsBean = dataParse.getExpire_selects();//有效期
        pickSelectsBean = dataParse.getPick_selects();//领取方式


    }

    @Override
    public void getConfigCoupons(ModelResponse dataParse) {

    }

    @Override
    public void callbackPop(TextView textView, List<SelectEntity> stringList, int position) {
        // Only the pickup-way popup is handled here. Picking the option with id "0" fills the
        // limit label with the "nothing" text, and any other option clears it, which makes the
        // user pick a limit again before SimVation passes.
        if (textView.getId() == R.id.tv_get_the_way) {
            if (stringList.get(position).getId().equals("0")) {
                tvLimit.setText(getResources().getString(R.string.nothing));
            } else {
                tvLimit.setText("");
            }
            // The option id must parse as an int; it becomes the bean's pick_type, which starts at
            // 0 in initView.
            getUseBean.setPick_type(Integer.parseInt(stringList.get(position).getId()));
        }
    }

    /**
     * Turns each pickup option into a SelectEntity (value, key, 0) in list order; the result is
     * empty while pickSelectsBean has no entries.
     */
    public List<SelectEntity> getTheWay() {
        List<SelectEntity> socialList = new ArrayList<>();
        for (int i = 0; i < pickSelectsBean.size(); i++) {
            socialList.add(new SelectEntity(pickSelectsBean.get(i).getValue(), pickSelectsBean.get(i).getKey(), 0));
        }
        return socialList;
    }

    /**
     * Step used by the plus and minus buttons on the discount field.
     */
    double number_add = 0.1;

    /**
     * 点击加
     */
    private void progressAdd(EditText editText, double maxNumb) {

        /**视觉反馈：递增**/
        number = Double.parseDouble(editText.getText().toString());
        BigDecimalUtil.add(number, number_add);
        // The bound is tested on the value before the step, so a value at or above the ceiling, or
        // at or below 0, stays unchanged when plus is pressed.
        if (number > 0 && number < maxNumb)
            editText.setText(String.valueOf((BigDecimalUtil.add(number, number_add))));

    }

    /**
     * 点击减
     */
    private void progressReduce(EditText editText) {
        /**视觉反馈：递减**/
        number = Double.parseDouble(editText.getText().toString());
        BigDecimalUtil.sub(number, number_add);
        // Steps down only while the value is above 0; with a step of 0.1, the value 0.1 can still
        // be reduced by one more step.
        if (number > 0) {
            editText.setText(String.valueOf(BigDecimalUtil.sub(number, number_add)));
        }
        if (number == 0)
            return;
    }

    /******************************
     * 广播
     ***********************************************************/
    //注册
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        broadCast = new BasicBroadcast();
        // The action string is HomeActivity's class name, and any broadcast with that action
        // closes this screen through BasicBroadcast.
        intentFilter.addAction(HomeActivity.class.getName());
        registerReceiver(broadCast, intentFilter);
    }

    //广播
    public class BasicBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    //销毁广播
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has registered the
        // receiver.
        if (broadCast != null)
            unregisterReceiver(broadCast);
    }
}
