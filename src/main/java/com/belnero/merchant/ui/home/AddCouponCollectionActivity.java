/*
 * Shows one existing coupon's settings read-only and lets the merchant request more tickets for
 * it. initView reads the category code and the coupon from the intent, then asks the presenter for
 * the ticket detail and for the limits. The presenter answers through getTicketDetail, which
 * stores the GetUseBean, records ticketTotal and runs init, and through getSelectData, which
 * stores max_ticket_num. init fills the section for the category and the rules text, then
 * registers a receiver that closes the screen. On commit, the count typed into that category's
 * field must lie between 1 and max_ticket_num minus ticketTotal before the bean is sent on to
 * AllCouponActivity in "add" mode.
 */
package com.belnero.merchant.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.global.SPHelper;
import com.belnero.merchant.model.CouponsBean;
import com.belnero.merchant.model.GetUseBean;
import com.belnero.merchant.model.PackSelectBean;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.HomeActivity;
import com.belnero.merchant.ui.home.presenter.CouponsListPresenter;
import com.belnero.merchant.ui.home.view.ConfigVoucherView;
import com.belnero.merchant.utils.BigDecimalUtil;
import com.belnero.merchant.utils.ToastUtils;

public class AddCouponCollectionActivity extends BaseActivity<CouponsListPresenter> implements ConfigVoucherView {

    @BindView(R.id.img_voucher_down)
    ImageView imgVoucherDown;
    @BindView(R.id.edt_zk)
    TextView edtZk;
    @BindView(R.id.edt_voucher_face_value)
    TextView edtVoucherFaceValue;
    @BindView(R.id.ly_packs_face)
    LinearLayout lyPacksFace;
    @BindView(R.id.is_open)
    TextView isOpen;
    @BindView(R.id.check_box_is_open)
    CheckBox checkBoxIsOpen;
    @BindView(R.id.edt_voucher_face_pay)
    TextView edtVoucherFacePay;
    @BindView(R.id.ly_voucher_face_pay)
    LinearLayout lyVoucherFacePay;
    @BindView(R.id.edt_voucher_num)
    EditText edtVoucherNum;
    @BindView(R.id.ly_voucher_num)
    LinearLayout lyVoucherNum;
    @BindView(R.id.ll_vouchers)
    LinearLayout llVouchers;
    @BindView(R.id.edt_consumption_amount)
    TextView edtConsumptionAmount;
    @BindView(R.id.ly_consumption_amount)
    LinearLayout lyConsumptionAmount;
    @BindView(R.id.edt_credit_amount)
    TextView edtCreditAmount;
    @BindView(R.id.ly_credit_amount)
    LinearLayout lyCreditAmount;
    @BindView(R.id.edt_credit_amount_num)
    EditText edtCreditAmountNum;
    @BindView(R.id.ly_credit_amount_num)
    LinearLayout lyCreditAmountNum;
    @BindView(R.id.ll_full_reduction)
    LinearLayout llFullReduction;
    @BindView(R.id.img_voucher_add)
    ImageView imgVoucherAdd;
    @BindView(R.id.edt_discount_num)
    EditText edtDiscountNum;
    @BindView(R.id.ly_discount_num)
    LinearLayout lyDiscountNum;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.edt_fist_order_reduction)
    TextView edtFistOrderReduction;
    @BindView(R.id.ly_fist_order_reduction)
    LinearLayout lyFistOrderReduction;
    @BindView(R.id.edt_new_person_num)
    EditText edtNewPersonNum;
    @BindView(R.id.ly_new_person_num)
    LinearLayout lyNewPersonNum;
    @BindView(R.id.ll_new_person)
    LinearLayout llNewPerson;
    @BindView(R.id.edt_free_charge_num)
    EditText edtFreeChargeNum;
    @BindView(R.id.ly_free_charge_num)
    LinearLayout lyFreeChargeNum;
    @BindView(R.id.ll_free_charge)
    LinearLayout llFreeCharge;
    @BindView(R.id.tv_get_the_way)
    TextView tvGetTheWay;
    @BindView(R.id.ll_get_the_way)
    LinearLayout llGetTheWay;
    @BindView(R.id.tv_use_ruses)
    TextView tvUseRuses;
    @BindView(R.id.tv_use_ruses_add)
    TextView tvUseRusesAdd;
    @BindView(R.id.ll_used_rules)
    LinearLayout llUsedRules;
    @BindView(R.id.tv_useful_life)
    TextView tvUsefulLife;
    @BindView(R.id.ll_useful_life)
    LinearLayout llUsefulLife;
    @BindView(R.id.tv_scope_of_application)
    TextView tvScopeOfApplication;
    @BindView(R.id.ll_scope_of_application)
    LinearLayout llScopeOfApplication;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.ll_get_limit)
    LinearLayout llGetLimit;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    /**
     * Category code from the intent, -1 when the extra is absent. Codes 1, 3, 4, 5 and 6 pick a
     * section and a count field; any other code shows no section, and commit then does nothing.
     */
    private int ticket_category;
    private TextView title;
    /**
     * Rule fragments filled by setUseRules and joined into one sentence by setRules.
     */
    private String cancel_ticket;
    private String exchange_ticket;
    private String appointment;
    private String other_rule;
    /**
     * Starts as an empty bean and is replaced by getTicketDetail; setNum later writes ticket_id
     * and the requested count into it before passing it on.
     */
    private GetUseBean getUseBean = new GetUseBean();
    /**
     * Coupon passed in as "CoupDetailBean"; its id is used to request the detail and becomes
     * ticket_id on commit.
     */
    private CouponsBean couponsBean;
    /**
     * The coupon's existing total from its details. setNum overwrites the bean's ticket_num with
     * the count to add, so the allowance is taken from here.
     */
    private int ticketTotal;
    private Double max_amount = 0.0;
    /**
     * Upper bound on the coupon's total tickets, set by getSelectData. It stays 0 until that
     * callback arrives, so setNum's max is then negative and every positive count is refused.
     */
    private int max_ticket_num = 0;
    private SPHelper spHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call, and each lookup is required, so the
        // layout holding those ids must already be in place here.
        ButterKnife.bind(this);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.vouchers);
    }

    @Override
    protected CouponsListPresenter getmPresenter() {
        // Each call builds a new presenter with this activity as both context and view, so the two
        // requests in initView go through separate instances.
        return new CouponsListPresenter(this, this);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_add_coupon_collection;
    }

    @Override
    public void initView() {
        title = findViewById(R.id.tv_title);
        // The category and coupon must be read before the detail request, which needs the coupon
        // id. A missing CoupDetailBean extra leaves couponsBean null, and getId then throws.
        ticket_category = getIntent().getIntExtra("ticket_category", -1);
        couponsBean = (CouponsBean) getIntent().getSerializableExtra("CoupDetailBean");
        spHelper = new SPHelper(this, "fileUser");
        getmPresenter().getTicketDetail(couponsBean.getId());
        getmPresenter().getLimit();
    }

    private void init() {
        // Runs only from getTicketDetail, so every view is filled from the fetched detail rather
        // than from the empty starting bean.
        showVisible();
        setRules();
        registerReceiver();
    }

    private void showVisible() {
        // 1 is a voucher, 3 full reduction, 4 discount, 5 new person and 6 free charge; each case
        // reveals its section, sets the title and button text, then fills the section.
        switch (ticket_category) {
            case 1:
                llVouchers.setVisibility(View.VISIBLE);
                title.setText(getResources().getString(R.string.vouchers));
                btnCommit.setText(getResources().getString(R.string.generate_voucher));
                setVouchers();
                break;
            case 3:
                llFullReduction.setVisibility(View.VISIBLE);
                title.setText(getResources().getString(R.string.credit_ticket));
                btnCommit.setText(getResources().getString(R.string.generate_credit));
                setFullReduction();
                break;
            case 4:
                llDiscount.setVisibility(View.VISIBLE);
                title.setText(getResources().getString(R.string.discount_ticket));
                btnCommit.setText(getResources().getString(R.string.generate_discount));
                setDiscount();
                break;
            case 5:
                llNewPerson.setVisibility(View.VISIBLE);
                title.setText(getResources().getString(R.string.new_person_ticket));
                btnCommit.setText(getResources().getString(R.string.generate_new_person));
                setNewPerson();
                break;
            case 6:
                llFreeCharge.setVisibility(View.VISIBLE);
                title.setText(getResources().getString(R.string.mian_dan));
                btnCommit.setText(getResources().getString(R.string.generate_free_charge));
                setFreeCharge();
                break;
        }
    }

    private void setFreeCharge() {

    }

    private void setVouchers() {
        // m_price is shown as the face value and d_price as the amount paid.
        edtVoucherFaceValue.setText(getResources().getString(R.string.money_symbol) + " " + getUseBean.getM_price());
        edtVoucherFacePay.setText(getResources().getString(R.string.money_symbol) + " " + getUseBean.getD_price());
        if (getUseBean.getPay_cash() == 0) {
            // The box mirrors pay_cash, with 0 unchecked and any other value checked. It is
            // disabled afterwards, so the merchant cannot change it here.
            checkBoxIsOpen.setChecked(false);
        } else {
            checkBoxIsOpen.setChecked(true);
        }
        checkBoxIsOpen.setEnabled(false);
    }

    private void setFullReduction() {
        edtConsumptionAmount.setText(getResources().getString(R.string.money_symbol) + " " + getUseBean.getM_price());
        // The credit is m_price minus d_price through BigDecimalUtil.sub. For example, m_price 100
        // and d_price 80 show a credit of 20.
        edtCreditAmount.setText(getResources().getString(R.string.money_symbol) + " " + BigDecimalUtil.sub(getUseBean.getM_price(), getUseBean.getD_price()));
    }

    private void setDiscount() {
        // Chinese shows the rate times ten followed by the fracture string; for example, 0.85
        // becomes 8.5. Other languages show the amount taken off as a percentage: 0.85 gives 1 −
        // 0.85 = 0.15, times 100 is 15, formatted by rvZeroAndDot and followed by "% off".
        if (MyApplication.language.contains("zh")) {
            String discount = BigDecimalUtil.mulInt(getUseBean.getDiscount(), 10) + getResources().getString(R.string.fracture);
            edtZk.setText(discount);
        } else {
            edtZk.setText(BigDecimalUtil.rvZeroAndDot(BigDecimalUtil.mulInt(BigDecimalUtil.sub(1.0, getUseBean.getDiscount()), 100) + "") + "% off");
        }
    }

    private void setNewPerson() {
        edtFistOrderReduction.setText(getResources().getString(R.string.money_symbol) + " " + getUseBean.getM_price());
    }

    private void setRules() {
        tvUseRusesAdd.setTextColor(getResources().getColor(R.color.text_namal));
        tvUsefulLife.setTextColor(getResources().getColor(R.color.text_namal));
        tvScopeOfApplication.setTextColor(getResources().getColor(R.color.text_namal));
        tvLimit.setTextColor(getResources().getColor(R.color.text_namal));
        // pick_type 0 shows platform pickup; any other value shows merchant pickup.
        if (getUseBean.getPick_type() == 0) {
            tvGetTheWay.setText(getResources().getString(R.string.platform_to_receive));
        } else {
            tvGetTheWay.setText(getResources().getString(R.string.merchants_receive));
        }
        // The language check is a substring test on MyApplication.language, so any tag containing
        // "zh" takes the Chinese scope and pickup condition texts.
        if (MyApplication.language.contains("zh")) {
            tvScopeOfApplication.setText(getUseBean.getScope_zh());
            tvLimit.setText(getUseBean.getPick_condition_zh());
        } else {
            tvScopeOfApplication.setText(getUseBean.getScope_en());
            tvLimit.setText(getUseBean.getPick_condition_en());
        }
        tvUseRuses.setVisibility(View.GONE);
        tvUseRusesAdd.setVisibility(View.VISIBLE);
        // setUseRules must run before the sentence below is built. Otherwise the four fragments
        // are still null, and string concatenation would print "null" for each one.
        setUseRules();
        // The sentence is one_use, use_ticket_num and page, followed by the refund, exchange and
        // appointment fragments and any extra rule.
        tvUseRusesAdd.setText(getResources().getString(R.string.one_use)+getUseBean.getUse_ticket_num() + getResources().getString(R.string.page) + cancel_ticket + exchange_ticket + appointment + other_rule);
        tvUsefulLife.setText(getUseBean.getValidity_content());

    }

    private void setUseRules() {
        // Each flag maps 0 to the "no" wording and any other value to the "can" wording.
        if (getUseBean.getCancel_ticket() == 0) {
            cancel_ticket = getResources().getString(R.string.no_refund_comma);
        } else {
            cancel_ticket = getResources().getString(R.string.can_refund_comma);
        }
        if (getUseBean.getExchange_ticket() == 0) {
            exchange_ticket = getResources().getString(R.string.no_exchange_comma);
        } else {
            exchange_ticket = getResources().getString(R.string.can_exchange_comma);
        }
        if (getUseBean.getAppointment() == 0) {
            appointment = getResources().getString(R.string.no_subscribe);
        } else {
            appointment = getResources().getString(R.string.can_subscribe);
        }
        if (MyApplication.language.contains("zh")) {
            if (TextUtils.isEmpty(getUseBean.getContent_zh())) {
                other_rule = "";
            } else {
                // The extra rule carries its own leading comma, so an empty one adds nothing to
                // the sentence.
                other_rule = "," + getUseBean.getContent_zh();
            }

        } else {
            if (TextUtils.isEmpty(getUseBean.getContent_en())) {
                other_rule = "";
            } else {
                other_rule = "," + getUseBean.getContent_en();
            }
        }
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void getConfigCoupons(ModelResponse response) {

    }

    @Override
    public void getSelectData(PackSelectBean bean) {
        // Limits from the presenter's getLimit request. Only max_ticket_num is read again, by
        // setNum.
        max_amount = bean.getMax_amount();
        max_ticket_num = bean.getMax_ticket_num();
    }

    @Override
    public void getTicketDetail(GetUseBean getUseBean) {
        this.getUseBean = getUseBean;
        // The total is captured here, before setNum can overwrite ticket_num on this same bean.
        ticketTotal = getUseBean.getTicket_num();
        init();
    }

    @Override
    public void getAddNumb(ModelResponse response) {

    }

    @OnClick({R.id.btn_commit})
    public void onViewClicked(View view) {
        // Only btn_commit is wired to this handler.
        switch (view.getId()) {
            case R.id.btn_commit:
                btnCommit();
                break;
        }
    }

    private void btnCommit() {
        // Chooses the count field that belongs to the visible section; codes outside 1, 3, 4, 5
        // and 6 fall through without action.
        switch (ticket_category) {
            case 1:
                setNum(edtVoucherNum);
                break;
            case 3:
                setNum(edtCreditAmountNum);
                break;
            case 4:
                setNum(edtDiscountNum);
                break;
            case 5:
                setNum(edtNewPersonNum);
                break;
            case 6:
                setNum(edtFreeChargeNum);

                break;
        }

    }

    private void setNum(EditText editText) {
        int max = 0;
        if (getUseBean != null) {
            // The allowance is the limit minus the coupon's existing total. For example, a limit
            // of 100 with 60 issued gives 40, so 40 passes and 41 shows the message ending in 40.
            max = max_ticket_num - ticketTotal;
        }
        // Blank input and values of 0 or less get the must-be-positive message. Text that is not
        // an integer makes parseInt throw.
        if (TextUtils.isEmpty(editText.getText().toString().trim()) || Integer.parseInt(editText.getText().toString().trim()) <= 0) {
            ToastUtils.showShort(getResources().getString(R.string.ticket_num_than_zero));
        } else {
            if (Integer.parseInt(editText.getText().toString().trim()) > max) {
                ToastUtils.showShort(getResources().getString(R.string.add_ticket_num_than) + max);
            } else {
                // The bean carries the coupon id and the count to add, not the new total, into
                // AllCouponActivity.
                getUseBean.setTicket_id(couponsBean.getId());
                getUseBean.setTicket_num(Integer.parseInt(editText.getText().toString().trim()));
                startActivity(new Intent(this, AllCouponActivity.class)
                        .putExtra("getUseBean", getUseBean)
                        .putExtra("config_type", "add")
                );
            }
        }
    }

    /**
     * Finishes the activity on any broadcast that matches the filter, whatever its extras.
     */
    public class BasicBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }

    /**
     * Stays null until init registers it, so onDestroy skips unregistering when the detail never
     * arrived.
     */
    private BasicBroadcast broadCast;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadCast != null) unregisterReceiver(broadCast);
    }

    // Closes this screen when a broadcast with the HomeActivity action arrives
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        broadCast = new BasicBroadcast();
        // The action string is HomeActivity's fully qualified class name, so a sender must
        // broadcast exactly that name.
        filter.addAction(HomeActivity.class.getName());
        registerReceiver(broadCast, filter);
    }
}
