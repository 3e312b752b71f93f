/*
 * Shows the details of one coupon handed in through the launching Intent, with the card, counts
 * and rule texts chosen by a numeric ticket category. initView reads the category (default 1) and
 * the serialized CouponsBean. When the bean is present, it fills the card by category through
 * showTypeTitleAndFaceData, then the counts and rule lines through setRules, then the final
 * use-rule and validity lines through setUseRules. The right title and the commit button forward
 * the same category and bean to other screens. A broadcast receiver registered in initView and
 * released in onDestroy closes the screen when a broadcast with HomeActivity's class name as its
 * action arrives.
 */
package com.belnero.merchant.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.AlpyBean;
import com.belnero.merchant.model.CouponsBean;
import com.belnero.merchant.model.OnlyCouponsBean;
import com.belnero.merchant.model.PayListBean;
import com.belnero.merchant.model.PayRequestBean;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.HomeActivity;
import com.belnero.merchant.ui.adapter.PacksDetailsRvAdapter;
import com.belnero.merchant.ui.home.presenter.CouponsListPresenter;
import com.belnero.merchant.ui.home.view.CouponsListView;
import com.belnero.merchant.utils.BigDecimalUtil;

/**
 * Implements CouponsListView only to satisfy the presenter type; every view callback below is
 * empty, and this class sends no presenter request of its own.
 */
public class VouchersDetailsActivity extends BaseActivity<CouponsListPresenter> implements CouponsListView {

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.btn_commit)
    TextView btnAdd;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;

    @Override
    protected CouponsListPresenter getmPresenter() {
        return new CouponsListPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_vouchers_details;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.vouchers_details);
    }

    @Override
    public String setRightTitle() {
       return getResources().getString(R.string.shelves);
    }

    @Override
    protected View.OnClickListener getClickRightTitle() {
        // The listener reads ticket_category and couponsBean when clicked, so it forwards the
        // values set in initView, or a null bean if none was passed in.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same extra keys this screen reads, so ConfirmShelvesActivity gets
                // exactly the data shown here.
                startActivity(new Intent(VouchersDetailsActivity.this,ConfirmShelvesActivity.class)
                        .putExtra("ticket_category",ticket_category)
                        .putExtra("CoupDetailBean", couponsBean));
            }
        };
    }

    /**
     * Null when the Intent lacks a CoupDetailBean extra; initView then skips all filling.
     */
    private CouponsBean couponsBean;
    /**
     * Values 1 to 6 select a card in showTypeTitleAndFaceData; 2 marks a package, which also
     * changes setRules and the commit button's target.
     */
    private int ticket_category;
    /**
     * For category 2 a new adapter replaces this one in setRules before either is attached to
     * rvPacksName.
     */
    private PacksDetailsRvAdapter packsListRvAdapter;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.img_type_logo)
    ImageView imgTypeLogo;
    @BindView(R.id.img_right_bg)
    ImageView imgRightBg;
    @BindView(R.id.rv_packs_name)
    RecyclerView rvPacksName;
    @BindView(R.id.rv_pickContent)
    RecyclerView rvPickContent;
    @BindView(R.id.ll_packs)
    LinearLayout llPacks;//套餐
    @BindView(R.id.ll_vouchers)
    LinearLayout llVouchers;//代金券
    @BindView(R.id.ll_full_reduction)
    LinearLayout llFullReduction;//满减券
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;//折扣券
    @BindView(R.id.ll_new_person)
    LinearLayout llNewPerson;//新人券
    @BindView(R.id.ll_free_charge)
    LinearLayout llFreeCharge;//免单券
    @BindView(R.id.ll_used)
    LinearLayout llUsed;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_get)
    LinearLayout llGet;
    @BindView(R.id.ll_only)
    LinearLayout llOnly;
    @BindView(R.id.tv_pick_content)
    TextView tvPickContent;
    @BindView(R.id.tv_remove)
    TextView tvRemove;

    @Override
    public void initView() {
        // Defaults to 1, so a missing extra shows the voucher layout.
        ticket_category = getIntent().getIntExtra("ticket_category", 1);
        // The extra must be a CouponsBean or the cast throws ClassCastException; absent, it yields
        // null.
        couponsBean = (CouponsBean) getIntent().getSerializableExtra("CoupDetailBean");
        tvState.setVisibility(View.GONE);
        btnAdd.setText(getResources().getString(R.string.adds));
        packsListRvAdapter = new PacksDetailsRvAdapter(this);

        // All three fill methods dereference couponsBean without checks, so they run only inside
        // this guard.
        if (couponsBean != null) {
            showTypeTitleAndFaceData();
            setRules();
            // Must follow setRules: it reads other_rule, which setRules assigns, and it overwrites
            // the use-rule and validity texts setRules wrote.
            setUseRules();
        }
        // Registered even when the bean is null, so the close broadcast still applies to an empty
        // screen.
        registerReceiver();
    }

    /**
     * Found by id in setRules rather than bound, so it stays null when couponsBean is null.
     */
    private TextView tvRight;

    @BindView(R.id.ll_pack_des)
    LinearLayout llPackDes;
    @BindView(R.id.ll_pack_content)
    LinearLayout llPackContent;
    @BindView(R.id.tv_packs_int)
    TextView tvPacksInt;
    @BindView(R.id.tv_picks_desc)
    TextView tvPicksDesc;

    //适用范围&取券条件&使用规则有效期
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_only_num)
    TextView tvOnlyNum;
    @BindView(R.id.tv_used_num)
    TextView tvUsedNum;
    @BindView(R.id.tv_get_num)
    TextView tvGetNum;
    @BindView(R.id.tv_get_way)
    TextView tvGetWay;
    @BindView(R.id.tv_scope_application)
    TextView tvScopeApplication;
    @BindView(R.id.tv_get_conditions)
    TextView tvGetConditions;
    @BindView(R.id.tv_use_rules)
    TextView tvUseRules;
    @BindView(R.id.tv_use_period_of_validity)
    TextView tvUsePeriodOfValidity;

    /**
     * Fills the package section, counts, pickup and scope lines, and decides edit-control
     * visibility from the logged-in user.
     */
    private void setRules() {
        tvRight = findViewById(R.id.tv_right);
        // Only category 2 keeps the package description and content rows; every other category
        // hides both.
        if (ticket_category != 2) {
            llPackDes.setVisibility(View.GONE);
            llPackContent.setVisibility(View.GONE);
        } else {
            packsListRvAdapter = new PacksDetailsRvAdapter(this);
            rvPacksName.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvPacksName.setNestedScrollingEnabled(false);
            rvPacksName.setHasFixedSize(true);
            rvPacksName.setAdapter(packsListRvAdapter);
            packsListRvAdapter.notifyDataSetChanged();
            // The package content list goes to the adapter only after it is attached with a
            // vertical LinearLayoutManager and nested scrolling off, so the list sizes inside the
            // outer scroll.
            packsListRvAdapter.updateChange(couponsBean.getPackage_content_list());
            // An empty or null instruction string hides the description row; otherwise it is shown
            // with the bullet prefix.
            if (TextUtils.isEmpty(couponsBean.getPackage_instructions())) {
                llPackDes.setVisibility(View.GONE);
            } else {
                tvPicksDesc.setText("· " + couponsBean.getPackage_instructions());
            }
        }
        // Each link of the login chain is null-checked before merchant_type is read; only
        // merchant_type 2 swaps the card image.
        if (MyApplication.getLoginEntit() != null && MyApplication.getLoginEntit().getJsonObject() != null && MyApplication.getLoginEntit().getJsonObject().getUser() != null && MyApplication.getLoginEntit().getJsonObject().getUser().getMerchant_type() == 2) {
            imgType.setImageDrawable(getResources().getDrawable(R.mipmap.entertainment_write_bg));
        }
        //添加编辑按钮的显示与隐藏
        if (MyApplication.getLoginEntit() != null && MyApplication.getLoginEntit().getJsonObject() != null && MyApplication.getLoginEntit().getJsonObject().getUser() != null && MyApplication.getLoginEntit().getJsonObject().getUser().getUser_type() == 1) {
            btnAdd.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
        }
        // Appending "" turns each number into a String; TextView.setText(int) would treat a bare
        // int as a resource id.
        tvAllNum.setText(couponsBean.getTotal_num() + "");
        tvOnlyNum.setText(couponsBean.getTicket_num() + "");
        tvUsedNum.setText(couponsBean.getUsed_num() + "");
        tvGetNum.setText(couponsBean.getPick_up_num() + "");
        // pick_type 0 shows the platform text; any other value shows the merchant text.
        if (couponsBean.getPick_type() == 0) {
            tvGetWay.setText("· " + getResources().getString(R.string.platform_to_receive));
        } else {
            tvGetWay.setText("· " + getResources().getString(R.string.merchants_receive));
        }
        tvScopeApplication.setText("· " + couponsBean.getScope());
        if (TextUtils.isEmpty(couponsBean.getPick_condition())) {
            tvGetConditions.setText("· " + getResources().getString(R.string.nothing));
        } else {
            tvGetConditions.setText(  "· " +couponsBean.getPick_condition());
        }

        // Gives "" or a comma-led suffix for setUseRules; content "X" becomes ",X", appended after
        // the appointment text.
        if (TextUtils.isEmpty(couponsBean.getContent())) {
            other_rule = "";
        } else
            other_rule = "," + couponsBean.getContent();
        // Placeholder only: setUseRules replaces this text and the validity text below whenever
        // setRules runs.
        tvUseRules.setText("· " + getResources().getString(R.string.get_limit_content) + couponsBean.getLimit_num());
        tvUsePeriodOfValidity.setText("· " + couponsBean.getValidity() + getResources().getString(R.string.hours));
    }

    /**
     * These four strings hold the pieces of the use-rule sentence; the first three are set in
     * setUseRules, other_rule in setRules.
     */
    private String cancel_ticket;
    private String exchange_ticket;
    private String appointment;
    private String other_rule;

    /**
     * Each flag equal to 0 picks the "no" string and any other value picks the "can" string; the
     * pieces are then joined into one sentence.
     */
    private void setUseRules() {
        if (couponsBean.getCancel_ticket() == 0)
            cancel_ticket = getResources().getString(R.string.no_refund_comma);
        else
            cancel_ticket = getResources().getString(R.string.can_refund_comma);
        if (couponsBean.getExchange_ticket() == 0)
            exchange_ticket = getResources().getString(R.string.no_exchange_comma);
        else
            exchange_ticket = getResources().getString(R.string.can_exchange_comma);
        if (couponsBean.getAppointment() == 0)
            appointment = getResources().getString(R.string.no_subscribe);
        else
            appointment = getResources().getString(R.string.can_subscribe);

        // Example: use_ticket_num 2, all flags 0 and empty content give bullet + one_use + "2" +
        // page + no_refund_comma + no_exchange_comma + no_subscribe.
        tvUseRules.setText("· " + getResources().getString(R.string.one_use) + couponsBean.getUse_ticket_num() + getResources().getString(R.string.page) +
                cancel_ticket
                + exchange_ticket
                + appointment
                + other_rule);
        // Validity 0 shows the long-term text; otherwise validity_content is shown instead of the
        // hours figure written by setRules.
        if (couponsBean.getValidity() == 0)
            tvUsePeriodOfValidity.setText("· " + getResources().getString(R.string.long_term_effective));
        else
            tvUsePeriodOfValidity.setText("· " + couponsBean.getValidity_content());
    }

    private TextView title;
    @BindView(R.id.tv_offline_pay)
    TextView tvOfflinePay;//线下付款是否支持抵扣
    @BindView(R.id.tv_amount_paid)
    TextView tvAmountPaid;//金额已付
    @BindView(R.id.tv_voucher_num)
    TextView tvVoucherNum;//代金券数量

    @BindView(R.id.tv_vouchers_name)
    TextView tvVouchersName;

    /**
     * 设置标题和面值
     */
    private void showTypeTitleAndFaceData() {
        // tv_title is looked up here rather than bound.
        title = findViewById(R.id.tv_title);
        // Each case sets the title and shows one card section; any other category changes neither,
        // but setTicketName still runs.
        switch (ticket_category) {
            case 1://代金券
                title.setText( getResources().getString(R.string.vouchers_details));
                setVouchers();
                break;
            case 2://套餐券
                title.setText( getResources().getString(R.string.picks_details));
                setPacks();
                break;
            case 3://满减券
                title.setText( getResources().getString(R.string.credit_ticket_details));
                setFullCouppons();
                break;
            case 4://折扣券
                title.setText(getResources().getString(R.string.discount_ticket_details));
                setDiscount();
                break;
            case 5://新人券
                title.setText(getResources().getString(R.string.new_person_ticket_details));
                setNewPerson();
                break;
            case 6://免单券
                title.setText(getResources().getString(R.string.free_charge_details));
                setFreeCoupon();
                break;
            default:
                break;
        }
        setTicketName( ticket_category);

    }

    /**
     * 设置名称等
     *
     * @param ticketCategory
     */
    private void setTicketName(int ticketCategory) {
        // The ticket name is shown the same way for every category.
        tvVouchersName.setText(couponsBean.getTicket_name());
    }
    @BindView(R.id.tv_free_charge_num)
    TextView tvFreeChargeNum;

    /**
     * Free-charge card: green background, free-coupon images and the ticket count only.
     */
    private void setFreeCoupon() {
        llFreeCharge.setVisibility(View.VISIBLE);
        tvMerchantName.setText(getResources().getString(R.string.mian_dan));
        rlVouchers.setBackground(getResources().getDrawable(R.drawable.bg_packs_radius_green80));
        imgRightBg.setImageDrawable(getResources().getDrawable(R.mipmap.free_che));
        imgTypeLogo.setImageDrawable(getResources().getDrawable(R.mipmap.free_little));
        tvFreeChargeNum.setText("· " + couponsBean.getTicket_num() + " " + getResources().getString(R.string.pages));
    }

    @BindView(R.id.tv_new_person_fist)
    TextView tvNewPersonFist;
    @BindView(R.id.tv_new_person_num)
    TextView tvNewPersonNum;

    private void setNewPerson() {
        llNewPerson.setVisibility(View.VISIBLE);
        tvMerchantName.setText(getResources().getString(R.string.new_person_ticket));
        rlVouchers.setBackground(getResources().getDrawable(R.drawable.bg_packs_radius_green));
        imgRightBg.setImageDrawable(getResources().getDrawable(R.mipmap.green_new_person));
        imgTypeLogo.setImageDrawable(getResources().getDrawable(R.mipmap.new_little));
        // Price and count are passed as strings to BigDecimalUtil.rvZeroAndDot before the currency
        // or page suffix is added.
        tvNewPersonFist.setText("· " + BigDecimalUtil.rvZeroAndDot(couponsBean.getM_price() + "") + " " + getResources().getString(R.string.money_symbol));
        tvNewPersonNum.setText("· " + BigDecimalUtil.rvZeroAndDot(couponsBean.getTicket_num() + "") + " " + getResources().getString(R.string.pages));
    }

    @BindView(R.id.tv_discount_proportion)
    TextView tvDiscountProportion;
    @BindView(R.id.tv_discount_num)
    TextView tvDiscountNum;

    private void setDiscount() {
        llDiscount.setVisibility(View.VISIBLE);
        tvMerchantName.setText(getResources().getString(R.string.discount_ticket));
        rlVouchers.setBackground(getResources().getDrawable(R.drawable.bg_packs_radius_red));
        imgRightBg.setImageDrawable(getResources().getDrawable(R.mipmap.origin_vouchers_pic));
        imgTypeLogo.setImageDrawable(getResources().getDrawable(R.mipmap.sale_little));
        // The discount is multiplied by 10 through BigDecimalUtil.mulInt, and that result's string
        // is parsed by Double.parseDouble, which throws NumberFormatException if it is not
        // numeric.
        tvDiscountProportion.setText("· " + Double.parseDouble(BigDecimalUtil.mulInt(couponsBean.getDiscount(), 10) + "") + " " + getResources().getString(R.string.fracture));
        tvDiscountNum.setText("· " + couponsBean.getTicket_num() + " " + getResources().getString(R.string.pages));
    }

    @BindView(R.id.tv_full_reduction)
    TextView tvFullReduction;//满减券-满
    @BindView(R.id.tv_amount_paid_full)
    TextView tvAmountPaidFull;//满减券-减
    @BindView(R.id.tv_full_num)
    TextView tvFullNum;//满减券-数量

    private void setFullCouppons() {
        llFullReduction.setVisibility(View.VISIBLE);
        tvMerchantName.setText(getResources().getString(R.string.credit_ticket));
        rlVouchers.setBackground(getResources().getDrawable(R.drawable.bg_packs_radius_blue));
        imgRightBg.setImageDrawable(getResources().getDrawable(R.mipmap.blue_vouchers_pic));
        imgTypeLogo.setImageDrawable(getResources().getDrawable(R.mipmap.full_reduction_little));
        tvFullReduction.setText("· " + BigDecimalUtil.rvZeroAndDot(couponsBean.getM_price() + "") + " " + getResources().getString(R.string.money_symbol));
        // Shows BigDecimalUtil.sub of m_price and d_price; with m_price 100 and d_price 80 that is
        // the difference 20, formatted like the other prices.
        tvAmountPaidFull.setText("· " + BigDecimalUtil.rvZeroAndDot(BigDecimalUtil.sub(couponsBean.getM_price(), couponsBean.getD_price()) + "") + " " + getResources().getString(R.string.money_symbol));
        tvFullNum.setText("· " + couponsBean.getTicket_num() + getResources().getString(R.string.pages));
    }

    @BindView(R.id.rl_vouchers)
    RelativeLayout rlVouchers;
    @BindView(R.id.tv_packs_face)
    TextView tvPacksFace;
    @BindView(R.id.tv_amount_paid_packs)
    TextView tvAmountPaidPacks;
    @BindView(R.id.tv_pack_num)
    TextView tvPackNum;

    /**
     * Package card shows m_price as face value and d_price as amount paid.
     */
    private void setPacks() {
        llPacks.setVisibility(View.VISIBLE);
        tvMerchantName.setText(getResources().getString(R.string.packs));
        rlVouchers.setBackground(getResources().getDrawable(R.drawable.bg_packs_radius_org));
        imgRightBg.setImageDrawable(getResources().getDrawable(R.mipmap.vouchers_p_pic));
        imgTypeLogo.setImageDrawable(getResources().getDrawable(R.mipmap.package_little));
        tvPacksFace.setText("· " + BigDecimalUtil.rvZeroAndDot(couponsBean.getM_price() + "") + " " + getResources().getString(R.string.money_symbol));
        tvAmountPaidPacks.setText("· " + BigDecimalUtil.rvZeroAndDot(couponsBean.getD_price() + "") + " " + getResources().getString(R.string.money_symbol));
        tvPackNum.setText("· " + couponsBean.getTicket_num() + getResources().getString(R.string.pages));

    }

    private void setVouchers() {
        llVouchers.setVisibility(View.VISIBLE);
        tvMerchantName.setText(getResources().getString(R.string.vouchers));
        rlVouchers.setBackground(getResources().getDrawable(R.drawable.bg_packs_radius_yellow));
        imgRightBg.setImageDrawable(getResources().getDrawable(R.mipmap.yelloe_vouchers_pic));
        imgTypeLogo.setImageDrawable(getResources().getDrawable(R.mipmap.vouchers_little));
        // pay_cash 0 shows "no"; any other value shows "yes".
        if (couponsBean.getPay_cash() == 0)
            tvOfflinePay.setText("· " + getResources().getString(R.string.no_s));
        else
            tvOfflinePay.setText("· " + getResources().getString(R.string.yes_s));
        tvAmountPaid.setText("· " + BigDecimalUtil.rvZeroAndDot(couponsBean.getM_price() + "") + " " + getResources().getString(R.string.money_symbol));
        tvVoucherNum.setText("· " + BigDecimalUtil.rvZeroAndDot(couponsBean.getTicket_num() + "") + " " + getResources().getString(R.string.pages));
    }

    //新建券
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Packages open ConfigPacksActivity in "add" mode without the category; all other
        // categories open AddCouponCollectionActivity with it. Both receive the current bean,
        // which may be null.
        if (ticket_category == 2) {
            startActivity(new Intent(this, ConfigPacksActivity.class)
                    .putExtra("packs_type", "add")
                    .putExtra("CoupDetailBean", couponsBean));
        } else {
            startActivity(new Intent(this, AddCouponCollectionActivity.class)
                    .putExtra("ticket_category", ticket_category)
                    .putExtra("CoupDetailBean",  couponsBean));
        }

    }

    /**
     * Presenter callbacks are left empty, so payment lists, payment requests, errors and progress
     * calls have no effect on this screen.
     */
    @Override
    public void payTypes(PayListBean payListBean) {

    }

    @Override
    public void requestWxPay(PayRequestBean payRequest) {

    }

    @Override
    public void requestAplyPay(AlpyBean alpyBean) {

    }

    @Override
    public void getCouponsOnly(OnlyCouponsBean onlyCouponsBean) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }


    /**
     * Null until registerReceiver runs in initView; onDestroy checks this before unregistering.
     */
    private BasicBroadcast broadCast;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws IllegalArgumentException,
        // hence the null check.
        if (broadCast != null) {
            unregisterReceiver(broadCast);
        }
    }

    /**
     * 自定义注册类,用于广播
     */
    private void registerReceiver() {
        // The action is HomeActivity's fully qualified class name, so any broadcast sent with that
        // action reaches this receiver.
        IntentFilter filter = new IntentFilter();
        broadCast = new BasicBroadcast();
        filter.addAction(HomeActivity.class.getName());
        registerReceiver(broadCast, filter);
    }

    /**
     * Non-static inner class so onReceive can call the activity's finish; it ignores the Intent's
     * contents.
     */
    public class BasicBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes this screen on any matching broadcast; onDestroy then unregisters the
            // receiver.
            finish();
        }
    }

}
