package com.belnero.merchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.belnero.merchant.R;
import com.belnero.merchant.utils.DateUtils;

/**
 * Bottom dialog picking a date between begin and end, or only a year and month. Confirm reports
 * "yyyy-MM-dd"; with the day hidden the day is 01.
 */
public class CustomDatePicker {

    private Callback mCallback;
    private Dialog mPickerDialog;
    private DateWheels mWheels;
    private boolean mCanShowMonthDay = true;

    public CustomDatePicker(Context context, Callback callback, long beginTime, long endTime) {
        mCallback = callback;
        mPickerDialog = DateWheels.dialog(context);
        mPickerDialog.findViewById(R.id.w_tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String date = DateUtils.timeStampToString(mWheels.getSelectedTime(), DateUtils.DATE_TO_STRING_SHORT_PATTERN);
                if (!mCanShowMonthDay) {
                    date = date.substring(0, 8) + "01";
                }
                mPickerDialog.dismiss();
                if (mCallback != null) {
                    mCallback.onTimeSelected(date);
                }
            }
        });
        mWheels = new DateWheels((PickerView) mPickerDialog.findViewById(R.id.w_pv_year),
                (PickerView) mPickerDialog.findViewById(R.id.w_pv_month),
                (PickerView) mPickerDialog.findViewById(R.id.w_pv_day),
                (PickerView) mPickerDialog.findViewById(R.id.w_pv_hour),
                (PickerView) mPickerDialog.findViewById(R.id.w_pv_minute),
                beginTime, endTime);
        showWheel(R.id.w_pv_hour, R.id.w_tv_hour_unit, false);
        showWheel(R.id.w_pv_minute, R.id.w_tv_minute_unit, false);
    }

    private void showWheel(int pickerId, int unitId, boolean show) {
        mPickerDialog.findViewById(pickerId).setVisibility(show ? View.VISIBLE : View.GONE);
        mPickerDialog.findViewById(unitId).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens on the date the text names ("yyyy-MM-dd" or "yyyy-MM"), or on the end when it names
     * none. Nothing opens when begin lies after end.
     */
    public void show(String dateStr) {
        if (!mWheels.isValid()) {
            return;
        }
        mWheels.select(dateStr);
        mPickerDialog.show();
    }

    public void setCancelable(boolean cancelable) {
        mPickerDialog.setCancelable(cancelable);
    }

    /**
     * false leaves only the year and month wheels.
     */
    public void setmCanShowMonthDay(boolean canShowMonthDay) {
        mCanShowMonthDay = canShowMonthDay;
        showWheel(R.id.w_pv_day, R.id.w_tv_day_unit, canShowMonthDay);
    }

    public void setScrollLoop(boolean canLoop) {
        mWheels.setCanScrollLoop(canLoop);
    }

    public void setCanShowAnim(boolean canShowAnim) {
        mWheels.setCanShowAnim(canShowAnim);
    }

    public interface Callback {
        void onTimeSelected(String date);
    }
}
