/*
 * Runs a screen where a merchant either sets up a new voucher batch or adds stock to an existing
 * one, picked by the "vouchers_type" extra that setTitle reads. initView registers a closing
 * receiver, sets up required-field checks, fills the form from the intent, asks the presenter for
 * limits, and only then attaches text watchers. Editing face value or discount rewrites the
 * rounded sale price, whose watcher recomputes the service fee; editing the count recomputes the
 * fee directly. Commit sends a configure or add-count request through the presenter, and both
 * responses open PaymentOrderActivity. Rules from GetAndUseRulesActivity and the pay type from a
 * popup both end up in the shared getUseBean.
 */
package com.belnero.merchant.ui.home;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.CouponsBean;
import com.belnero.merchant.model.GetLimitBean;
import com.belnero.merchant.model.GetUseBean;
import com.belnero.merchant.model.PackSelectBean;
import com.belnero.merchant.model.SelectEntity;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.HomeActivity;
import com.belnero.merchant.ui.home.presenter.CouponsListPresenter;
import com.belnero.merchant.ui.home.view.ConfigVoucherView;
import com.belnero.merchant.utils.BigDecimalUtil;
import com.belnero.merchant.utils.PageAnimationUtil;
import com.belnero.merchant.utils.PopupwindowUtil;
import com.belnero.merchant.utils.SimVation;
import com.belnero.merchant.utils.ToastUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own presenter view and popup callback, so server results arrive in
 * getConfigCoupons, getAddNumb and getSelectData, and pay-type picks arrive in callbackPop.
 */
public class ConfigureVouchersActivity extends BaseActivity<CouponsListPresenter> implements ConfigVoucherView, PopupwindowUtil.BackUpCallBack {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_vouchers_price)
    TextView tvVouchersPrice;
    @BindView(R.id.img_voucher_down)
    ImageView imgVoucherDown;
    @BindView(R.id.img_voucher_add)
    ImageView imgVoucherAdd;
    @BindView(R.id.edt_zk)
    EditText edtZk;
    @BindView(R.id.tv_p)
    TextView tvP;
    @BindView(R.id.tv_server_rate)
    TextView tvServerRate;
    @BindView(R.id.tv_server_price)
    TextView tvServerPrice;
    @BindView(R.id.img_voucher_num_down)
    ImageView imgVoucherNumDown;
    @BindView(R.id.img_voucher_num_add)
    ImageView imgVoucherNumAdd;
    @BindView(R.id.edt_num)
    EditText edtNum;
    @BindView(R.id.tv_method_of_payment)
    TextView tvMethodOfPayment;
    @BindView(R.id.tv_get_and_use_limit)
    TextView tvGetAndUseLimit;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.ll_config)
    LinearLayout llConfig;
    @BindView(R.id.ll_get_used_rules)
    LinearLayout llGetUsedRules;
    @BindView(R.id.ll_method_of_payment)
    LinearLayout llMethodOfPayment;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_shop_name_add_show)
    TextView tvShopNameAddShow;
    @BindView(R.id.ly_shop_name_add)
    LinearLayout lyShopNameAdd;
    @BindView(R.id.tv_voucher_distant_show)
    TextView tvVoucherDistantShow;
    @BindView(R.id.tv_voucher_price_show)
    TextView tvVoucherPriceShow;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.edt_vouchers_face_value)
    EditText edtVouchersFaceValue;
    @BindView(R.id.ly_shop_name)
    LinearLayout lyShopName;
    @BindView(R.id.tv_server_rate_dis)
    TextView tvServerRateDis;
    /**
     * Set in setTitle. showTypeTitle and initData test it with equals, but the commit branch tests
     * it with contains("config").
     */
    private String vouchers_type;
    /**
     * Request body for the configure call. It gathers pay type, face value, discount, category and
     * count, and onActivityResult replaces it wholesale.
     */
    private GetUseBean getUseBean = new GetUseBean();
    private CouponsBean couponsBean;
    private SimVation simVation;
    private BasicBroadcast broadCast;
    /**
     * number holds the discount last parsed by a stepper. numberSliver is the upper bound for
     * progressAdd, read once from the discount field in initData.
     */
    double number, numberSliver;
    /**
     * Step size for the discount stepper buttons.
     */
    double number_add = 0.1;
    int numberInt = 1;
    /**
     * Formats to two decimals with at least one integer digit, so a fee of 85 becomes "85.00"
     * before rvZeroAndDot.
     */
    DecimalFormat df = new DecimalFormat("#0.00");
    /**
     * Last factor of the fee product in serverPrice.
     */
    private double serverRate;
    /**
     * Stays null until getSelectData runs. The two hint taps read it.
     */
    private GetLimitBean getLimitBeanInfo;
    /**
     * Read from the intent only in config mode, defaulting to 0, and sent with the configure
     * request.
     */
    private int ticket_category;

    @Override
    protected CouponsListPresenter getmPresenter() {
        // Each call builds a fresh presenter bound to this activity as both context and view.
        return new CouponsListPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_configure_vouchers;
    }

    @Override
    public String setTitle() {
        // Stores the mode that showTypeTitle, initData and the commit branch all read.
        vouchers_type = getIntent().getStringExtra("vouchers_type");
        return showTypeTitle();
    }

    @Override
    public void initView() {
        // initData runs before addLister, so prefilling the count in add mode fires no watcher and
        // no fee calculation.
        registerReceiver();
        initSimVation();
        initData();
        getmPresenter().getLimit();
        addLister();
    }

    private void addLister() {
        edtVouchersFaceValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only face value is checked here, although zkAndServer also parses the discount
                // field.
                if (!TextUtils.isEmpty(edtVouchersFaceValue.getText().toString().trim())) {
                    zkAndServer();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edtZk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Both face value and discount must hold text before the sale price is recomputed.
                if (!edtVouchersFaceValue.getText().toString().trim().isEmpty() && !edtZk.getText().toString().trim().isEmpty()) {
                    zkAndServer();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The fee is recomputed when the count changes, once face value, discount and count hold text.
                if (!TextUtils.isEmpty(edtVouchersFaceValue.getText().toString().trim()) && !TextUtils.isEmpty(edtZk.getText().toString().trim()) && !TextUtils.isEmpty(edtNum.getText().toString().trim())) {
                    serverPrice();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tvVouchersPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fired by zkAndServer's setText. serverPrice also parses the count field, which
                // is not checked here.
                if (!TextUtils.isEmpty(edtVouchersFaceValue.getText().toString().trim())) {
                    serverPrice();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private String showTypeTitle() {
        // Only the exact value "config" gives the configure title; any other value, "add"
        // included, gives the add title.
        if (vouchers_type.equals("config")) {
            return getResources().getString(R.string.configure_vouchers);
        } else {
            return getResources().getString(R.string.add_vouchers);
        }
    }

    private void zkAndServer() {
        // Sale price is face value × (discount ÷ 10). For example, face 200 with discount 8.5
        // gives 200 × 0.85 = 170. The product's string form is parsed back into a Double before
        // rounding.
        Double _price = Double.parseDouble(BigDecimalUtil.mul(Double.parseDouble(edtVouchersFaceValue.getText().toString().trim()) , Double.parseDouble(edtZk.getText().toString().trim()) / 10) +"");
        // This setText fires the tvVouchersPrice watcher, which runs serverPrice, so the fee
        // follows the rounded price.
        tvVouchersPrice.setText("" + Math.round(_price));
    }

    private void serverPrice() {
        // Recomputes the same product from the inputs rather than reading tvVouchersPrice.
        Double _price = Double.parseDouble(BigDecimalUtil.mul(Double.parseDouble(edtVouchersFaceValue.getText().toString().trim()) , Double.parseDouble(edtZk.getText().toString().trim()) / 10) +"");

        // This uses the rounded price shown in tvVouchersPrice, so 169.6 counts as 170. Fee is
        // price × count × serverRate: 170 × 10 × 0.05 gives 85.
        BigDecimal service_price = BigDecimalUtil.mulThree(Math.round(_price), Double.parseDouble(edtNum.getText().toString().trim()), serverRate);
        // The same fee string goes to the fee label and to the total money label.
        tvServerPrice.setText(BigDecimalUtil.rvZeroAndDot(df.format(service_price)) + "");
        tvMoney.setText(BigDecimalUtil.rvZeroAndDot(df.format(service_price)) + "");
    }


    @OnClick({R.id.btn_commit, R.id.ll_get_used_rules, R.id.ll_method_of_payment, R.id.img_voucher_add, R.id.img_voucher_down, R.id.img_voucher_num_add, R.id.img_voucher_num_down, R.id.tv_server_proportion_hint,R.id.tv_server_money_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_server_money_hint:
            case R.id.tv_server_proportion_hint:
                // Both hint links show the same text, taken from the limits the presenter
                // returned.
                setHint(getLimitBeanInfo.getService_rate_dis());
                break;
            case R.id.img_voucher_down:
                // Discount buttons step by 0.1 within the bounds that progressAdd and
                // progressReduce enforce.
                progressReduce(edtZk);
                break;
            case R.id.img_voucher_add:
                progressAdd(edtZk, numberSliver);
                break;
            case R.id.img_voucher_num_down:
                // Count buttons step by 10, with the floor and cap set in progressReduceInt and
                // progressAddInt.
                progressReduceInt(edtNum);
                break;
            case R.id.img_voucher_num_add:
                progressAddInt(edtNum);
                break;
            case R.id.ll_get_used_rules:
                // Request code 100 pairs with the check in onActivityResult, which also requires
                // result code 101.
                startActivityForResult(new Intent(this, GetAndUseRulesActivity.class), 100);
                break;
            case R.id.btn_commit:
                if (vouchers_type.contains("config")) {
                    // simVation checks the three fields registered in initSimVation. Then the face
                    // value must parse as an integer of at least 100, or only a toast appears.
                    if (simVation.matchs()) {
                        if (Integer.parseInt(edtVouchersFaceValue.getText().toString().trim()) < 100) {
                            ToastUtils.showShort(getResources().getString(R.string.at_least_one_hundred));
                        } else {
                            getUseBean.setM_price(Integer.parseInt(edtVouchersFaceValue.getText().toString().trim()));
                            // The discount is stored in tenths, so 8.5 typed in the field is sent
                            // as 0.85.
                            getUseBean.setDiscount(Double.parseDouble(BigDecimalUtil.divInt(Double.valueOf(edtZk.getText().toString().trim())
                                    , 10) + ""));
                            getUseBean.setTicket_category(ticket_category);//新增券种类
                            getUseBean.setTicket_num(Integer.parseInt(edtNum.getText().toString().trim()));
                            getmPresenter().getConfigCoupons(getUseBean);
                        }

                    }

                } else {
                    // Add mode sends only the existing coupon id, the new count and the pay type.
                    // couponsBean was set in initData.
                    getmPresenter().getAddNumb(couponsBean.getId(), Integer.parseInt(edtNum.getText().toString().trim()), getUseBean.getPay_type());
                }
                break;

            case R.id.ll_method_of_payment:
                // Opens a two-option popup built by getIsRoom, passing the current label text. The
                // choice comes back through callbackPop.
                PopupwindowUtil.showPopwindow(this, this, tvMethodOfPayment, PopupwindowUtil.setSelect(getIsRoom(), tvMethodOfPayment.getText().toString(), "0"));
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 101) {
            // Replaces the whole bean with the one from GetAndUseRulesActivity. A pay type chosen
            // before this is carried over to the new bean.
            int payType = getUseBean.getPay_type();
            // Expects a GetUseBean under the "result" extra of the returned intent.
            getUseBean = (GetUseBean) data.getSerializableExtra("result");
            getUseBean.setPay_type(payType);
            tvGetAndUseLimit.setText(getResources().getString(R.string.has_been_set));
        }
    }

    @Override
    public void getConfigCoupons(ModelResponse body) {
        // Configure and add-count responses both lead to the same payment page with the same
        // transition.
        PaymentOrderActivity.startActivity(getContext(), body);
        PageAnimationUtil.right_left(getContext());
    }

    /**
     * 服务费及手续费提示
     *
     * @param   message
     */
    private void setHint(String message) {
        new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.remind)).setMessage(message).setNegativeButton(getResources().getString(R.string.cancel), null)
                .setPositiveButton(getResources().getString(R.string.submit_suer), null).create().show();
    }

    private void progressAdd(EditText edt, double number_max) {
        // Steps up by 0.1 only while the value is above 0 and below number_max. With a max of 9.5,
        // 9.4 becomes 9.5 and 9.5 then stays put. Because the max is the discount text captured in
        // initData, the value never steps above its starting value.
        number = Double.parseDouble(edt.getText().toString());
        BigDecimalUtil.add(number, number_add);
        if (number <= 0 || number >= number_max) {

        } else {
            edt.setText(String.valueOf(BigDecimalUtil.add(number, number_add)));
        }

    }

    private void progressReduce(EditText edt) {
        // Steps down by 0.1 while the value is positive. From 0.1 it goes to zero, and from zero
        // the value is left as it is.
        number = Double.parseDouble(edt.getText().toString());
        BigDecimalUtil.sub(number, number_add);
        if (number <= 0) {
        } else {
            edt.setText(String.valueOf(BigDecimalUtil.sub(number, number_add)));
        }
        if (number == 0) {
            return;
        }
    }

    private void progressAddInt(EditText edt) {
        // Adds 10 but resets to "10" when the result is ≤ 10 or > 999. For example, 0 becomes 10
        // and 990 would become 1000, so it is reset to 10. The result always goes to edtNum,
        // whatever edt is passed.
        numberInt = Integer.parseInt(edt.getText().toString().trim());
        numberInt = numberInt + 10;
        if (numberInt <= 10 || numberInt > 999) {
            edtNum.setText("10");
        } else {
            edtNum.setText(String.valueOf(numberInt));
        }
    }

    private void progressReduceInt(EditText edt) {
        // Subtracts 10 with a floor of 10. For example, 30 becomes 20, and 15 would become 5, so
        // it is set to 10.
        numberInt = Integer.parseInt(edt.getText().toString());
        numberInt = numberInt - 10;
        if (numberInt <= 10) {
            edt.setText("10");
        } else {
            edt.setText(String.valueOf(numberInt));
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void getAddNumb(ModelResponse body) {
        PaymentOrderActivity.startActivity(getContext(), body);
        PageAnimationUtil.right_left(getContext());
    }

    public List<SelectEntity> getIsRoom() {
        // The ids "0" and "1" become the integer pay_type in callbackPop, so 0 means online and 1
        // means offline.
        List<SelectEntity> data = new ArrayList<>();
        data.add(new SelectEntity("0", getResources().getString(R.string.online_pay), 0));
        data.add(new SelectEntity("1", getResources().getString(R.string.offline_pay), 0));
        return data;
    }

    @Override
    public void callbackPop(TextView tv, List<SelectEntity> datas, int position) {
        // Only the payment-method field updates the bean. The chosen entry's id is parsed as the
        // pay type.
        if (tv.getId() == R.id.tv_method_of_payment) {
            getUseBean.setPay_type(Integer.parseInt(datas.get(position).getId()));
            Log.e("dddddddd", "tv_baby_num: ==========" + position);
        }
    }

    @Override
    public void getTicketDetail(GetUseBean body) {
    }

    @Override
    public void getSelectData(PackSelectBean body) {
        // Stores the limits that the hint dialogs show later.
        getLimitBeanInfo = body;
    }

    private void initData() {
        // Add mode shows a read-only summary, hides the config block and disables the rules row.
        // It fills the hints from the passed coupon and copies its pay type, so getAddNumb sends
        // that pay type unless the popup changes it.
        if (vouchers_type.equals("add")) {
            llAdd.setVisibility(View.VISIBLE);
            llConfig.setVisibility(View.GONE);
            llGetUsedRules.setEnabled(false);
            couponsBean = (CouponsBean) getIntent().getSerializableExtra("CoupDetailBean");
            getUseBean.setPay_type(couponsBean.getPay_type());
            tvShopNameAddShow.setHint("₱ " + couponsBean.getM_price());
            // Chinese locales show the dis_cn text. Other locales show dis_us followed by a
            // percent sign.
            if (MyApplication.language.contains("zh")) {
                tvVoucherDistantShow.setHint(couponsBean.getTicket_dis().getDis_cn() + " " + getResources().getString(R.string.fracture));
            } else {
                tvVoucherDistantShow.setHint(couponsBean.getTicket_dis().getDis_us() + "% " + getResources().getString(R.string.fracture_off));
            }
            tvVoucherPriceShow.setHint("₱ " + couponsBean.getD_price());
            edtNum.setText("" + couponsBean.getTotal_num());
            tvGetAndUseLimit.setHint(getResources().getString(R.string.has_been_set));
            if (couponsBean.getPay_type() == 0) {
                tvMethodOfPayment.setHint(getResources().getString(R.string.online_pay));
            } else {
                tvMethodOfPayment.setHint(getResources().getString(R.string.offline_pay));
            }
        } else {
            // Config mode starts with pay type 0, the online option in getIsRoom.
            getUseBean.setPay_type(0);
            ticket_category = getIntent().getIntExtra("ticket_category", 0);
        }
        // Runs in both modes and parses whatever text the discount field holds at this point.
        numberSliver = Double.parseDouble(edtZk.getText().toString().trim());
    }

    private void initSimVation() {
        simVation = new SimVation(this);
        // These three fields and their messages are what simVation.matchs checks at commit.
        simVation.addEdit(edtVouchersFaceValue, getResources().getString(R.string.input_vouchers_price));
        simVation.addEdit(tvGetAndUseLimit, getResources().getString(R.string.set_get_user_limit));
        simVation.addEdit(tvMethodOfPayment, getResources().getString(R.string.select_pay_type));

    }


    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        broadCast = new BasicBroadcast();
        // Any broadcast whose action is HomeActivity's class name closes this screen.
        filter.addAction(HomeActivity.class.getName());
        registerReceiver(broadCast, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered only if registerReceiver created it.
        if (broadCast != null) {
            unregisterReceiver(broadCast);
        }
    }

    public class BasicBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes the screen when that action arrives.
            finish();
        }
    }
}
