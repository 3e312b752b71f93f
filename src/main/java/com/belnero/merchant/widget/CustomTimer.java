/*
 * Keeps two picked instants, a start and an end, that share one DateWheels instance inside the
 * dialog built by DateWheels.dialog. Tapping a date label makes it the active one and loads its
 * instant into the wheels. Each wheel turn then writes the wheels' time back into the active
 * instant and redraws both labels. Confirm formats both instants, checks their order and hands
 * them to Callback. show parses the given text, re-seeds both instants from it and then shows the
 * dialog.
 */
package com.belnero.merchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belnero.merchant.R;
import com.belnero.merchant.utils.DateUtils;

/**
 * Bottom dialog picking a start and an end date between startTime and endTime. The two dates sit
 * above the wheels; the wheels edit the one last tapped. Confirm needs start not after end and
 * reports both as "yyyy/MM/dd" (plus " HH:mm" with precise time).
 */
public class CustomTimer {

    private Context mContext;
    private Callback mCallback;
    private Dialog mPickerDialog;
    private DateWheels mWheels;
    private TextView mStartTv, mEndTv;
    /**
     * Epoch milliseconds; each comes from getSelectedTime, so it already lies inside the wheels'
     * range and falls on a whole minute.
     */
    private long mStartSelected, mEndSelected;
    /**
     * Which instant the wheels edit: true for the start, false for the end.
     */
    private boolean isStart = true;
    /**
     * Picks the label pattern in format, and through it what confirm compares.
     */
    private boolean mCanShowPreciseTime = true;

    public CustomTimer(Context context, Callback callback, long startTime, long endTime) {
        mContext = context;
        mCallback = callback;
        mPickerDialog = DateWheels.dialog(context);
        // The row holding the two date labels is made visible only for this two-date use of the
        // shared layout.
        mPickerDialog.findViewById(R.id.w_ll_range).setVisibility(View.VISIBLE);
        mStartTv = (TextView) mPickerDialog.findViewById(R.id.w_tv_start);
        mEndTv = (TextView) mPickerDialog.findViewById(R.id.w_tv_end);
        mPickerDialog.findViewById(R.id.w_tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirm();
            }
        });
        // The wheels first select endTime, clamped into the range.
        mWheels = new DateWheels((PickerView) mPickerDialog.findViewById(R.id.w_pv_year),
                (PickerView) mPickerDialog.findViewById(R.id.w_pv_month),
                (PickerView) mPickerDialog.findViewById(R.id.w_pv_day),
                (PickerView) mPickerDialog.findViewById(R.id.w_pv_hour),
                (PickerView) mPickerDialog.findViewById(R.id.w_pv_minute),
                startTime, endTime);
        // Only user wheel turns reach this hook, because DateWheels.refresh and
        // PickerView.setSelected never call it; so setActive can load a value without overwriting
        // the other instant.
        mWheels.setOnChange(new Runnable() {
            @Override
            public void run() {
                if (isStart) {
                    mStartSelected = mWheels.getSelectedTime();
                } else {
                    mEndSelected = mWheels.getSelectedTime();
                }
                updateTexts();
            }
        });
        mStartTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setActive(true);
            }
        });
        mEndTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setActive(false);
            }
        });
        // Both dates start equal to the wheels' first value, the range end.
        mStartSelected = mEndSelected = mWheels.getSelectedTime();
        setActive(true);
        updateTexts();
    }

    private void setActive(boolean start) {
        isStart = start;
        // Loading the stored instant rebuilds every wheel from the year down without firing the
        // change hook.
        mWheels.setSelectedTime(start ? mStartSelected : mEndSelected);
        int active = mContext.getResources().getColor(R.color.FFF4AC01);
        int normal = mContext.getResources().getColor(R.color.text_namal);
        mStartTv.setTextColor(start ? active : normal);
        mEndTv.setTextColor(start ? normal : active);
    }

    private String format(long time) {
        return DateUtils.timeStampToString(time, mCanShowPreciseTime
                ? DateUtils.DATE_TO_STRING_SHORT + " " + DateUtils.DATE_TO_STRING_SHORT_PATTERN_HOUR
                : DateUtils.DATE_TO_STRING_SHORT);
    }

    private void updateTexts() {
        mStartTv.setText(format(mStartSelected));
        mEndTv.setText(format(mEndSelected));
    }

    private void confirm() {
        // Both labels come from the same pattern, so their text order is taken as their time
        // order.
        String start = format(mStartSelected);
        String end = format(mEndSelected);
        // Compared as shown, so with the time hidden two dates on the same day pass.
        if (start.compareTo(end) > 0) {
            // The dialog stays open so either date can be changed and confirmed again.
            Toast.makeText(mContext, mContext.getResources().getString(R.string.w_end_before_start), Toast.LENGTH_SHORT).show();
            return;
        }
        mPickerDialog.dismiss();
        if (mCallback != null) {
            // The start goes out both as milliseconds and as text; the end goes out only as text.
            mCallback.onTimeSelected(mStartSelected, start, end);
        }
    }

    /**
     * Sets both dates to time, moved into [startTime, endTime] when it lies outside.
     */
    public void setSelectedTime(long time, boolean animEnable) {
        // The wheels clamp the time, and reading it back stores that clamped value in both dates.
        mWheels.setSelectedTime(time);
        mStartSelected = mEndSelected = mWheels.getSelectedTime();
        // Editing returns to the start date after the reset.
        setActive(true);
        updateTexts();
    }

    /**
     * Opens with both dates on the one the text names ("yyyy-MM-dd"), or on endTime when it names
     * none. Nothing opens when startTime lies after endTime.
     */
    public void show(String dateStr) {
        if (!mWheels.isValid()) {
            return;
        }
        mWheels.select(dateStr);
        // select may leave the wheels untouched when the text names the month already shown;
        // reading them back still resets both dates to that one value.
        setSelectedTime(mWheels.getSelectedTime(), false);
        mPickerDialog.show();
    }

    public void setCancelable(boolean cancelable) {
        mPickerDialog.setCancelable(cancelable);
    }

    /**
     * false hides the hour and minute wheels.
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        // Only visibility and the label pattern change; the hidden hour and minute wheels keep
        // their values, and getSelectedTime still counts them.
        mCanShowPreciseTime = canShowPreciseTime;
        int visibility = canShowPreciseTime ? View.VISIBLE : View.GONE;
        mPickerDialog.findViewById(R.id.w_pv_hour).setVisibility(visibility);
        mPickerDialog.findViewById(R.id.w_tv_hour_unit).setVisibility(visibility);
        mPickerDialog.findViewById(R.id.w_pv_minute).setVisibility(visibility);
        mPickerDialog.findViewById(R.id.w_tv_minute_unit).setVisibility(visibility);
        // Relabels both dates at once in the new pattern.
        updateTexts();
    }

    public void setScrollLoop(boolean canLoop) {
        mWheels.setCanScrollLoop(canLoop);
    }

    public void setCanShowAnim(boolean canShowAnim) {
        mWheels.setCanShowAnim(canShowAnim);
    }

    /**
     * timestamp is the start in milliseconds; time1 and time2 are the start and end labels in the
     * current pattern.
     */
    public interface Callback {
        void onTimeSelected(long timestamp, String time1, String time2);
    }
}
