/*
 * Shows a single coupon as a styled card with its value, issue details and use rules, and lets the
 * merchant confirm one action on it. The "config_type" extra picks the flow: "deduction" fetches
 * the ticket by id through GenerateCouponsPresenter and waits for getTicketDetail, while any other
 * value reads a GetUseBean from the intent and renders at once. Both flows meet in initStyle,
 * which styles the card by ticket_category, fills the texts and attaches the submit handler.
 * Presenter success callbacks open ReleaseSuccessActivity, and a broadcast whose action is
 * HomeActivity's class name closes this screen.
 */
package com.belnero.merchant.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.global.SPHelper;
import com.belnero.merchant.model.GetUseBean;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.HomeActivity;
import com.belnero.merchant.ui.home.presenter.GenerateCouponsPresenter;
import com.belnero.merchant.ui.home.view.GenerateCouponsView;
import com.belnero.merchant.utils.BigDecimalUtil;
import com.belnero.merchant.utils.ToastUtils;
import com.belnero.merchant.utils.Utils;

/**
 * Implements GenerateCouponsView so the presenter can deliver ticket details, success results and
 * errors back to this screen.
 */
public class AllCouponActivity extends BaseActivity<GenerateCouponsPresenter> implements GenerateCouponsView {
    //优惠券
    @BindView(R.id.ly_cash_coupon)
    LinearLayout ly_cash_coupon;
    //    代金券金额
    @BindView(R.id.tv_cash_value)
    TextView tv_cash_value;
    //    是否支付金额
    @BindView(R.id.tv_is_pay_money)
    TextView tv_is_pay_money;
    //      实付金额
    @BindView(R.id.tv_d_amount_money)
    TextView tv_d_amount_money;
    //    优惠金额布局
    @BindView(R.id.ly_d_amount_money)
    LinearLayout ly_d_amount_money;
    //    活动方式
    @BindView(R.id.tv_way)
    TextView tv_way;
    //    优惠券数量
    @BindView(R.id.tv_number)
    TextView tv_number;
    //    优惠券个数
    @BindView(R.id.tv_all_coupon_number)
    TextView tv_all_coupon_number;

    //  新人券布局
    @BindView(R.id.ly_new_coupon)
    LinearLayout ly_new_coupon;
    //    新人券条件
    @BindView(R.id.tv_new_amount_money)
    TextView tv_new_amount_money;

    //    满减券页面布局
    @BindView(R.id.ly_full_and_reduced_coupon)
    LinearLayout ly_full_and_reduced_coupon;
    //    消费金额
    @BindView(R.id.tv_consumption_amount)
    TextView tv_consumption_amount;
    //    满减券优惠金额
    @BindView(R.id.tv_m_amount_money)
    TextView tv_m_amount_money;

    //  折扣券布局
    @BindView(R.id.ly_discount_coupon)
    LinearLayout ly_discount_coupon;
    //    折扣率
    @BindView(R.id.tv_discount_ratio)
    TextView tv_discount_ratio;

    //  免单券布局
    @BindView(R.id.ly_free_coupon)
    LinearLayout ly_free_coupon;
    //    优惠券名称
    @BindView(R.id.tv_vouchers_name)
    TextView tvVouchersName;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    //    使用有效期
    @BindView(R.id.tv_useful_life)
    TextView tvUsePeriodOfValidity;
    //    使用规则
    @BindView(R.id.tv_use_rules)
    TextView tvUseRules;
    //    领取条件
    @BindView(R.id.tv_get_conditions)
    TextView tvGetConditions;
    //    适用范围
    @BindView(R.id.tv_scope_application)
    TextView tvScopeApplication;
    //    优惠券右侧背景
    @BindView(R.id.img_right_bg)
    ImageView imgRightBg;
    //    优惠券类型简图
    @BindView(R.id.img_type_logo)
    ImageView imgTypeLogo;
    //    优惠券背景
    @BindView(R.id.rl_vouchers)
    RelativeLayout rlVouchers;
    /**
     * Visible only in the release flow; deduction hides it.
     */
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    //删除
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_state)
    TextView tv_state;

    @BindView(R.id.submit_distribute)
    LinearLayout submit_distribute;
    @BindView(R.id.tv_submit_content)
    TextView tv_submit_content;

    /**
     * Created and registered only in registerReceiver, which runs from initStyle; it stays null if
     * the coupon is never shown, which is why onDestroy checks it.
     */
    private BasicBroadcast broadCast;

    /**
     * Rule fragments filled by setUseRules and joined into tvUseRules; other_rule is either empty
     * or starts with a comma.
     */
    private String cancel_ticket;
    private String exchange_ticket;
    private String appointment;
    private String other_rule;
    /**
     * Coupon being displayed: the intent extra in the release flow, or the presenter result in the
     * deduction flow. Every rendering method reads it, so it must be set before initStyle runs.
     */
    private GetUseBean getUseBean;
    /**
     * Selects both the start-up flow and which presenter call the submit button makes.
     */
    private String config_type;
    private SPHelper spHelper;
    /**
     * Set only in the deduction flow; confirmDeduction is sent only when it is non-empty.
     */
    private String token;
    /**
     * Title view looked up by id in init, since setTitle returns an empty string and the shown
     * title depends on the ticket category.
     */
    private TextView title;

    @Override
    public int setmContentView() {
        return R.layout.all_coupon_page;
    }

    @Override
    public String setTitle() {
        return "";
    }

    @Override
    protected GenerateCouponsPresenter getmPresenter() {
        return new GenerateCouponsPresenter(this, this);
    }

    @Override
    public void initView() {
        config_type = this.getIntent().getStringExtra("config_type");
        spHelper = new SPHelper(this, "fileUser");
        // config_type must be present, because equals is called on it directly; "config" and every
        // other value except "deduction" take the release path.
        if (config_type.equals("deduction")) {
            deduction();
        } else {
            release();
        }

    }

    private void release() {
        // Release flow: the coupon arrives complete in the "getUseBean" extra, so the card is
        // drawn right away and the button text becomes the confirm-release string.
        tv_hint.setVisibility(View.VISIBLE);
        getUseBean = (GetUseBean) getIntent().getSerializableExtra("getUseBean");
        tv_submit_content.setText(this.getResources().getString(R.string.confirm_release));
        initStyle();
    }

    private void deduction() {
        tv_delete.setVisibility(View.VISIBLE);
        tv_hint.setVisibility(View.GONE);
        tv_submit_content.setText(this.getResources().getString(R.string.sure_deduction));
        // A missing extra gives 0, and only a positive id triggers the detail request; otherwise
        // nothing is drawn and no submit handler is attached, since both come from initStyle after
        // getTicketDetail.
        Long ticket_id = this.getIntent().getLongExtra("ticket_id", 0l);
        token = getIntent().getStringExtra("token");
        if (ticket_id != null && ticket_id > 0) {
            getmPresenter().getTicketDetail(ticket_id);
        }
    }

    private void initStyle() {
        // Order matters: init sets the title, colours and submit listener, couponBasicInfo fills
        // the category section and tv_number, setUseRules fills the rule lines, and
        // registerReceiver lets a HomeActivity broadcast close the screen.
        int ticket_category = getUseBean.getTicket_category();
        init(ticket_category);
        couponBasicInfo(ticket_category);
        setUseRules();
        registerReceiver();
    }

    //优惠券基本信息
    private void couponBasicInfo(int ticket_category) {
        // Categories 1, 3, 4, 5 and 6 each show their own section and card name; any other value
        // leaves section visibility and tvVouchersName as the layout defines them.
        if (ticket_category == 1) {
            CashCoupon();
        } else if (ticket_category == 3) {
            fullCutCoupon();
        } else if (ticket_category == 4) {
            discountCoupon();
        } else if (ticket_category == 5) {
            newCoupon();
        } else if (ticket_category == 6) {
            freeCoupon();
        }
        // Pick type 0 shows the platform text; every other value shows the merchant text.
        if (getUseBean.getPick_type() == 0) {
            tv_way.setText("· " + this.getResources().getString(R.string.platform_to_receive));
        } else {
            tv_way.setText("· " + this.getResources().getString(R.string.merchants_receive));
        }
        // Written after the category method, so this line replaces the identical text freeCoupon
        // sets.
        tv_number.setText("· " + getUseBean.getTicket_num() + " " + this.getResources().getString(R.string.pages));
    }

    private void newCoupon() {
        tv_all_coupon_number.setText(this.getResources().getString(R.string.new_person_num));
        ly_cash_coupon.setVisibility(View.GONE);
        ly_new_coupon.setVisibility(View.VISIBLE);
        ly_full_and_reduced_coupon.setVisibility(View.GONE);
        ly_discount_coupon.setVisibility(View.GONE);
        ly_free_coupon.setVisibility(View.GONE);
        // M price is the new-customer reduction; a Chinese name is built in place, and every other
        // language gets an English name.
        tv_new_amount_money.setText("· " + this.getResources().getString(R.string.money_symbol) + M_price());
        if (MyApplication.language.contains("zh")) {
            tvVouchersName.setText("新人首单减" + this.getResources().getString(R.string.money_symbol) + M_price() + this.getResources().getString(R.string.vouch));
        } else {
            tvVouchersName.setText("First Reduced " + this.getResources().getString(R.string.money_symbol) + M_price());
        }
    }

    private void CashCoupon() {
        tv_all_coupon_number.setText(this.getResources().getString(R.string.voucher_number));
        ly_cash_coupon.setVisibility(View.VISIBLE);
        ly_new_coupon.setVisibility(View.GONE);
        ly_full_and_reduced_coupon.setVisibility(View.GONE);
        ly_discount_coupon.setVisibility(View.GONE);
        ly_free_coupon.setVisibility(View.GONE);
        tv_cash_value.setText("· " + this.getResources().getString(R.string.money_symbol) + M_price());
        // pay_cash 0 hides the paid-amount row and shows the "no" text; any other value shows D
        // price there.
        if (getUseBean.getPay_cash() == 0) {
            ly_d_amount_money.setVisibility(View.GONE);
            tv_is_pay_money.setText("· " + this.getResources().getString(R.string.no_s));
        } else {
            tv_is_pay_money.setText("· " + this.getResources().getString(R.string.yes_s));
            tv_d_amount_money.setText("· " + this.getResources().getString(R.string.money_symbol) + D_price() + " ");
        }
        // Only the exact string "0" from D_price selects the short name; if D_price returns "50"
        // and M_price "100", the name is the money symbol with 50, the generation text, the money
        // symbol with 100, then the vouch text.
        if (D_price().equals("0")) {
            tvVouchersName.setText(this.getResources().getString(R.string.money_symbol) + M_price() + this.getResources().getString(R.string.vouch));
        } else {
            tvVouchersName.setText(this.getResources().getString(R.string.money_symbol) + D_price() + this.getResources().getString(R.string.generation) + this.getResources().getString(R.string.money_symbol) + M_price() + this.getResources().getString(R.string.vouch));
        }
    }

    private void fullCutCoupon() {
        tv_all_coupon_number.setText(this.getResources().getString(R.string.credit_amount_num));
        ly_cash_coupon.setVisibility(View.GONE);
        ly_new_coupon.setVisibility(View.GONE);
        ly_full_and_reduced_coupon.setVisibility(View.VISIBLE);
        ly_discount_coupon.setVisibility(View.GONE);
        ly_free_coupon.setVisibility(View.GONE);
        tv_consumption_amount.setText("· " + this.getResources().getString(R.string.money_symbol) + M_price());
        // The reduction is not stored but derived from M price and D price through
        // BigDecimalUtil.sub and then Utils.rvZeroAndDot; the card name uses M price as the
        // threshold and this value as the amount taken off.
        String s = BigDecimalUtil.sub(getUseBean.getM_price(), getUseBean.getD_price()) + "";
        String s1 = Utils.rvZeroAndDot(s);
        tv_m_amount_money.setText("· " + this.getResources().getString(R.string.money_symbol) + s1 + " ");
        if (MyApplication.language.contains("zh")) {
            tvVouchersName.setText("满" + this.getResources().getString(R.string.money_symbol) + M_price() + "减" + this.getResources().getString(R.string.money_symbol) + s1 + this.getResources().getString(R.string.vouch));
        } else {
            tvVouchersName.setText("Over " + this.getResources().getString(R.string.money_symbol) + M_price() + " minus " + this.getResources().getString(R.string.money_symbol) + s1);
        }
    }

    private void discountCoupon() {
        tv_all_coupon_number.setText(this.getResources().getString(R.string.discount_num));
        ly_cash_coupon.setVisibility(View.GONE);
        ly_new_coupon.setVisibility(View.GONE);
        ly_full_and_reduced_coupon.setVisibility(View.GONE);
        ly_discount_coupon.setVisibility(View.VISIBLE);
        ly_free_coupon.setVisibility(View.GONE);
        // The bean's discount passes through BigDecimalUtil.mulInt with 10, is shown with the
        // fracture text, and the same string names the card.
        String discount = BigDecimalUtil.mulInt(getUseBean.getDiscount(), 10) + "";
        tv_discount_ratio.setText("· " + discount + " " + this.getResources().getString(R.string.fracture));
        if (MyApplication.language.contains("zh")) {
            tvVouchersName.setText(discount + "折券");
        } else {
            tvVouchersName.setText(discount + " discount coupon");
        }
    }

    private void freeCoupon() {
        tv_all_coupon_number.setText(this.getResources().getString(R.string.free_charge_num));
        ly_cash_coupon.setVisibility(View.GONE);
        ly_new_coupon.setVisibility(View.GONE);
        ly_full_and_reduced_coupon.setVisibility(View.GONE);
        ly_discount_coupon.setVisibility(View.GONE);
        ly_free_coupon.setVisibility(View.VISIBLE);
        tv_number.setText("· " + getUseBean.getTicket_num() + " " + this.getResources().getString(R.string.pages));
        if (MyApplication.language.contains("zh")) {
            tvVouchersName.setText("免单券");
        } else {
            tvVouchersName.setText("Free of charge voucher");
        }
    }

    /**
     * D_price and M_price turn the raw bean values into strings with String.valueOf, pass them
     * through Utils.rvZeroAndDot, and are recomputed on each call.
     */
    private String D_price() {
        String d_price = String.valueOf(getUseBean.getD_price());
        String s = Utils.rvZeroAndDot(d_price);
        return s;
    }

    private String M_price() {
        String m_price = String.valueOf(getUseBean.getM_price());
        String s = Utils.rvZeroAndDot(m_price);
        return s;
    }


    private void init(int ticket_category) {
        // tv_title is looked up by id rather than bound; the state label is always hidden on this
        // card.
        title = (TextView) findViewById(R.id.tv_title);
        tv_state.setVisibility(View.GONE);
        // Each case sets a matching title, name, card background, right-side picture and small
        // type logo; categories without a case keep the layout defaults.
        switch (ticket_category) {
            case 1:
                title.setText(this.getResources().getString(R.string.vouchers));
                tvMerchantName.setText(this.getResources().getString(R.string.vouchers));
                rlVouchers.setBackground(getResources().getDrawable(R.drawable.bg_packs_radius_yellow));
                imgRightBg.setImageDrawable(getResources().getDrawable(R.mipmap.yelloe_vouchers_pic));
                imgTypeLogo.setImageDrawable(getResources().getDrawable(R.mipmap.vouchers_little));
                break;
            case 3:
                title.setText(this.getResources().getString(R.string.credit_ticket));
                tvMerchantName.setText(this.getResources().getString(R.string.credit_ticket));
                rlVouchers.setBackground(getResources().getDrawable(R.drawable.bg_packs_radius_blue));
                imgRightBg.setImageDrawable(getResources().getDrawable(R.mipmap.blue_vouchers_pic));
                imgTypeLogo.setImageDrawable(getResources().getDrawable(R.mipmap.full_reduction_little));
                break;
            case 4:
                title.setText(this.getResources().getString(R.string.discount_ticket));
                tvMerchantName.setText(this.getResources().getString(R.string.discount_ticket));
                rlVouchers.setBackground(getResources().getDrawable(R.drawable.bg_packs_radius_red));
                imgRightBg.setImageDrawable(getResources().getDrawable(R.mipmap.origin_vouchers_pic));
                imgTypeLogo.setImageDrawable(getResources().getDrawable(R.mipmap.sale_little));
                break;
            case 5:
                title.setText(this.getResources().getString(R.string.new_person_ticket));
                tvMerchantName.setText(this.getResources().getString(R.string.new_person_ticket));
                rlVouchers.setBackground(getResources().getDrawable(R.drawable.bg_packs_radius_green));
                imgRightBg.setImageDrawable(getResources().getDrawable(R.mipmap.green_new_person));
                imgTypeLogo.setImageDrawable(getResources().getDrawable(R.mipmap.new_little));
                break;
            case 6:
                title.setText(this.getResources().getString(R.string.mian_dan));
                tvMerchantName.setText(this.getResources().getString(R.string.mian_dan));
                rlVouchers.setBackground(getResources().getDrawable(R.drawable.bg_packs_radius_green80));
                imgRightBg.setImageDrawable(getResources().getDrawable(R.mipmap.free_che));
                imgTypeLogo.setImageDrawable(getResources().getDrawable(R.mipmap.free_little));
                break;

        }
        // Attached inside init, so the button does nothing until initStyle has run, which in the
        // deduction flow is after getTicketDetail.
        submit_distribute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled first so repeated taps cannot send a second request; showError turns it
                // back on, while after a success it stays disabled.
                submit_distribute.setEnabled(false);
                if (getUseBean != null) {
                    // Only "config" and "deduction" are matched by name; any other config_type
                    // calls getAddNumb with the ticket id, its ticket count and 1.
                    if (config_type.equals("config")) {
                        getmPresenter().getConfigCoupons(getUseBean);
                    } else if (config_type.equals("deduction")) {
                        if (!TextUtils.isEmpty(token)) {
                            getmPresenter().confirmDeduction(token);
                        }
                    } else {
                        getmPresenter().getAddNumb(getUseBean.getTicket_id(), getUseBean.getTicket_num(), 1);
                    }
                }

            }
        });
    }

    private void setUseRules() {
        // For each flag, 0 picks the negative wording and any other value the positive one.
        if (getUseBean.getCancel_ticket() == 0) {
            cancel_ticket = this.getResources().getString(R.string.no_refund_comma);
        } else {
            cancel_ticket = this.getResources().getString(R.string.can_refund_comma);
        }
        if (getUseBean.getExchange_ticket() == 0) {
            exchange_ticket = this.getResources().getString(R.string.no_exchange_comma);
        } else {
            exchange_ticket = this.getResources().getString(R.string.can_exchange_comma);
        }
        if (getUseBean.getAppointment() == 0) {
            appointment = this.getResources().getString(R.string.no_subscribe);
        } else {
            appointment = this.getResources().getString(R.string.can_subscribe);
        }

        // Validity 0 shows the long-term text instead of the bean's validity_content.
        if (getUseBean.getValidity() == 0) {
            tvUsePeriodOfValidity.setText("· " + this.getResources().getString(R.string.long_term_effective));
        } else {
            tvUsePeriodOfValidity.setText("· " + getUseBean.getValidity_content());
        }

        // A language containing "zh" uses the _zh fields and every other language uses the _en
        // ones; an empty pick condition shows the nothing text without a bullet.
        if (MyApplication.language.contains("zh")) {
            tvScopeApplication.setText("· " + getUseBean.getScope_zh());
            if (TextUtils.isEmpty(getUseBean.getPick_condition_zh())) {
                tvGetConditions.setText(this.getResources().getString(R.string.nothing));
            } else {
                tvGetConditions.setText("· " + getUseBean.getPick_condition_zh());
            }
            if (TextUtils.isEmpty(getUseBean.getContent_zh())) {
                other_rule = "";
            } else {
                other_rule = "," + getUseBean.getContent_zh();
            }
        } else {
            tvScopeApplication.setText("· " + getUseBean.getScope_en());
            if (TextUtils.isEmpty(getUseBean.getPick_condition_en())) {
                tvGetConditions.setText(this.getResources().getString(R.string.nothing));
            } else {
                tvGetConditions.setText("· " + getUseBean.getPick_condition_en());
            }
            if (TextUtils.isEmpty(getUseBean.getContent_en())) {
                other_rule = "";
            } else {
                other_rule = "," + getUseBean.getContent_en();
            }
        }

        // Joins the pieces in a fixed order: per-use count, refund, exchange and appointment
        // fragments, then other_rule.
        tvUseRules.setText("· " + this.getResources().getString(R.string.one_use) + getUseBean.getUse_ticket_num() + this.getResources().getString(R.string.page) + cancel_ticket + exchange_ticket
                + appointment + other_rule);

    }

    @Override
    public void showError(String msg) {
        // Re-enables the submit button that the click handler disabled, so the merchant can retry.
        submit_distribute.setEnabled(true);
        ToastUtils.showShort(msg);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void getConfigCoupons(ModelResponse modelResponse) {
        // Both release results set the update flag to "0" and open the success screen with
        // "releases" without finishing; this screen closes later through BasicBroadcast.
        spHelper.putUpDataFlag("0");
        startIntent("releases");
    }

    @Override
    public void getAddNumb(ModelResponse modelResponse) {
        spHelper.putUpDataFlag("0");
        startIntent("releases");
    }

    @Override
    public void getTicketDetail(GetUseBean getUseBean) {
        // A null result leaves the screen empty with no submit handler; a real one becomes
        // getUseBean and runs the full initStyle.
        if (getUseBean != null) {
            this.getUseBean = getUseBean;
            initStyle();
        }
    }

    @Override
    public void confirmDeduction() {
        // Unlike the release results, a deduction closes this screen right after opening the
        // success screen with "rdeduct".
        startIntent("rdeduct");
        finish();
    }

    private void startIntent(String type) {
        startActivity(new Intent(getContext(), ReleaseSuccessActivity.class)
                .putExtra("success_type", type));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registerReceiver ran, since initStyle may never have been reached.
        if (broadCast != null) {
            unregisterReceiver(broadCast);
        }
    }

    public class BasicBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast that matches the filter closes this activity, whatever its extras.
            AllCouponActivity.this.finish();
        }
    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        broadCast = new BasicBroadcast();
        // The action string is the fully qualified class name of HomeActivity; only a broadcast
        // sent with that action reaches BasicBroadcast.
        intentFilter.addAction(HomeActivity.class.getName());
        registerReceiver(broadCast, intentFilter);
    }
}
