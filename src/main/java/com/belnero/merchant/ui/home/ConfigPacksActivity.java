/*
 * Lets a merchant configure a new package ticket or add more copies of an existing one, with the
 * "packs_type" intent extra choosing "add" or config mode. Child screens all start with one
 * request code and answer with distinct result codes, and onActivityResult copies their values
 * into getUseBean and onto the views. In "add" mode the presenter's ticket detail fills
 * getUseBeanResult and the form, and every picker is locked except the count. The commit button
 * checks the count against max_ticket_num, then creatTicket passes the bean and the grouped
 * content list to GenerateMealCouponsActivity. A broadcast whose action is HomeActivity's class
 * name closes the screen, and onDestroy clears preference entries and unregisters that receiver.
 */
package com.belnero.merchant.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.global.SPHelper;
import com.belnero.merchant.model.CommodityTypeBean;
import com.belnero.merchant.model.CouponsBean;
import com.belnero.merchant.model.GetLimitBean;
import com.belnero.merchant.model.GetUseBean;
import com.belnero.merchant.model.PackSelectBean;
import com.belnero.merchant.model.PackageContentBean;
import com.belnero.merchant.model.PackageContentListBean;
import com.belnero.merchant.model.SelectEntity;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.HomeActivity;
import com.belnero.merchant.ui.adapter.PacksListRvAdapter;
import com.belnero.merchant.ui.home.presenter.CouponsListPresenter;
import com.belnero.merchant.ui.home.view.ConfigVoucherView;
import com.belnero.merchant.utils.BigDecimalUtil;
import com.belnero.merchant.utils.PageAnimationUtil;
import com.belnero.merchant.utils.PopupwindowUtil;
import com.belnero.merchant.utils.SimVation;
import com.belnero.merchant.utils.ToastUtils;
import com.belnero.merchant.utils.Utils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigPacksActivity extends BaseActivity<CouponsListPresenter> implements ConfigVoucherView, PopupwindowUtil.BackUpCallBack {
    @BindView(R.id.ll_pick_name)
    LinearLayout llPickName;
    @BindView(R.id.tv_pack_name)
    TextView tvPackName;
    @BindView(R.id.rv_packs_name)
    RecyclerView rvPacksName;
    @BindView(R.id.ll_add_packs_content)
    LinearLayout llAddPacksContent;
    @BindView(R.id.edt_packs_face)
    EditText edtPacksFace;
    @BindView(R.id.edt_packs_face_pay)
    EditText edtPacksFacePay;
    @BindView(R.id.edt_packs_face_num)
    EditText edtPacksFaceNum;
    @BindView(R.id.tv_get_the_way)
    TextView tvGetTheWay;
    @BindView(R.id.ll_pick_des)
    LinearLayout llPickDes;
    @BindView(R.id.tv_packs_desc)
    TextView tvPacksDesc;
    @BindView(R.id.ll_get_limit)
    LinearLayout llGetLimit;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.ly_packs_face)
    LinearLayout lyPacksFace;
    @BindView(R.id.ly_packs_face_pay)
    LinearLayout lyPacksFacePay;
    @BindView(R.id.ly_packs_num)
    LinearLayout lyPacksNum;
    @BindView(R.id.ll_used_rules)
    LinearLayout llUsedRules;
    @BindView(R.id.tv_use_ruses)
    TextView tvUseRuses;
    @BindView(R.id.ll_config)
    LinearLayout llConfig;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.tv_use_ruses_add)
    TextView tvUseRusesAdd;
    @BindView(R.id.ll_scope_of_application)
    LinearLayout llScopeOfApplication;
    @BindView(R.id.tv_scope_of_application)
    TextView tvScopeOfApplication;
    @BindView(R.id.ll_useful_life)
    LinearLayout llUsefulLife;
    @BindView(R.id.tv_useful_life)
    TextView tvUsefulLife;
    /**
     * Created in init and used by setSpEmpty in onDestroy, so init must have run before the
     * activity is destroyed.
     */
    private SPHelper spHelper;
    /**
     * Either "add" (extend an existing ticket) or anything else (treated as configuring a new one,
     * and creatTicket checks for "config"); a null extra makes the equals calls throw.
     */
    private String packs_type;
    private PacksListRvAdapter packsListRvAdapter;
    /**
     * Detail loaded from the presenter in "add" mode, or the bean returned with result code 101;
     * in "add" mode getTicketDetail makes it the same object as getUseBean.
     */
    private GetUseBean getUseBeanResult = new GetUseBean();
    /**
     * Bean being built from the child screens' results; its fields are what creatTicket sends in
     * config mode.
     */
    private GetUseBean getUseBean = new GetUseBean();
    /**
     * Flat list of picked products, cleared and rebuilt on every result code 103 before it is
     * grouped by category.
     */
    private List<PackageContentBean> packageContentBean = new ArrayList<>();
    DecimalFormat df = new DecimalFormat("#0.00");
    /**
     * Shared by every child screen started here, so onActivityResult tells the answers apart only
     * by result code.
     */
    private final int GET_CONDITION_CODE = 100;
    private String pack_zn;
    private String pack_en;
    /**
     * Rule text fragments built by setUseRules and joined into the use-rules line; they stay null
     * until setUseRules runs.
     */
    private String cancel_ticket;
    private String exchange_ticket;
    private String appointment;
    private String other_rule;
    private GetLimitBean getLimitBeanInfo;
    private BasicBroadcast broadCast;
    private CouponsBean couponsBean;
    private List<PackSelectBean.ExpireSelectsBean> expireSelectsBean = new ArrayList<>();
    private List<PackSelectBean.PickSelectsBean> pickSelectsBean = new ArrayList<>();
    /**
     * Picked products grouped by category, built on result code 103; stays null in "add" mode,
     * where the coupon's own list is sent instead.
     */
    private List<PackageContentListBean> packageContentListBeanResult;
    private Double max_amount = 0.0;
    /**
     * Stays 0 until getSelectData runs, so until then any positive count is rejected on commit.
     */
    private int max_ticket_num = 0;
    private SimVation simVation;
    private int ticket_category;

    @Override
    protected CouponsListPresenter getmPresenter() {
        return new CouponsListPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.packs);
    }

    /**
     * Order matters: init reads the intent extras that initData needs, and the adapter must exist
     * before initData calls initPicksList(2).
     */
    @Override
    public void initView() {
        registerReceiver();
        init();
        packsListRvAdapter = new PacksListRvAdapter(this);
        initData();
        getmPresenter().getLimit();
    }

    /**
     * Type 1 shows the freshly grouped picks and any other type shows the loaded ticket's content
     * list; a null or empty source leaves the adapter's current data untouched.
     */
    private void initPicksList(int type) {
        Double moneyAll = 0.0;
        if (type == 1) {
            if (packageContentListBeanResult != null && packageContentListBeanResult.size() > 0) {
                packsListRvAdapter.updateChange(packageContentListBeanResult);
            }
        } else {
            if (getUseBeanResult != null && getUseBeanResult.getPackage_content_list() != null && getUseBeanResult.getPackage_content_list().size() > 0) {
                packsListRvAdapter.updateChange(getUseBeanResult.getPackage_content_list());
            }
        }
        // The layout manager and adapter are set again on every call; nested scrolling is turned
        // off so the list does not take part in nested scrolling with its parent.
        rvPacksName.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvPacksName.setNestedScrollingEnabled(false);
        rvPacksName.setHasFixedSize(true);
        rvPacksName.setAdapter(packsListRvAdapter);
        packsListRvAdapter.notifyDataSetChanged();
        // The face value is always summed from packageContentListBeanResult, even for type 2; in
        // "add" mode that list is null, so 0.0 is shown until setFaceData writes the loaded
        // m_price.
        if (packageContentListBeanResult != null && packageContentListBeanResult.size() > 0) {
            for (int i = 0; i < packageContentListBeanResult.size(); i++) {
                for (int j = 0; j < packageContentListBeanResult.get(i).getProducts().size(); j++) {
                    // Adds amount × num for each product through BigDecimalUtil and parses the
                    // result back to a double; for example 12.5 × 2 plus 5 × 1 gives 30.0.
                    moneyAll = Double.parseDouble(BigDecimalUtil.add(moneyAll, packageContentListBeanResult.get(i).getProducts().get(j).getAmount() * packageContentListBeanResult.get(i).getProducts().get(j).getNum()) + "");
                }
            }
        }
        // Stores the total in the field declared further down; this is the only place that field
        // is written.
        this.moneyAll = moneyAll;
        edtPacksFace.setText(getResources().getString(R.string.money_symbol) + moneyAll);
    }

    /**
     * Face value is disabled and unfocusable because it is computed from the picked content, not
     * typed. Each field is registered with simVation together with the prompt text used for it.
     */
    private void init() {
        spHelper = new SPHelper(this, "fileUser");
        packs_type = getIntent().getStringExtra("packs_type");
        ticket_category = getIntent().getIntExtra("ticket_category", 0);
        btnCommit.setText(getResources().getString(R.string.generate_packs));
        getUseBean.setSelect(false);
        edtPacksFace.setEnabled(false);
        edtPacksFace.setFocusable(false);
        simVation = new SimVation(this);
        simVation.addEdit(tvPackName, getResources().getString(R.string.input_pack_name));
        simVation.addEdit(edtPacksFace, getResources().getString(R.string.input_packs_face));
        simVation.addEdit(edtPacksFacePay, getResources().getString(R.string.amount_paid));
        simVation.addEdit(edtPacksFaceNum, getResources().getString(R.string.input_num));
        simVation.addEdit(tvGetTheWay, getResources().getString(R.string.select_get_way));
        simVation.addEdit(tvUsefulLife, getResources().getString(R.string.select_useful_life));
        simVation.addEdit(tvScopeOfApplication, getResources().getString(R.string.select_scope_of_application));
        // Default pick type 0 matches the platform-receive choice that setFaceData and callbackPop
        // show with no limit.
        getUseBean.setPick_type(0);
        simVation.addEdit(tvUseRusesAdd, getResources().getString(R.string.input_use_rules));
        simVation.addEdit(tvLimit, getResources().getString(R.string.input_get_limit));
        Utils.addMoneySymbol(edtPacksFace);
        Utils.addMoneySymbol(edtPacksFacePay);
    }

    /**
     * Greys the read-only fields for "add" mode; the count field is left alone because it stays
     * editable.
     */
    private void setgray() {
        tvPackName.setTextColor(getResources().getColor(R.color.text_namal));
        tvPacksDesc.setTextColor(getResources().getColor(R.color.text_namal));
        edtPacksFace.setTextColor(getResources().getColor(R.color.text_namal));
        edtPacksFacePay.setTextColor(getResources().getColor(R.color.text_namal));
        tvGetTheWay.setTextColor(getResources().getColor(R.color.text_namal));
        tvUseRusesAdd.setTextColor(getResources().getColor(R.color.text_namal));
        tvScopeOfApplication.setTextColor(getResources().getColor(R.color.text_namal));
        tvUsefulLife.setTextColor(getResources().getColor(R.color.text_namal));
        tvLimit.setTextColor(getResources().getColor(R.color.text_namal));
    }

    private void initData() {
        // Throws if packs_type is null. "add" hides the content picker, loads the coupon passed as
        // "CoupDetailBean" and asks the presenter for its detail, which arrives in
        // getTicketDetail.
        if (packs_type.equals("add")) {
            llAddPacksContent.setVisibility(View.GONE);
            couponsBean = (CouponsBean) getIntent().getSerializableExtra("CoupDetailBean");
            getmPresenter().getTicketDetail(couponsBean.getId());
            // Everything but the count is locked because adding copies must not change the
            // existing ticket's terms.
            llPickName.setEnabled(false);
            llPickDes.setEnabled(false);
            edtPacksFace.setEnabled(false);
            edtPacksFacePay.setEnabled(false);
            tvGetTheWay.setEnabled(false);
            llUsedRules.setEnabled(false);
            llUsefulLife.setEnabled(false);
            llScopeOfApplication.setEnabled(false);
            llGetLimit.setEnabled(false);
            setgray();
            initPicksList(2);
        } else {
            getUseBean.setPay_type(0);
            ticket_category = getIntent().getIntExtra("ticket_category", 0);
        }
    }

    /**
     * Fills the form from getUseBeanResult, choosing the zh or en texts by MyApplication.language.
     */
    private void setFaceData() {
        if (MyApplication.language.contains("zh")) {
            tvPackName.setText(getUseBeanResult.getTicket_name_zh());
            tvPacksDesc.setText(getUseBeanResult.getPackage_instructions_zh());
            tvScopeOfApplication.setText(getUseBeanResult.getScope_zh());
            tvLimit.setText(getUseBeanResult.getPick_condition_zh());
        } else {
            tvPackName.setText(getUseBeanResult.getTicket_name_en());
            tvPacksDesc.setText(getUseBeanResult.getPackage_instructions_en());
            tvScopeOfApplication.setText(getUseBeanResult.getScope_en());
            tvLimit.setText(getUseBeanResult.getPick_condition_en());
        }
        edtPacksFace.setText(getUseBeanResult.getM_price() + "");
        edtPacksFacePay.setText(getUseBeanResult.getD_price() + "");
        // In "add" mode the count is left empty so the user types how many copies to add rather
        // than seeing the existing total.
        if (!packs_type.equals("add")) {
            edtPacksFaceNum.setText(getUseBeanResult.getTicket_num() + "");
        }
        // Pick type 0 shows platform receiving and replaces the pick condition just set with the
        // "nothing" text; any other value shows merchant receiving and keeps the condition.
        if (getUseBeanResult.getPick_type() == 0) {
            tvGetTheWay.setText(getResources().getString(R.string.platform_to_receive));
            tvLimit.setText(getResources().getString(R.string.nothing));
        } else {
            tvGetTheWay.setText(getResources().getString(R.string.merchants_receive));
        }
        tvUseRuses.setVisibility(View.GONE);
        tvUseRusesAdd.setVisibility(View.VISIBLE);
        // setUseRules must run first, or the fragments joined on the next line are still null and
        // appear as "null" in the text.
        setUseRules();
        tvUseRusesAdd.setText(getResources().getString(R.string.one_use) + getUseBeanResult.getUse_ticket_num() + getResources().getString(R.string.page) + cancel_ticket + exchange_ticket + appointment + other_rule);
        edtPacksFace.setText(getUseBeanResult.getM_price() + "");
        tvUsefulLife.setText(getUseBeanResult.getValidity_content());
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public int setmContentView() {
        return R.layout.activity_config_packs;
    }

    @Override
    public void getConfigCoupons(ModelResponse bean) {
        // Opens PaymentOrderActivity with the presenter's response, using the right-to-left page
        // animation.
        PaymentOrderActivity.startActivity(getContext(), bean);
        PageAnimationUtil.right_left(getContext());
    }

    @Override
    public void getSelectData(PackSelectBean bean) {
        // Supplies the count limit used on commit and the option lists for the useful-life screen
        // and the get-the-way popup.
        max_amount = bean.getMax_amount();
        max_ticket_num = bean.getMax_ticket_num();
        expireSelectsBean = bean.getExpire_selects();
        pickSelectsBean = bean.getPick_selects();
    }

    @Override
    public void getAddNumb(ModelResponse model) {
        PaymentOrderActivity.startActivity(getContext(), model);
        PageAnimationUtil.right_left(getContext());
    }

    /**
     * getUseBeanResult and getUseBean then point to the same object, so later edits to getUseBean
     * also change getUseBeanResult.
     */
    @Override
    public void getTicketDetail(final GetUseBean model) {
        if (getUseBeanResult != null) {
            getUseBeanResult = model;
            getUseBean = model;
            setFaceData();
            if (getUseBeanResult.getPackage_content_list() != null && getUseBeanResult.getPackage_content_list().size() > 0) {
                packsListRvAdapter.updateChange(getUseBeanResult.getPackage_content_list());
            }
        }
    }

    @OnClick({R.id.ll_pick_name, R.id.btn_commit, R.id.tv_get_the_way, R.id.ll_used_rules, R.id.ll_add_packs_content, R.id.ll_scope_of_application, R.id.ll_useful_life, R.id.ll_get_limit, R.id.ll_pick_des})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_scope_of_application:
                // Scope and pick condition share GetConditionsActivity; the "conditions_scope"
                // extra tells them apart, and the answer comes back as result code 105 carrying
                // the same extra.
                startActivityForResult(new Intent(this, GetConditionsActivity.class).putExtra("coupon_type", 77).putExtra("conditions_scope", "scope").putExtra("getUseBean", getUseBean), GET_CONDITION_CODE);
                break;
            case R.id.ll_pick_name:
                startActivityForResult(new Intent(this, PacksNameActivity.class), GET_CONDITION_CODE);
                break;
            case R.id.ll_add_packs_content:
                startActivityForResult(new Intent(this, AddPacksContentActivity.class), GET_CONDITION_CODE);
                break;
            case R.id.ll_used_rules:
                startActivityForResult(new Intent(this, UseRulesActivity.class).putExtra("getUseBean", getUseBean), GET_CONDITION_CODE);
                break;
            case R.id.ll_get_limit:
                startActivityForResult(new Intent(this, GetConditionsActivity.class).putExtra("coupon_type", 2).putExtra("conditions_scope", "conditions").putExtra("getUseBean", getUseBean), GET_CONDITION_CODE);
                break;
            case R.id.ll_useful_life:
                startActivityForResult(new Intent(this, UsefulLifeActivity.class).putExtra("expireSelectsBean", (Serializable) expireSelectsBean).putExtra("getUseBean", getUseBean), GET_CONDITION_CODE);
                break;
            case R.id.btn_commit:
                // An empty or non-positive count shows the zero toast; text that is not an integer
                // makes parseInt throw.
                if (!TextUtils.isEmpty(edtPacksFaceNum.getText().toString().trim()) && Integer.parseInt(edtPacksFaceNum.getText().toString().trim()) > 0) {
                    if (packs_type.equals("add")) {
                        int max_num = 0;
                        if (getUseBeanResult != null) {
                            // The copies that can be added are the limit minus those already
                            // issued; for example a limit of 500 with 120 issued allows 380, so
                            // entering 400 shows the toast with 380.
                            max_num = max_ticket_num - getUseBeanResult.getTicket_num();
                        }
                        if (Integer.parseInt(edtPacksFaceNum.getText().toString().trim()) > max_num) {
                            ToastUtils.showShort(getResources().getString(R.string.add_ticket_num_than) + max_num);
                            break;
                        }
                        creatTicket();
                    } else {
                        // In config mode the count is compared with max_ticket_num directly, which
                        // is still 0 if getSelectData has not run.
                        if (Integer.parseInt(edtPacksFaceNum.getText().toString().trim()) > max_ticket_num) {
                            ToastUtils.showShort(getResources().getString(R.string.ticket_num_than) + max_ticket_num);
                            break;
                        }
                        creatTicket();
                    }
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.ticket_num_than_zero));
                }
                break;
            case R.id.tv_get_the_way:
                PopupwindowUtil.showPopwindow(this, this, tvGetTheWay, PopupwindowUtil.setSelect(getTheWay(), tvGetTheWay.getText().toString(), "0"));
                break;
            case R.id.ll_pick_des:
                startActivityForResult(new Intent(this, PackageInstructionsActivity.class), GET_CONDITION_CODE);
                break;
        }
    }

    /**
     * Drops the first character before parsing, so the text must start with exactly one prefix
     * character such as the money symbol; empty text makes substring throw and a non-numeric rest
     * makes parseDouble throw.
     */
    private Double returnFace(EditText edt) {
        return Double.parseDouble(edt.getText().toString().trim().substring(1));

    }

    private void creatTicket() {
        // Config mode needs every simVation field to pass and the face value to be strictly above
        // the paid amount; for example 100.00 against 80.00 goes on, while equal values show the
        // packs_less_pay toast.
        if (packs_type.equals("config")) {
            if (simVation.matchs()) {
                Double m_price = returnFace(edtPacksFace);
                double d_price = returnFace(edtPacksFacePay);
                if (m_price > d_price) {
                    getUseBean.setM_price(m_price);
                    getUseBean.setD_price(d_price);
                    getUseBean.setTicket_category(ticket_category);
                    getUseBean.setTicket_num(Integer.parseInt(edtPacksFaceNum.getText().toString().trim()));
                    startActivity(new Intent(this, GenerateMealCouponsActivity.class).putExtra("getUseBean", getUseBean).putExtra("packageContentListBeanResult", (Serializable) packageContentListBeanResult).putExtra("config_type", "config"));
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.packs_less_pay));
                }
            }
        } else {
            // "add" mode skips validation and sends the loaded detail with the coupon's id, the
            // new count and the coupon's own content list.
            getUseBeanResult.setTicket_id(couponsBean.getId());
            getUseBeanResult.setTicket_num(Integer.parseInt(edtPacksFaceNum.getText().toString().trim()));
            startActivity(new Intent(this, GenerateMealCouponsActivity.class).putExtra("getUseBean", getUseBeanResult).putExtra("packageContentListBeanResult", (Serializable) couponsBean.getPackage_content_list()).putExtra("config_type", "add"));
        }
    }

    /**
     * Holds the last package total computed in initPicksList.
     */
    Double moneyAll = 0.0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the helper's general strings and car flag whenever this screen goes away.
        setSpEmpty();
        if (broadCast != null)
            unregisterReceiver(broadCast);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 101 replaces getUseBeanResult with the returned bean and copies only its rule
        // fields into getUseBean, then rebuilds the rules line.
        if (requestCode == GET_CONDITION_CODE && resultCode == 101) {
            getUseBeanResult = (GetUseBean) data.getSerializableExtra("result");
            getUseBean.setCancel_ticket(getUseBeanResult.getCancel_ticket());
            getUseBean.setExchange_ticket(getUseBeanResult.getExchange_ticket());
            getUseBean.setAppointment(getUseBeanResult.getAppointment());
            getUseBean.setUse_ticket_num(getUseBeanResult.getUse_ticket_num());
            getUseBean.setContent_zh(getUseBeanResult.getContent_zh());
            getUseBean.setContent_en(getUseBeanResult.getContent_en());
            setUseRules();
            tvUseRuses.setVisibility(View.GONE);
            tvUseRusesAdd.setVisibility(View.VISIBLE);
            tvUseRusesAdd.setText(getResources().getString(R.string.one_use) + getUseBean.getUse_ticket_num() + getResources().getString(R.string.page) + cancel_ticket + exchange_ticket + appointment + other_rule);
        } else if (requestCode == GET_CONDITION_CODE && resultCode == 102) {
            pack_zn = data.getStringExtra("pack_zn");
            pack_en = data.getStringExtra("pack_en");
            if (MyApplication.language.contains("zh")) {
                tvPacksDesc.setText(pack_zn);
            } else {
                tvPacksDesc.setText(pack_en);
            }
            getUseBean.setPackage_instructions_zh(pack_zn);
            getUseBean.setPackage_instructions_en(pack_en);
        } else if (requestCode == GET_CONDITION_CODE && resultCode == 103) {
            @SuppressWarnings("unchecked")
            List<CommodityTypeBean> pick_list = (List<CommodityTypeBean>) data.getSerializableExtra("pick_list");
            // The flat list is cleared first so picking again replaces the earlier selection
            // instead of adding to it.
            if (packageContentBean != null && packageContentBean.size() > 0) {
                packageContentBean.clear();
            }
            for (int i = 0; i < pick_list.size(); i++) {
                PackageContentBean packageContentBean1 = new PackageContentBean();
                packageContentBean1.setProduct_id(pick_list.get(i).getProduct_id());
                packageContentBean1.setNum(pick_list.get(i).getNum());
                packageContentBean1.setPrice(pick_list.get(i).getProduct_price());
                packageContentBean1.setName(pick_list.get(i).getProduct_name());
                packageContentBean1.setCategory(pick_list.get(i).getCategory());
                packageContentBean.add(packageContentBean1);
            }

            // group the picked products by category
            Map<String, PackageContentListBean> map = new HashMap<>();

            // Groups the flat list by category; for example picks A (drinks), B (food), C (drinks)
            // become drinks [A, C] and food [B].
            for (PackageContentBean product : packageContentBean) {
                PackageContentListBean contentListBean = map.get(product.getCategory());
                if (contentListBean == null) {
                    contentListBean = new PackageContentListBean();
                    contentListBean.setCategory(product.getCategory());
                    contentListBean.setProducts(new ArrayList<>());
                    map.put(product.getCategory(), contentListBean);
                }

                PackageContentListBean.ProductsBean productsBean = new PackageContentListBean.ProductsBean();
                productsBean.setAmount(product.getPrice());
                productsBean.setName(product.getName());
                productsBean.setNum(product.getNum());
                product.setCategory(product.getCategory());
                contentListBean.getProducts().add(productsBean);
            }

            // HashMap.values() has no defined order, so the category groups may not follow the
            // order the products were picked in.
            packageContentListBeanResult = new ArrayList<>(map.values());
            getUseBean.setPackage_content(packageContentBean);
            initPicksList(1);
        } else if (requestCode == GET_CONDITION_CODE && resultCode == 104) {
            // Result 104 holds the name: "content" fills the displayed name, the generic name and
            // the zh name, and "content_lange" fills the en name.
            tvPackName.setText(data.getStringExtra("content"));
            getUseBean.setTicket_name(data.getStringExtra("content"));
            getUseBean.setTicket_name_zh(data.getStringExtra("content"));
            getUseBean.setTicket_name_en(data.getStringExtra("content_lange"));
        } else if (requestCode == GET_CONDITION_CODE && resultCode == 105) {

            // The "conditions_scope" extra must be present, or equals throws; "conditions" sets
            // the pick limit, and any other value sets the scope of application.
            if (data.getStringExtra("conditions_scope").equals("conditions")) {
                getUseBean.setPick_condition_zh(data.getStringExtra("des_zn"));
                getUseBean.setPick_condition_en(data.getStringExtra("des_en"));
                if (MyApplication.language.contains("zh")) {
                    tvLimit.setText(data.getStringExtra("des_zn"));

                } else {
                    tvLimit.setText(data.getStringExtra("des_en"));

                }
            } else {
                getUseBean.setScope_zh(data.getStringExtra("des_zn"));
                getUseBean.setScope_en(data.getStringExtra("des_en"));
                if (MyApplication.language.contains("zh")) {
                    tvScopeOfApplication.setText(data.getStringExtra("des_zn"));

                } else {
                    tvScopeOfApplication.setText(data.getStringExtra("des_en"));

                }
            }
        } else if (requestCode == GET_CONDITION_CODE && resultCode == 106) {
            getUseBean.setSelect(data.getBooleanExtra("isSelect", false));
            // "validity" must parse as an integer. A value of 0 shows key_validity as it is, and
            // any other value wraps it between the use_time_content_star and in_day texts.
            getUseBean.setValidity(Integer.parseInt(data.getStringExtra("validity")));
            getUseBean.setValidity_content(data.getStringExtra("key_validity"));
            if (Integer.parseInt(data.getStringExtra("validity")) == 0) {
                tvUsefulLife.setText(data.getStringExtra("key_validity"));
            } else {
                tvUsefulLife.setText(getResources().getString(R.string.use_time_content_star) + data.getStringExtra("key_validity") + getResources().getString(R.string.in_day));
            }
        }
    }

    /**
     * A flag of 0 picks the "no" text and any other value picks the "can" text; custom content, if
     * present, is appended after a comma. For example, cancel 0, exchange 1, appointment 0 and
     * empty content give no_refund_comma + can_exchange_comma + no_subscribe.
     */
    private void setUseRules() {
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
    public void callbackPop(TextView textView, List<SelectEntity> list, int id) {
        // id is the index of the picked entry; entry id "0" sets the limit to the "nothing" text,
        // and any other id clears it so that a condition can be chosen through ll_get_limit. The
        // id is then stored as the pick type.
        if (textView.getId() == R.id.tv_get_the_way) {
            if (list.get(id).getId().equals("0")) {
                tvLimit.setText(getResources().getString(R.string.nothing));
            } else {
                tvLimit.setText("");
            }
            getUseBean.setPick_type(Integer.parseInt(list.get(id).getId()));
        }
    }

    /**
     * Built from pickSelectsBean, so the list is empty until getSelectData has run; callbackPop
     * parses each entry's id as an integer.
     */
    public List<SelectEntity> getTheWay() {
        List<SelectEntity> list = new ArrayList<>();
        for (int i = 0; i < pickSelectsBean.size(); i++) {
            list.add(new SelectEntity(pickSelectsBean.get(i).getValue(), pickSelectsBean.get(i).getKey(), 0));
        }
        return list;
    }

    private void setSpEmpty() {
        spHelper.setGeneralString(null);
        spHelper.setGeneralDataString(null);
        spHelper.setGeneralInfoString(null);
        spHelper.putCarFlag(false);
    }

    /**
     * Closes this screen on any broadcast that matches the filter set up in registerReceiver.
     */
    public class BasicBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent i) {
            finish();
        }
    }

    /**
     * Uses HomeActivity's class name as the action and passes it to the framework's two-argument
     * registerReceiver; onDestroy unregisters the same receiver.
     */
    private void registerReceiver() {
        final IntentFilter intentFilter = new IntentFilter();
        broadCast = new BasicBroadcast();
        intentFilter.addAction(HomeActivity.class.getName());
        registerReceiver(broadCast, intentFilter);
    }
}
