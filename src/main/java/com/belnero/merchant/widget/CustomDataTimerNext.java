/*
 * Shows a dialog anchored to the bottom of the screen with four picker columns: start hour, start
 * minute, end hour and end minute. When confirm is tapped, it reports the chosen range through
 * Callback. The constructor builds the dialog and fills the columns with zero-padded values.
 * Select listeners then store each pick in fields. Picking a start hour rebuilds the end-hour
 * column so it starts at that hour and wraps into next-day hours. callback turns the stored
 * end-hour text back into a number plus a next-day flag. show needs the dialog that onDestroy
 * clears.
 */
package com.belnero.merchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.belnero.merchant.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CustomDataTimerNext {


    /**
     * Columns looked up from the dialog_new_timer layout in initView; each feeds its picks into
     * one of the select_ fields below.
     */
    private PickerView start_hour, start_minute, end_hour, end_minute;

    /**
     * Current picks, all 0 until a listener fires; a confirm with no scrolling therefore reports
     * 00:00 to 00:00 on the same day.
     */
    private int select_start_hour = 0;
    private int select_start_minute = 0;
    private int select_end_minute = 0;
    /**
     * Kept as text rather than int because end-hour entries may carry the next-day prefix, which
     * callback strips before parsing.
     */
    private String select_end_hour = "0";

    private boolean isNextDay = false;

    /**
     * Lists backing the columns; mEndHours is cleared and refilled in place when the start hour
     * changes, then handed to end_hour again.
     */
    private List<String> mStartHours = new ArrayList<>();
    private List<String> mStartMinutes = new ArrayList<>();
    private List<String> mEndHours = new ArrayList<>();
    private List<String> mEndMinutes = new ArrayList<>();

    private Context mContext;


    /**
     * Pads to two digits, e.g. 7 becomes "07"; Integer.parseInt on these entries gives the number
     * back.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");

    private Callback mCallback;

    private Dialog mPickerDialog;

    /**
     * Set only after initView has finished; canShow reads it to gate the public setters.
     */
    private boolean mCanDialogShow;

    public CustomDataTimerNext(Context context, Callback callback) {
        mCallback = callback;
        mContext = context;
        initView();
        mCanDialogShow = true;
    }

    /**
     * Compares hours first and uses minutes only on equal hours, e.g. 09:30 to 09:45 gives true,
     * 09:45 to 09:30 and 09:30 to 09:30 give false.
     */
    private boolean isRightTime() {
        if (Integer.parseInt(select_end_hour) > select_start_hour) {
            return true;
        } else if (Integer.parseInt(select_end_hour) == select_start_hour && select_end_minute > select_start_minute) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * The columns are bound to still-empty lists here and bound again in initData once those lists
     * are filled.
     */
    private void initView() {
        mPickerDialog = new Dialog(mContext, R.style.date_picker_dialog);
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
        start_hour = (PickerView) mPickerDialog.findViewById(R.id.start_hour);
        start_minute = (PickerView) mPickerDialog.findViewById(R.id.start_minute);
        end_hour = (PickerView) mPickerDialog.findViewById(R.id.end_hour);
        end_minute = (PickerView) mPickerDialog.findViewById(R.id.end_minute);
        mPickerDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPickerDialog.dismiss();
            }
        });

        mPickerDialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm reports the current picks and then closes; cancel closes without
                // reporting.
                callback();
                mPickerDialog.dismiss();
            }
        });
        start_hour.setDataList(mStartHours);
        start_minute.setDataList(mStartMinutes);
        end_hour.setDataList(mEndHours);
        end_minute.setDataList(mEndMinutes);
        initData();
    }

    private void callback() {
        if (mCallback != null) {
            // End hours on the next day carry the two-character "次日" prefix.
            if (select_end_hour.startsWith("次日")) {
                // substring(2) drops the two-character prefix, so an entry of the prefix plus "03"
                // reports end hour 3 with isNextDay true, while "15" reports 15 with false.
                mCallback.onTimeSelected(select_start_hour, select_start_minute, Integer.parseInt(select_end_hour.substring(2, select_end_hour.length())), select_end_minute, true);
            } else {
                mCallback.onTimeSelected(select_start_hour, select_start_minute, Integer.parseInt(select_end_hour), select_end_minute, false);
            }


        }
    }


    /**
     * Both hour lists get 24 entries "00".."23" and both minute lists 60 entries "00".."59", so
     * the end-hour column holds no next-day entries until a start hour is picked.
     */
    private void initData() {
        for (int i = 0; i <= 23; i++) {
            Log.e("ddddddd", "mStartHours: " + mDecimalFormat.format(i));
            mStartHours.add(mDecimalFormat.format(i));
            mEndHours.add(mDecimalFormat.format(i));
        }
        for (int i = 0; i <= 59; i++) {
            Log.e("ddddddd", "mStartMinutes: " + mDecimalFormat.format(i));
            mStartMinutes.add(mDecimalFormat.format(i));
            mEndMinutes.add(mDecimalFormat.format(i));
        }


        start_hour.setDataList(mStartHours);
        start_minute.setDataList(mStartMinutes);

        end_hour.setDataList(mEndHours);

        end_minute.setDataList(mEndMinutes);

        setCanScroll();

    }


    /**
     * Turns looping off for all four columns; setScrollLoop can later override this.
     */
    private void setCanScroll() {
        start_hour.setCanScrollLoop(false);
        start_minute.setCanScrollLoop(false);
        end_hour.setCanScrollLoop(false);
        end_minute.setCanScrollLoop(false);

        start_hour.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(View view, String selected) {
                // Example: start hour 20 gives end entries "20".."23" (4), then the prefix plus
                // "00".."19" (20), 24 in total.
                select_start_hour = Integer.parseInt(selected);
                Log.e("dddddd", "onSelect: " + selected + "select_start_hour==" + select_start_hour);
                mEndHours.clear();
                // Same-day hours from the start hour, then next-day hours before it.
                for (int i = 0; i <= 23 - select_start_hour; i++) {
                    mEndHours.add(mDecimalFormat.format(i + select_start_hour));
                }
                for (int i = 0; i < select_start_hour; i++) {
                    mEndHours.add("次日" + mDecimalFormat.format(i));
                }
                end_hour.setDataList(mEndHours);
                // Reset together with setSelected(0) so the stored end hour matches the first
                // entry; an unpadded value such as "5" still parses the same as "05".
                select_end_hour = "" + select_start_hour;
                end_hour.setSelected(0);

            }
        });

        start_minute.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(View view, String selected) {
                select_start_minute = Integer.parseInt(selected);
                Log.e("dddddd", "select_start_minute===: " + selected + "select_start_minute==" + select_start_minute);
            }
        });
        end_hour.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(View view, String selected) {
                // Stores the raw entry, prefix included; callback decides the next-day flag from
                // it.
                select_end_hour = selected;
            }
        });

        end_minute.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(View view, String selected) {
                select_end_minute = Integer.parseInt(selected);
            }
        });

    }


    public void show() {
        mPickerDialog.show();
    }

    /**
     * True only when the constructor has completed and onDestroy has not cleared the dialog.
     */
    private boolean canShow() {
        return !(!mCanDialogShow || mPickerDialog == null);
    }


    public void setCancelable(boolean cancelable) {
        if (!canShow()) {
            return;
        }
        mPickerDialog.setCancelable(cancelable);
    }


    /**
     * Applies the same loop setting to all four columns, replacing the false set in setCanScroll.
     */
    public void setScrollLoop(boolean canLoop) {
        if (!canShow()) {
            return;
        }
        start_hour.setCanScrollLoop(canLoop);
        start_minute.setCanScrollLoop(canLoop);
        end_hour.setCanScrollLoop(canLoop);
        end_minute.setCanScrollLoop(canLoop);
    }

    public void setCanShowAnim(boolean canShowAnim) {
        if (!canShow()) {
            return;
        }
        start_hour.setCanShowAnim(canShowAnim);
        start_minute.setCanShowAnim(canShowAnim);
        end_minute.setCanShowAnim(canShowAnim);
        end_hour.setCanShowAnim(canShowAnim);
    }


    /**
     * A second call does nothing because the null check fails once the dialog has been cleared.
     */
    public void onDestroy() {
        if (mPickerDialog != null) {
            mPickerDialog.dismiss();
            mPickerDialog = null;
            end_minute.onDestroy();
            end_hour.onDestroy();
            start_hour.onDestroy();
            start_minute.onDestroy();
        }
    }


    public interface Callback {
        /**
         * on time selected.
         *
         * @param isNextDay whether the end time falls on the next day.
         */
        void onTimeSelected(int startHour, int startMinute, int endHour, int endMinute, boolean isNextDay);
    }


}
