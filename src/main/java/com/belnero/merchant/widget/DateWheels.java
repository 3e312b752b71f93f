/*
 * Splits an epoch-millisecond range into five Calendar field values and keeps the selected fields
 * between the range's bound fields. setSelectedTime clamps a time and calls refresh from the year
 * down, which rebuilds each wheel's text list and index. onSelect reads a turned wheel back as
 * mMin plus its index, then refreshes only the wheels after it. getSelectedTime puts the fields
 * back together with zero seconds. The static dialog builds the layout whose wheels a caller
 * passes in.
 */
package com.belnero.merchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.belnero.merchant.R;

import com.belnero.merchant.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month, day, hour and minute wheels kept inside [begin, end] (whole minutes). Turning one
 * wheel narrows the wheels after it to the values that stay in range.
 */
class DateWheels implements PickerView.OnSelectListener {

    /** The pickers' dialog: the w_date_picker layout at the bottom of the screen, closed by its cancel. */
    static Dialog dialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.date_picker_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.w_date_picker);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        dialog.findViewById(R.id.w_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;
    private static final int HOUR = 3;
    private static final int MINUTE = 4;
    /**
     * Calendar field for each wheel index, so split, getSelectedTime and the level constants share
     * one year-to-minute order.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    /**
     * Two-digit labels for every wheel except the year.
     */
    private final DecimalFormat mFormat = new DecimalFormat("00");
    private final PickerView[] mPickers;
    /**
     * Bound and selected fields in FIELDS order; months are zero-based as Calendar keeps them.
     */
    private final int[] mBegin = new int[5];
    private final int[] mEnd = new int[5];
    private final int[] mValues = new int[5];
    /**
     * Lowest value each wheel lists; entry i of a wheel stands for mMin plus i.
     */
    private final int[] mMin = new int[5];
    private final long mBeginTime;
    private final long mEndTime;
    private Runnable mOnChange;

    DateWheels(PickerView year, PickerView month, PickerView day, PickerView hour, PickerView minute, long beginTime, long endTime) {
        mPickers = new PickerView[]{year, month, day, hour, minute};
        mBeginTime = beginTime;
        mEndTime = endTime;
        split(beginTime, mBegin);
        split(endTime, mEnd);
        for (PickerView picker : mPickers) {
            picker.setOnSelectListener(this);
        }
        // A new set of wheels starts on the latest allowed minute.
        setSelectedTime(endTime);
    }

    /**
     * Runs after the user turns a wheel.
     */
    void setOnChange(Runnable onChange) {
        mOnChange = onChange;
    }

    boolean isValid() {
        // Equal bounds count as valid and give wheels with one entry each, which cannot scroll.
        return mBeginTime <= mEndTime;
    }

    private static void split(long time, int[] values) {
        // Uses the default time zone, as getSelectedTime does, so a split followed by reassembly
        // gives back the same minute.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = calendar.get(FIELDS[i]);
        }
    }

    /**
     * Selects time, moved into [begin, end] when it lies outside.
     */
    void setSelectedTime(long time) {
        // Clamping happens before splitting; with begin 10:00 and end 12:00 on one day, 09:30
        // selects 10:00 and 13:00 selects 12:00.
        split(Math.max(mBeginTime, Math.min(time, mEndTime)), mValues);
        refresh(YEAR);
    }

    long getSelectedTime() {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes the milliseconds, so the result falls on a whole minute.
        calendar.clear();
        calendar.set(mValues[YEAR], mValues[MONTH], mValues[DAY], mValues[HOUR], mValues[MINUTE], 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Selects the date a text names: "yyyy-MM-dd HH:mm", "yyyy-MM-dd" or "yyyy-MM". A bare month
     * keeps the selected day when that lies in the month; text that names no date selects the end.
     */
    void select(String text) {
        // A parse counts as failed when it returns 0, so the patterns are tried from the most to
        // the least precise.
        long time = DateUtils.stringToDate(text, "yyyy-MM-dd HH:mm");
        if (time == 0) {
            time = DateUtils.stringToDate(text, DateUtils.DATE_TO_STRING_SHORT_PATTERN);
        }
        if (time == 0) {
            time = DateUtils.stringToDate(text, DateUtils.DATE_TO_STRING_DETAIAL_PATTERN_MOUHTH);
            int[] month = new int[5];
            split(time, month);
            // A month that is already selected leaves the current day and time unchanged.
            if (time != 0 && month[YEAR] == mValues[YEAR] && month[MONTH] == mValues[MONTH]) {
                return;
            }
        }
        // Text that matched nothing falls back to the range end.
        setSelectedTime(time != 0 ? time : mEndTime);
    }

    void setCanScrollLoop(boolean canLoop) {
        for (PickerView picker : mPickers) {
            picker.setCanScrollLoop(canLoop);
        }
    }

    void setCanShowAnim(boolean canShowAnim) {
        for (PickerView picker : mPickers) {
            picker.setCanShowAnim(canShowAnim);
        }
    }

    /**
     * Stops any settle animation and drops the listener on every wheel.
     */
    void onDestroy() {
        for (PickerView picker : mPickers) {
            picker.onDestroy();
        }
    }

    @Override
    public void onSelect(View view, String selected) {
        // The wheel that fired is found by identity.
        for (int level = 0; level < mPickers.length; level++) {
            if (mPickers[level] == view) {
                mValues[level] = mMin[level] + mPickers[level].getSelectedIndex();
                // Only later wheels can depend on this value; moving the month from 1 (February)
                // to 2 (March) widens the day list up to 31.
                refresh(level + 1);
                if (mOnChange != null) {
                    mOnChange.run();
                }
                return;
            }
        }
    }

    /**
     * Rebuilds the wheels from level on, keeping each value inside what the wheels before it allow.
     */
    private void refresh(int from) {
        for (int level = from; level < mPickers.length; level++) {
            // A level uses a bound only while every earlier field equals that bound's; with begin
            // at month 3 day 15, the day wheel starts at 15 in begin's month and at 1 in any later
            // month.
            int min = atBound(mBegin, level) ? mBegin[level] : lowest(level);
            int max = atBound(mEnd, level) ? mEnd[level] : highest(level);
            // The old value is clamped into the new list, so day 31 becomes 30 on moving into a
            // 30-day month.
            mValues[level] = Math.max(min, Math.min(mValues[level], max));
            mMin[level] = min;
            List<String> texts = new ArrayList<>();
            for (int value = min; value <= max; value++) {
                // Months are shown one-based, so the stored 0 reads 01.
                texts.add(level == YEAR ? String.valueOf(value) : mFormat.format(level == MONTH ? value + 1 : value));
            }
            mPickers[level].setDataList(texts);
            // The index is counted from this level's minimum, matching how onSelect reads it back.
            mPickers[level].setSelected(mValues[level] - min);
            // A single entry locks the wheel against touch.
            mPickers[level].setCanScroll(texts.size() > 1);
        }
    }

    /**
     * Whether every value before level equals the bound's, so the bound limits this level.
     */
    private boolean atBound(int[] bound, int level) {
        // Level 0 has no earlier fields, so the year list always spans exactly the bound years.
        for (int i = 0; i < level; i++) {
            if (mValues[i] != bound[i]) {
                return false;
            }
        }
        return true;
    }

    private int lowest(int level) {
        return level == DAY ? 1 : 0;
    }

    private int highest(int level) {
        switch (level) {
            case MONTH:
                return 11;
            case DAY:
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                // Day 1 of the selected month lets getActualMaximum count that month's days, such
                // as 29 for a leap February.
                calendar.set(mValues[YEAR], mValues[MONTH], 1);
                return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            case HOUR:
                return 23;
            default:
                // The minute level is the only level left for the default case.
                return 59;
        }
    }
}
