/*
 * Shows a payment order and pays it by WeChat or Alipay. The ModelResponse passed to startActivity
 * carries the payment id as a String, and initView sends that id to the presenter. The presenter's
 * payTypes callback then fills in the amount, the available pay methods and a countdown. A
 * MyThread runnable counts down on a background thread and posts text to handler each second,
 * until it reaches zero or onDestroy sets endThread. Tapping tv_pay sends a PayBean for the
 * selected payType, and the presenter answers through requestWxPay or requestAplyPay, which launch
 * the matching SDK.
 */
package com.belnero.merchant.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.belnero.merchant.R;
import com.belnero.merchant.alipay.Alipay;
import com.belnero.merchant.impl.PayResultLisetener;
import com.belnero.merchant.model.AlpyBean;
import com.belnero.merchant.model.OnlyCouponsBean;
import com.belnero.merchant.model.PayBean;
import com.belnero.merchant.model.PayListBean;
import com.belnero.merchant.model.PayRequestBean;
import com.belnero.merchant.model.PayTypeBean;
import com.belnero.merchant.response.ModelResponse;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.adapter.SelectPayAdapter;
import com.belnero.merchant.ui.home.presenter.CouponsListPresenter;
import com.belnero.merchant.ui.home.view.CouponsListView;
import com.belnero.merchant.utils.ToastUtils;
import com.belnero.merchant.wxpay.WxPay;

import java.util.ArrayList;
import java.util.List;

/*
 * 支付订单
 * */
public class PaymentOrderActivity extends BaseActivity<CouponsListPresenter> implements CouponsListView {

    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_only_time)
    TextView tvOnlyTime;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.pay_type_list)
    RecyclerView payTypeView;
    private SelectPayAdapter mSelectPayAdapter;
    /**
     * Backs the adapter at first; payTypes later points this field at the server's list.
     */
    private List<PayTypeBean> listBeans = new ArrayList<>();

    /**
     * Starts at 0 to match the item payTypes preselects, and changes only through the adapter's
     * item clicks.
     */
    private int payType = 0;
    private ModelResponse mConfigVouchersBean;
    private MyThread timeThread;
    private String money;

    /**
     * The bean travels as a Serializable extra, and its getData() must be a String holding a
     * numeric payment id, because initView and onViewClicked parse it with Long.valueOf.
     */
    public static void startActivity(Context context, ModelResponse mConfigVouchersBean) {
        Intent intent = new Intent(context, PaymentOrderActivity.class);
        intent.putExtra("mConfigVouchersBean", mConfigVouchersBean);
        context.startActivity(intent);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_payment_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected CouponsListPresenter getmPresenter() {
        return new CouponsListPresenter(this, this);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.payment_order);
    }

    @Override
    public void initView() {
        mConfigVouchersBean = (ModelResponse) getIntent().getSerializableExtra("mConfigVouchersBean");
        if (mConfigVouchersBean != null) {
            // Without the extra no request is made, so the list stays empty and the amount is
            // never set.
            getmPresenter().payTypeInfo(Long.valueOf((String) mConfigVouchersBean.getData()));
        }
        mSelectPayAdapter = new SelectPayAdapter(getContext(), listBeans);
        payTypeView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        payTypeView.setNestedScrollingEnabled(false);
        payTypeView.setHasFixedSize(true);
        payTypeView.setAdapter(mSelectPayAdapter);
        mSelectPayAdapter.setOnItemClickListener(new SelectPayAdapter.OnItemChileClickListener() {
            @Override
            public void onItemClick(PayTypeBean bean) {
                if (bean != null) {
                    payType = bean.getPay_type();//{微信：0，支付宝：1}
                }
            }
        });
    }

    @Override
    public void getCouponsOnly(OnlyCouponsBean bean) {

    }

    @Override
    public void requestWxPay(PayRequestBean bean) {
        // Copies the server-signed order fields into a WeChat PayReq; packageValue is the fixed
        // "Sign=WXPay" value the WeChat SDK expects for app payments.
        PayReq request = new PayReq();
        request.appId = bean.getPay().getAppid();
        request.nonceStr = bean.getPay().getNoncestr();
        request.partnerId = bean.getPay().getPartnerid();
        request.packageValue = "Sign=WXPay";
        request.prepayId = bean.getPay().getPrepayid();
        request.timeStamp = bean.getPay().getTimestamp();
        request.sign = bean.getPay().getSign();
        WxPay wxPay = new WxPay(this, new PayResultLisetener() {
            @Override
            public void onClicked(int code) {
                // A result code of 0 means success; any other code shows the failure message.
                if (code == 0) {
                    ToastUtils.showLong(getResources().getString(R.string.wx_pay_success));
                } else {
                    ToastUtils.showLong(getResources().getString(R.string.wx_pay_failed));
                }
            }
        }, request, bean.getPay().getKey());
        wxPay.init();
    }

    @Override
    public void requestAplyPay(AlpyBean bean) {
        if (bean != null) {
            Alipay aliPay = new Alipay(getContext(), new PayResultLisetener() {
                @Override
                public void onClicked(int code) {
                    // The page closes after saying whether Alipay took the payment.
                    ToastUtils.showLong(getResources().getString(code == 0 ? R.string.wx_pay_success : R.string.ali_pay_failed));
                    finish();
                }
            });
            aliPay.pay(bean.getPay());
        }
    }

    @Override
    public void payTypes(PayListBean bean) {
        if (bean != null) {
            // For example, a total_amount of 99.5 becomes the text "99.5", which is shown here and
            // also handed to the adapter.
            money = bean.getTotal_amount() + "";

            tvPayMoney.setText(money);
            tvOnlyTime.setText(bean.getCount_down());
            // Clearing empties the list the adapter was built with, before the field is pointed at
            // the server's list.
            listBeans.clear();
            listBeans = bean.getPaymentAndAmount().getList();
            if (listBeans != null && listBeans.size() > 0) {
                for (int i = 0; i < listBeans.size(); i++) {
                    // Preselects every WeChat entry (pay_type 0) and deselects the rest, matching
                    // the default payType.
                    if (listBeans.get(i).getPay_type() == 0) {
                        listBeans.get(i).setSelect(true);
                    } else {
                        listBeans.get(i).setSelect(false);
                    }
                }
                mSelectPayAdapter.updateChange(listBeans, bean.getPaymentAndAmount().getAmount() + "", money);
            }
            // Overwrites the plain countdown set above with the prefixed label.
            tvOnlyTime.setText(getResources().getString(R.string.only_pay_time) + bean.getCount_down());
            // The countdown is in seconds; a value of 1 or less starts no thread, so the label
            // keeps the text set just above.
            if (Long.valueOf(bean.getCount_down()) > 1) {
                // Reset before starting, so a new countdown can run after an earlier one has
                // stopped.
                endThread = false;
                timeThread = new MyThread(Long.valueOf(bean.getCount_down()));
                new Thread(timeThread).start();
            }
        }
    }

    /**
     * Created along with the activity on the main thread, so handleMessage runs there and may
     * touch tvOnlyTime; messages with what 1 carry the countdown text.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    tvOnlyTime.setText(getResources().getString(R.string.only_pay_time) + msg.obj);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Shared stop flag: the countdown thread checks it on each loop, and both the thread (on
     * expiry) and onDestroy set it.
     */
    private boolean endThread = false;

    // 倒计时，每秒把剩余时间发给 handler
    class MyThread implements Runnable {
        long counttime;

        public MyThread(Long time) {
            // Converts the seconds to milliseconds.
            this.counttime = time * 1000;
        }

        public void run() {
            while (endThread == false) {
                try {
                    // Splits the remaining milliseconds into days, hours, minutes and seconds. For
                    // example, 3725 s is 3,725,000 ms, which gives 0 days, 1 hour, 2 minutes and 5
                    // seconds and takes the hour branch.
                    long day = counttime / (24 * 60 * 60 * 1000);
                    long hour = (counttime - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                    long min = ((counttime - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) / (60 * 1000);
                    long s = (counttime - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - min * 60 * 1000) / 1000;
                    String strTime = "";
                    if (day > 0) {
                        strTime = day + getResources().getString(R.string.every_day) + hour + getResources().getString(R.string.hour) + min + getResources().getString(R.string.minute) + s + getResources().getString(R.string.logion_min);
                    } else if (day == 0 && hour > 0) {
                        strTime = hour + getResources().getString(R.string.hour) + min + getResources().getString(R.string.minute) + s + getResources().getString(R.string.logion_min);
                    } else if (day == 0 && hour == 0 && min > 0) {
                        strTime = min + getResources().getString(R.string.minute) + s + getResources().getString(R.string.logion_min);
                    } else if (day == 0 && hour == 0 && min == 0 && s > 0) {
                        strTime = s + getResources().getString(R.string.logion_min);
                    } else {
                        // When every part is zero, the expired text is shown and the loop ends
                        // after this last message.
                        strTime = getResources().getString(R.string.coupon_invaild);
                        endThread = true;
                    }
                    Message message = new Message();
                    message.what = 1;
                    message.obj = strTime;
                    handler.sendMessage(message);
                    // Stops at 0 instead of going negative, so the next pass reaches the expired
                    // branch.
                    if (counttime >= 1000)
                        counttime = counttime - 1000;
                    Thread.sleep(1000);
                } catch (Exception igr) {
                }
            }
        }
    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                PayBean bean = new PayBean();
                // Reads the payment id from the intent bean again on each tap.
                bean.setMerchant_pay_id(Long.valueOf((String) mConfigVouchersBean.getData()));
                bean.setPay(payType);
                // Only 0 (WeChat) and 1 (Alipay) send a request; any other payType does nothing.
                switch (payType) {
                    case 0:
                        getmPresenter().payWxRequest(bean);
                        break;
                    case 1:
                        getmPresenter().payApliyRequest(bean);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the countdown loop exit after its current one-second sleep.
        endThread = true;
    }

    /**
     * The progress and error callbacks are empty, so this screen shows nothing for them.
     */
    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void showProgressDialog() {

    }
}
