package com.belnero.merchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.belnero.merchant.R;

/**
 * Bottom dialog picking a day between start and end (one month in practice). Confirm reports the
 * picked day as a timestamp.
 */
public class CustomDataTimer {

    private Callback mCallback;
    private Dialog mPickerDialog;
    private DateWheels mWheels;

    public CustomDataTimer(Context context, Callback callback, long startTime, long endTime, long currentTime) {
        mCallback = callback;
        mPickerDialog = DateWheels.dialog(context);
        mPickerDialog.findViewById(R.id.w_tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long time = mWheels.getSelectedTime();
                mPickerDialog.dismiss();
                if (mCallback != null) {
                    mCallback.onTimeSelected(time);
                }
            }
        });
        mWheels = new DateWheels((PickerView) mPickerDialog.findViewById(R.id.w_pv_year),
                (PickerView) mPickerDialog.findViewById(R.id.w_pv_month),
                (PickerView) mPickerDialog.findViewById(R.id.w_pv_day),
                (PickerView) mPickerDialog.findViewById(R.id.w_pv_hour),
                (PickerView) mPickerDialog.findViewById(R.id.w_pv_minute),
                startTime, endTime);
        mWheels.setSelectedTime(currentTime);
        mPickerDialog.findViewById(R.id.w_pv_hour).setVisibility(View.GONE);
        mPickerDialog.findViewById(R.id.w_tv_hour_unit).setVisibility(View.GONE);
        mPickerDialog.findViewById(R.id.w_pv_minute).setVisibility(View.GONE);
        mPickerDialog.findViewById(R.id.w_tv_minute_unit).setVisibility(View.GONE);
    }

    /**
     * Selects time, moved into [start, end] when it lies outside.
     */
    public void setSelectedTime(long time, boolean animEnable) {
        mWheels.setSelectedTime(time);
    }

    /**
     * Opens on the date the text names; a bare "yyyy-MM" keeps the selected day when it lies in
     * that month.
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

    public void setScrollLoop(boolean canLoop) {
        mWheels.setCanScrollLoop(canLoop);
    }

    public void setCanShowAnim(boolean canShowAnim) {
        mWheels.setCanShowAnim(canShowAnim);
    }

    public interface Callback {
        void onTimeSelected(long timestamp);
    }
}
