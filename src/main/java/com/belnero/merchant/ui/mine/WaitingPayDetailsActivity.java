/*
 * Shows one payment record received as a CouponsBean and, while it is still unpaid, lets the user
 * cancel it or go on to pay. initView reads the bean from the intent and setContent fills the
 * title, texts and image from it. Status 0 keeps the bottom bar with both actions. Cancelling asks
 * the presenter to cancel by merchant_pay_id and getWaitingPay closes the screen. Paying opens
 * PaymentOrderActivity with the same id.
 */
package com.belnero.merchant.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.CouponsBean;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.home.PaymentOrderActivity;
import com.belnero.merchant.ui.mine.presenter.WaitingPayPresenter;
import com.belnero.merchant.ui.mine.view.WaitingPayView;

public class WaitingPayDetailsActivity extends BaseActivity<WaitingPayPresenter> implements WaitingPayView {
    @BindView(R.id.tv_merchant_vou)
    TextView tvMerchantVou;
    @BindView(R.id.tv_vouchers_num)
    TextView tvVouchersNum;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.tv_vouchers_name)
    TextView tvVouchersName;
    @BindView(R.id.tv_get_limit)
    TextView tvGetLimit;
    @BindView(R.id.tv_get_limit_show)
    TextView tvGetLimitShow;
    @BindView(R.id.tv_use_limit)
    TextView tvUseLimit;
    @BindView(R.id.tv_use_limit_show)
    TextView tvUseLimitShow;
    @BindView(R.id.tv_validity_name)
    TextView tvValidityName;
    @BindView(R.id.tv_validity_show)
    TextView tvValidityShow;
    @BindView(R.id.tv_use_time_name)
    TextView tvUseTimeName;
    @BindView(R.id.tv_use_time_show)
    TextView tvUseTimeShow;
    @BindView(R.id.tv_use_rules)
    TextView tvUseRules;
    @BindView(R.id.tv_use_rules_show)
    TextView tvUseRulesShow;
    @BindView(R.id.tv_other_instructions)
    TextView tvOtherInstructions;
    @BindView(R.id.tv_other_instructions_show)
    TextView tvOtherInstructionsShow;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_vouchers)
    RelativeLayout rlVouchers;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_receive_instructions)
    TextView tvReceiveInstructions;
    @BindView(R.id.tv_go_on_pay)
    TextView tvGoOnPay;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    private CouponsBean couponsBean;

    @Override
    protected WaitingPayPresenter getmPresenter() {
        return new WaitingPayPresenter(this, this);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.waiting_payment_details);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_waiting_pay_details;
    }

    @Override
    public void initView() {
        // The caller has to put the CouponsBean under the "serverBean" key; setContent reads it
        // without a null check.
        couponsBean = (CouponsBean) getIntent().getSerializableExtra("serverBean");
        setContent(couponsBean);
    }

    private void setContent(CouponsBean couponsBean) {
        // Any status other than 0 hides the cancel and pay bar, so status 1 (paid) shows no
        // actions.
        if (!(couponsBean.getStatus() == 0)) {
            rlBottom.setVisibility(View.GONE);
        }
        TextView title = findViewById(R.id.tv_title);
        // Statuses 0 to 3 each pick a state word followed by the details string; any other status
        // leaves tv_title as it was.
        switch (couponsBean.getStatus()) {
            case 0:
                title.setText(getResources().getString(R.string.wait_pay) + getResources().getString(R.string.details));
                break;
            case 1:
                title.setText(getResources().getString(R.string.have_to_pay) + getResources().getString(R.string.details));
                break;
            case 2:
                title.setText(getResources().getString(R.string.has_been_cancelled) + getResources().getString(R.string.details));
                break;
            case 3:
                title.setText(getResources().getString(R.string.expired) + getResources().getString(R.string.details));
                break;
        }
        tvMerchantVou.setText(couponsBean.getMerchant_name() + getResources().getString(R.string.vouchers));
        tvVouchersNum.setText(couponsBean.getTicket_num() + getResources().getString(R.string.pages));
        // Merchant type 1 gets the food image; any other type gets the entertainment image.
        if (MyApplication.getLoginEntit().getJsonObject().getUser().getMerchant_type() == 1) {
            imgType.setImageDrawable(getResources().getDrawable(R.mipmap.food_bg_pic));
        } else {
            imgType.setImageDrawable(getResources().getDrawable(R.mipmap.entertainment_bg));
        }
        tvVouchersName.setText(couponsBean.getTicket_name());
        // Each detail line starts with "· " and places the bean's value between a lead-in string
        // and a unit string, for example a limit_num of 2 fills the slot in the middle.
        tvGetLimitShow.setText("· " + getResources().getString(R.string.get_limit_content) + couponsBean.getLimit_num() + getResources().getString(R.string.empty_pages));
        tvUseLimitShow.setText("· " + getResources().getString(R.string.use_limit_content) + couponsBean.getUse_num() + getResources().getString(R.string.empty_pages));
        tvValidityShow.setText("· " + getResources().getString(R.string.use_time_content_star) + couponsBean.getValidity() + getResources().getString(R.string.use_time_content_end));
        tvUseTimeShow.setText("· " + couponsBean.getUse_time());
        tvUseRulesShow.setText("· " + couponsBean.getScope());
        tvOtherInstructionsShow.setText("· " + couponsBean.getContent());
        if (!(couponsBean.getStatus() == 0)) {
            rlBottom.setVisibility(View.GONE);
        }
    }

    /**
     * No progress indicator is shown for this screen's requests.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.tv_cancel_order, R.id.tv_go_on_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_order:
                // Cancels through a presenter freshly returned by getmPresenter(); if it succeeds,
                // getWaitingPay closes the screen.
                getmPresenter().WaitingPay(couponsBean.getMerchant_pay_id());
                break;
            case R.id.tv_go_on_pay:
                ModelResponse<String> order = new ModelResponse<>();
                // The numeric pay id is turned into a String and wrapped as ModelResponse data,
                // the form PaymentOrderActivity.startActivity takes.
                order.setData(String.valueOf(couponsBean.getMerchant_pay_id()));
                PaymentOrderActivity.startActivity(getContext(), order);
                break;
        }
    }

    @Override
    public void getWaitingPay() {
        finish();
    }

    @Override
    public void showError(String msg) {

    }
}
