/*
 * Lets a merchant edit extra shop details: yes/no flags for private rooms, wifi, parking and
 * appointments, opening hours, Chinese and English introductions, and average spend per person.
 * initView fills the views from the MerchantDetailsBean passed as "storeInfor", attaches character
 * counters, installs the save handler and then builds the hours picker. Row taps open
 * PopupwindowUtil option popups whose choice comes back through callbackPop, and the hours picker
 * writes startTime, endTime and nextDay. Saving returns the shown label texts, the field contents
 * and the hours as RESULT_OK extras, then closes the screen.
 */
package com.belnero.merchant.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnero.merchant.R;
import com.belnero.merchant.model.MerchantDetailsBean;
import com.belnero.merchant.model.OnlyCouponsBean;
import com.belnero.merchant.model.SelectEntity;
import com.belnero.merchant.ui.BaseActivity;
import com.belnero.merchant.ui.home.presenter.OtherBusinessInforPresenter;
import com.belnero.merchant.ui.home.view.OtherBusinesInforView;
import com.belnero.merchant.utils.DateUtils;
import com.belnero.merchant.utils.PopupwindowUtil;
import com.belnero.merchant.widget.CustomDataTimerNext;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OtherBusinessInformationActivity extends BaseActivity<OtherBusinessInforPresenter> implements OtherBusinesInforView, PopupwindowUtil.BackUpCallBack {
    @BindView(R.id.ly_is_room)
    LinearLayout lyIsRoom;
    @BindView(R.id.ly_is_wifi)
    LinearLayout lyIsWifi;
    @BindView(R.id.ly_is_park)
    LinearLayout lyIsPark;
    @BindView(R.id.ly_is_yy)
    LinearLayout lyIsYy;
    @BindView(R.id.ly_shop_name)
    LinearLayout shop_time;
    @BindView(R.id.tv_is_room)
    TextView tv_is_room;
    @BindView(R.id.tv_is_wifi)
    TextView tvIsWifi;
    @BindView(R.id.tv_is_park)
    TextView tvIsPark;
    @BindView(R.id.tv_is_yy)
    TextView tvIsYy;
    @BindView(R.id.open_time)
    TextView openTime;
    @BindView(R.id.show_length_tip)
    TextView show_length_tip;
    @BindView(R.id.tv_distrue_lan)
    TextView tv_distrue_lan;
    @BindView(R.id.et_china_distre)
    EditText et_china_distre;
    @BindView(R.id.et_english_distre)
    EditText et_english_distre;
    @BindView(R.id.et_consumption)
    EditText et_consumption;

    //营业时间选择器
    private CustomDataTimerNext mCustomTimerPicker;
    /**
     * Holds "次日" when the picker reports that closing falls on the next day, and "" otherwise. It
     * is sent back as the "nextDay" extra.
     */
    private String nextDay = "";
    /**
     * Both times are "HH:mm" strings. They stay null until a stored pair of times is loaded or the
     * picker reports a choice.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间
    /**
     * Pads picker numbers to two digits, so hour 9 and minute 5 become "09:05".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");

    /**
     * These four fields take the id parsed in callbackPop (1 or 0). They start at 0 and are not
     * filled from the loaded bean.
     */
    private int room;
    private int wifi;
    private int park;
    private int appointment;
    /**
     * Set from the "storeInfor" extra in initView; null when the caller passed none.
     */
    MerchantDetailsBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected OtherBusinessInforPresenter getmPresenter() {
        return new OtherBusinessInforPresenter(this, this);
    }

    @Override
    public int setmContentView() {
        return R.layout.activity_shop_open_other_info_page;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.home_shop_opening_info);
    }

    @Override
    public String setRightTitle() {
        // The save label; its click behaviour is set on rTitle in initView.
        return getResources().getString(R.string.btn_save);
    }

    private void initDataPicker() {
        DateUtils.dateToTimeS(DateUtils.currentFormatDate(DateUtils.DATE_TO_STRING_SHORT_PATTERN));
        // Example: start 8:00 and end 2:30 with isNextDay gives "08:00", "02:30" and the label
        // "08:00 -  次日02:30". Every selection overwrites all three fields.
        mCustomTimerPicker = new CustomDataTimerNext(OtherBusinessInformationActivity.this, new CustomDataTimerNext.Callback() {
            @Override
            public void onTimeSelected(int startHour, int startMinute, int endHour, int endMinute, boolean isNextDay) {
                startTime = mDecimalFormat.format(startHour) + ":" + mDecimalFormat.format(startMinute);
                endTime = mDecimalFormat.format(endHour) + ":" + mDecimalFormat.format(endMinute);
                if (isNextDay) {
                    nextDay = "次日";
                    openTime.setText(startTime + " -  次日" + endTime);
                } else {
                    nextDay = "";
                    openTime.setText(startTime + " - " + endTime);
                }
            }
        });
        mCustomTimerPicker.setCancelable(true);
        mCustomTimerPicker.setCanShowAnim(true);
    }

    @Override
    public void initView() {
        // Each description box gets its own counter view.
        EditNumber(et_china_distre, show_length_tip);//简体中文介绍
        EditNumber(et_english_distre, tv_distrue_lan);//英文介绍

        rTitle.setTextColor(getResources().getColor(R.color.orangeF4));
        rTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explicit target is never started. setResult only uses this Intent to carry
                // extras back to whichever activity opened this screen.
                Intent intent = new Intent(OtherBusinessInformationActivity.this, ShopOpeningEditActivity.class);
                // The flag extras carry the label text, e.g. the "have" or "no" string, not the
                // 1/0 ids.
                intent.putExtra("room", tv_is_room.getText().toString());//是否有包房
                intent.putExtra("wifi", tvIsWifi.getText().toString());
                intent.putExtra("park", tvIsPark.getText().toString());
                intent.putExtra("appointment", tvIsYy.getText().toString());
                intent.putExtra("chinese_content", et_china_distre.getText().toString());//中文介绍
                intent.putExtra("english_content", et_english_distre.getText().toString());//英文介绍
                intent.putExtra("consumption", et_consumption.getText().toString());//人均消费
                // These are null if neither the bean nor the picker supplied times.
                intent.putExtra("startTime", startTime);//开店时间
                intent.putExtra("endTime", endTime);//结束时间
                intent.putExtra("nextDay", nextDay);//次日
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        info = (MerchantDetailsBean) getIntent().getSerializableExtra("storeInfor");
        if (info != null) {
            // Appending "" turns the consumption value into text whatever its type.
            et_consumption.setText(info.getConsumption() + "");
            et_china_distre.setText(info.getContent());
            et_english_distre.setText(info.getEnglish_content());

            // Only a value of exactly 1 shows the "have" label; 0 or any other value shows "no".
            // The three flags below follow the same rule.
            if (info.getRoom() == 1) {
                tv_is_room.setText(getResources().getString(R.string.other_business_have));
            } else {
                tv_is_room.setText(getResources().getString(R.string.other_business_no));
            }

            if (info.getWifi() == 1) {
                tvIsWifi.setText(getResources().getString(R.string.other_business_have));
            } else {
                tvIsWifi.setText(getResources().getString(R.string.other_business_no));
            }

            if (info.getPark() == 1) {
                tvIsPark.setText(getResources().getString(R.string.other_business_have));
            } else {
                tvIsPark.setText(getResources().getString(R.string.other_business_no));
            }

            if (info.getAppointment() == 1) {
                tvIsYy.setText(getResources().getString(R.string.yes_s));
            } else {
                tvIsYy.setText(getResources().getString(R.string.no_s));
            }

            // Times load only when both are non-empty. Otherwise the label keeps its layout text
            // and the fields stay null. A loaded range uses "-" with no spaces and never sets
            // nextDay.
            if (!TextUtils.isEmpty(info.getOpen_time()) && !TextUtils.isEmpty(info.getClose_time())) {
                openTime.setText(info.getOpen_time() + "-" + info.getClose_time());
                startTime = info.getOpen_time();
                endTime = info.getClose_time();
            }

        }
        // Must run before any tap on the hours row, because onViewClicked calls show() on the
        // picker created here.
        initDataPicker();
    }

    @OnClick({R.id.ly_is_room, R.id.ly_is_wifi, R.id.ly_is_park, R.id.ly_is_yy, R.id.ly_shop_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_is_room://包房
                // The option list comes from PopupwindowUtil.setSelect, fed the current label.
                // This activity is passed as the BackUpCallBack that later receives the choice.
                PopupwindowUtil.showPopwindow(this, this, tv_is_room, PopupwindowUtil.setSelect(getIsRoom(), tv_is_room.getText().toString(), "0"));
                break;
            case R.id.ly_is_wifi://wifi
                // Wifi and parking reuse the have/no list built by getIsRoom.
                PopupwindowUtil.showPopwindow(this, this, tvIsWifi, PopupwindowUtil.setSelect(getIsRoom(), tvIsWifi.getText().toString(), "0"));
                break;
            case R.id.ly_is_park://停车场
                PopupwindowUtil.showPopwindow(this, this, tvIsPark, PopupwindowUtil.setSelect(getIsRoom(), tvIsPark.getText().toString(), "0"));
                break;
            case R.id.ly_is_yy://预约
                PopupwindowUtil.showPopwindow(this, this, tvIsYy, PopupwindowUtil.setSelect(getIsYY(), tvIsYy.getText().toString(), "0"));
                break;
            case R.id.ly_shop_name:
                mCustomTimerPicker.show();
                break;
        }
    }

    /**
     * The ids "1" and "0" are what callbackPop parses into the int fields.
     */
    public List<SelectEntity> getIsRoom() {
        List<SelectEntity> list = new ArrayList<>();
        list.add(new SelectEntity("1", getResources().getString(R.string.other_business_have), 0));
        list.add(new SelectEntity("0", getResources().getString(R.string.other_business_no), 0));
        return list;
    }

    public List<SelectEntity> getIsYY() {
        List<SelectEntity> list = new ArrayList<>();
        list.add(new SelectEntity("1", getResources().getString(R.string.yes_s), 0));
        list.add(new SelectEntity("0", getResources().getString(R.string.no_s), 0));
        return list;
    }

    @Override
    public void callbackPop(TextView textView, List<SelectEntity> list, int position) {
        switch (textView.getId()) {
            case R.id.tv_is_room://包房
                room = Integer.parseInt(list.get(position).getId());
                break;
            case R.id.tv_is_wifi://wifi
                Log.e("dddddddd", "tv_baby_num: ==========" + position);
                wifi = Integer.parseInt(list.get(position).getId());
                break;
            case R.id.tv_is_park://停车场
                park = Integer.parseInt(list.get(position).getId());
                break;
            case R.id.tv_is_yy://预约
                appointment = Integer.parseInt(list.get(position).getId());
                break;
        }
    }

    /**
     * The presenter callbacks do nothing on this screen.
     */
    @Override
    public void getCouponsOnly(OnlyCouponsBean bean) {

    }


    @Override
    public void showProgressDialog() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void hideProgressDialog() {

    }

    /**
     * Shows the running length after every edit, e.g. 37 characters gives "37/200". The 200 is
     * only displayed; nothing here limits input.
     */
    private void EditNumber(EditText edittext, TextView tv) {
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tv.setText(s.toString().length() + "/200");
            }
        });
    }
}
