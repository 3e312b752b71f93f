/*
 * Shows the same four-column hour and minute dialog with tappable start and end labels. On confirm
 * it reports a start timestamp, an end timestamp and a display string. The constructor takes the
 * range either as timestamps or as strings converted by DateUtils.str2Long. If the context or
 * callback is null, the start is not positive, or the start is not before the end, nothing is
 * built. In that case mCanDialogShow stays false, so show and the setters return early. The class
 * is itself the click listener for cancel and confirm and the select listener for every column.
 * Confirm compares the days of the two timestamps to decide whether the end text gets the next-day
 * prefix.
 */
package com.belnero.merchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.belnero.merchant.R;
import com.belnero.merchant.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CustomNewTimer implements View.OnClickListener, PickerView.OnSelectListener {


    /* ==================== Scroll Unit ==================== */
    /**
     * Scroll unit: hour.
     */
    private static final int SCROLL_UNIT_HOUR = 0x01;

    /**
     * Scroll unit: minute.
     */
    private static final int SCROLL_UNIT_MINUTE = 0x02;

    /**
     * Max month unit.
     */
    private static final int MAX_MONTH_UNIT = 12;

    /**
     * Max hour unit.
     */
    private static final int MAX_HOUR_UNIT = 23;

    /**
     * Max minute unit.
     */
    private static final int MAX_MINUTE_UNIT = 59;

    /**
     * Linkage delay default.
     */
    private static final long LINKAGE_DELAY_DEFAULT = 100L;



    private Context mContext;

    private PickerView mStartHour,mStartMinute,mEndHour,mEndMinute;



    /**
     * Set to true by tapping the start label and to false by tapping the end label; each tap also
     * swaps which label has the highlight colour.
     */
    private boolean isStart=true;

    private Callback mCallback;
    private Dialog mPickerDialog;

    private boolean mCanDialogShow;
    /**
     * Defaults to false and is passed as the second argument to str2Long when a selected time
     * arrives as a string.
     */
    private boolean mCanShowPreciseTime;
    private TextView mStartTimeTv,mEndTimeTv;
    /**
     * Range from the constructor; confirm checks again that start is strictly below end before
     * reporting.
     */
    private long mStartTimes=0,mEndTimes=0;

    private List<String> mStartHours = new ArrayList<>();
    private List<String> mStartMinutes = new ArrayList<>();
    private List<String> mEndHours = new ArrayList<>();
    private List<String> mEndMinutes = new ArrayList<>();


    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * 0x01 + 0x02 = 3, so both the hour and minute bits start set; initScrollUnit toggles them.
     */
    private int mScrollUnits = SCROLL_UNIT_HOUR + SCROLL_UNIT_MINUTE ;




    public CustomNewTimer(Context context, Callback callback, long startTime, long endTime) {
        // Returning here leaves mContext, mPickerDialog and the columns null; canShow then reports
        // false for every later call.
        if (context == null || callback == null || startTime <= 0 || startTime >= endTime) {
            mCanDialogShow = false;
            return;
        }

        mContext = context;
        mCallback = callback;
        mStartTimes = startTime;
        mEndTimes = endTime;

        initView();
        initData();
        mCanDialogShow = true;
    }



    public CustomNewTimer(Context context, Callback callback, String startTimeString, String endTimeString) {
        // str2Long's results go through the same checks as direct timestamps, so a string pair
        // that does not convert to a positive start below the end leaves the dialog unbuilt.
        this(context, callback, DateUtils.str2Long(startTimeString, true), DateUtils.str2Long(endTimeString, true));
    }

    private void initView(){
        mPickerDialog=new Dialog(mContext, R.style.date_picker_dialog);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPickerDialog.setContentView(R.layout.dialog_new_timer);
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        // Both buttons share this object's onClick, which tells them apart by view id.
        mPickerDialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mPickerDialog.findViewById(R.id.tv_confirm).setOnClickListener(this);

        mStartHour = (PickerView) mPickerDialog.findViewById(R.id.start_hour);
        mStartMinute = (PickerView) mPickerDialog.findViewById(R.id.start_minute);
        mEndHour = (PickerView) mPickerDialog.findViewById(R.id.end_hour);
        mEndMinute = (PickerView) mPickerDialog.findViewById(R.id.end_minute);
        mStartHour.setOnSelectListener(this);
        mStartMinute.setOnSelectListener(this);
        mEndHour.setOnSelectListener(this);
        mEndMinute.setOnSelectListener(this);
        mStartTimeTv=(TextView) mPickerDialog.findViewById(R.id.tv_start_time);
        mEndTimeTv=(TextView) mPickerDialog.findViewById(R.id.tv_end_time);
        mStartTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isStart=true;
                // The tapped label takes one colour and the other label takes the normal colour,
                // so only one is highlighted at a time.
                mStartTimeTv.setTextColor(mContext.getResources().getColor(R.color.FFF4AC01));
                mEndTimeTv.setTextColor(mContext.getResources().getColor(R.color.log_text_naomal));
            }
        });
        mEndTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isStart=false;
                mStartTimeTv.setTextColor(mContext.getResources().getColor(R.color.log_text_naomal));
                mEndTimeTv.setTextColor(mContext.getResources().getColor(R.color.FFF4AC01));
            }
        });



    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_cancel) {
            // Dismisses only a dialog that is showing, so cancel on a hidden or cleared dialog
            // does nothing.
            if (mPickerDialog != null && mPickerDialog.isShowing()) {
                mPickerDialog.dismiss();
            }

        } else if (i == R.id.tv_confirm) {
            // Start must be strictly before end, otherwise confirm shows the toast and keeps the
            // dialog open.
            if (mCallback == null || mStartTimes>= mEndTimes) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.pleace_select_time), Toast.LENGTH_SHORT).show();
            } else {
                // Both stamps are formatted with DateUtils.DATE and parsed as integers; equal
                // values mean the same day and a plain " - " separator, otherwise the end part is
                // prefixed as next day.
                if (Integer.parseInt(DateUtils.timeStampToString(mStartTimes, DateUtils.DATE)) == Integer.parseInt(DateUtils.timeStampToString(mEndTimes, DateUtils.DATE))) {
                    mCallback.onTimeSelected(mStartTimes, mEndTimes, DateUtils.timeStampToString(mStartTimes, DateUtils.DATE_TO_STRING_SHORT_PATTERN_HOUR) + " - " + DateUtils.timeStampToString(mEndTimes, DateUtils.DATE_TO_STRING_SHORT_PATTERN_HOUR));

                } else {
                    mCallback.onTimeSelected(mStartTimes, mEndTimes, DateUtils.timeStampToString(mStartTimes, DateUtils.DATE_TO_STRING_SHORT_PATTERN_HOUR) + " - 次日" + DateUtils.timeStampToString(mEndTimes, DateUtils.DATE_TO_STRING_SHORT_PATTERN_HOUR));
                }
                // Closes only after the callback has run; the failure branch above leaves the
                // dialog open.
                if (mPickerDialog != null && mPickerDialog.isShowing()) {
                    mPickerDialog.dismiss();
                }

            }

        }
    }

    @Override
    public void onSelect(View view, String selected) {
        // Ignores a null view, empty text and any text Integer.parseInt rejects before dispatching
        // on the column id.
        if (view == null || TextUtils.isEmpty(selected)) {
            return;
        }
        try {
            Integer.parseInt(selected);
        } catch (Throwable e) {
            return;
        }

        switch (view.getId()) {
            case R.id.start_hour:

                break;



            case R.id.end_hour:

                break;

            default:
        }

    }
    /**
     * Fills 24 hours and 60 minutes per side and selects index 0, i.e. "00", in every column.
     */
    private void initData() {
        for (int i = 0; i <= 23; i++) {
            mStartHours.add(mDecimalFormat.format(i));
        }
        for (int i = 0; i <= 59; i++) {
            mStartMinutes.add(mDecimalFormat.format(i));
        }
        for (int i = 0; i <= 59; i++) {
            mEndMinutes.add(mDecimalFormat.format(i));
        }
        for (int i = 0; i <= 23; i++) {
            mEndHours.add(mDecimalFormat.format(i));
        }
        mStartHour.setDataList(mStartHours);
        mStartHour.setSelected(0);
        mStartMinute.setDataList(mStartMinutes);
        mStartMinute.setSelected(0);

        mEndMinute.setDataList(mEndMinutes);
        mEndMinute.setSelected(0);
        mEndHour.setDataList(mEndHours);
        mEndHour.setSelected(0);
        setCanScroll();

    }

    /**
     * A column scrolls only when it has more than one entry; with the full lists from initData all
     * four scroll.
     */
    private void setCanScroll() {

        mStartHour.setCanScroll(mStartHours.size() > 1);
        mStartMinute.setCanScroll(mStartMinutes.size() > 1);
        mEndMinute.setCanScroll(mEndMinutes.size() > 1);
        mEndHour.setCanScroll(mEndHours.size()>1);

    }

    private void linkageHourUnit(boolean animEnable, long delay) {

    }

    private void linkageMinuteUnit(boolean animEnable) {


        setCanScroll();
    }


    /**
     * Returns without showing when the dialog is unusable, the string is empty, or setSelectedTime
     * reports false.
     */
    public void show(String selectedTimeString) {
        if (!canShow() || TextUtils.isEmpty(selectedTimeString)) {
            return;
        }
        if (!setSelectedTime(selectedTimeString, false)) {
            return;
        }
        mPickerDialog.show();
    }

    private boolean canShow() {
        return !(!mCanDialogShow || mPickerDialog == null);

    }


    public boolean setSelectedTime(String selectedTimeString, boolean animEnable) {
        // Short-circuits, so str2Long runs only for a usable dialog and a non-empty string.
        return canShow() && !TextUtils.isEmpty(selectedTimeString) && setSelectedTime(DateUtils.str2Long(selectedTimeString, mCanShowPreciseTime), animEnable);
    }

    public void show(long selectedTime) {
        if (!canShow()) {
            return;
        }
        if (!setSelectedTime(selectedTime, false)) {
            return;
        }
        mPickerDialog.show();
    }


    /**
     * The result comes only from canShow; selectedTime and animEnable do not change it.
     */
    public boolean setSelectedTime(long selectedTime, boolean animEnable) {




        if (!canShow()) {
            return false;
        }



        return true;
    }

    public void setCancelable(boolean cancelable) {
        if (!canShow()) {
            return;
        }
        mPickerDialog.setCancelable(cancelable);
    }



    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        if (!canShow()) {
            return;
        }
    }


    /**
     * No units resets to 3; otherwise each unit is XORed in, e.g. from 3 passing
     * SCROLL_UNIT_MINUTE gives 3 ^ 2 = 1, and passing the same unit twice restores the previous
     * value.
     */
    private void initScrollUnit(Integer... units) {
        if (units == null || units.length == 0) {
            mScrollUnits = SCROLL_UNIT_HOUR + SCROLL_UNIT_MINUTE  ;
            return;
        }

        for (int unit : units) {
            mScrollUnits = mScrollUnits ^ unit;
        }
    }



    public void setScrollLoop(boolean canLoop) {
        if (!canShow()) {
            return;
        }


    }

    public void setCanShowAnim(boolean canShowAnim) {
        if (!canShow()) {
            return;
        }


    }


    /**
     * Releases the columns only while the dialog reference is set, so repeated calls are harmless.
     */
    public void onDestroy() {
        if (mPickerDialog != null) {
            mPickerDialog.dismiss();
            mPickerDialog = null;

            mStartMinute.onDestroy();
            mStartHour.onDestroy();
            mEndMinute.onDestroy();
            mEndHour.onDestroy();
        }
    }

    /**
     * Clamps to [min, max], e.g. (75, 0, 59) gives 59, (-1, 0, 23) gives 0, and (12, 0, 23) gives
     * 12.
     */
    private int getValueInRange(int value, int min, int max) {
        if (value < min) {
            return min;
        }

        if (value > max) {
            return max;
        }

        return value;
    }


    /**
     * selectedTime is built in onClick as start text, " - ", an optional next-day prefix, then end
     * text.
     */
    public interface Callback {
        /**
         * on time selected.
         *
         * @param selectedTime start and end time as display text.
         */
        void onTimeSelected(long startTime, long endTime, String selectedTime);
    }
}
