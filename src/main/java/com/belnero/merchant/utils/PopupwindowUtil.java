/*
 * Builds bottom-anchored list popups and a simple dialog, plus helpers that map between displayed
 * values, ids and chosen flags on the list models. showPopwindow offers single choice over
 * SelectEntity items: a tap leaves exactly one item selected, writes its value into the given
 * TextView, reports through BackUpCallBack and closes. showPopwindow2 offers multiple choice over
 * PopDataBean items and reports the chosen ones through BackUpCallBackMore only when the confirm
 * view is tapped. Both call Utils.bgAlpha with 0.5 when shown and 1 on dismiss, and cap their
 * height when the list holds more than eight items.
 */
package com.belnero.merchant.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belnero.merchant.R;
import com.belnero.merchant.model.PopDataBean;
import com.belnero.merchant.model.SelectEntity;
import com.belnero.merchant.ui.adapter.PopDataAdapter;
import com.belnero.merchant.ui.adapter.SelectSigAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PopupwindowUtil {

    /**
     * Linear scan returning the id of the first entry whose value equals result; it returns an
     * empty string when result is null, the list is empty, or nothing matches.
     */
    public static String getId(List<SelectEntity> list, String result) {
        for (SelectEntity selectEntity : list) {
            if (null != result) {
                if (selectEntity.getValue().equals(result)) {
                    return selectEntity.getId();
                }
            }
        }
        return "";
    }

    /**
     * Marks each item in list whose name equals any name in list_result as chosen, changing and
     * returning the same list; it never clears flags already set. Example: names [A, B, C] against
     * [C, A] set A and C and leave B as it was.
     */
    public static List<PopDataBean> getMultipleSelectionId(List<PopDataBean> list, List<PopDataBean> list_result) {
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list_result.size(); j++) {
                if (list.get(i).getName().equals(list_result.get(j).getName())) {
                    list.get(i).setChosed(true);
                }
            }
        }
        return list;
    }

    /**
     * 初始换值选择值
     *
     * @param list
     * @param result
     * @return
     */
    public static List<SelectEntity> setSelect(List<SelectEntity> list, String result, String id) {
        // At most one entry is marked: a non-null result is matched by value, otherwise id is
        // matched by id, and the first match stops the loop. Other entries' flags are left as they
        // are, and a null or empty list is returned unchanged.
        if (null != list && list.size() > 0) {
            for (SelectEntity selectEntity : list) {
                if (null != result && selectEntity.getValue().equals(result)) {
                    selectEntity.setSel(true);
                    break;
                }
                if (null == result && selectEntity.getId().equals(id)) {
                    selectEntity.setSel(true);
                    break;
                }
            }
            return list;
        } else {
            return list;
        }
    }

    public static void showPopwindow(final BackUpCallBack callBack, final Activity context, final TextView textView, final List<SelectEntity> results) {
        // The first child of the activity's content frame is only the anchor view that
        // showAtLocation needs.
        final View parentView = ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
        View mMenuView = View.inflate(context, R.layout.pop_select_warp_height, null);
        final PopupWindow popWindow = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView mRcPop = mMenuView.findViewById(R.id.list);
        mRcPop.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        final SelectSigAdapter adapter = new SelectSigAdapter(context, results);
        mRcPop.setAdapter(adapter);
        adapter.setOnItemClickListener(new SelectSigAdapter.OnItemChileClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Iterator<SelectEntity> iterator;
                SelectEntity selectSig;
                // The update clause runs after each next(), so this loop clears the selected flag
                // on every item before the tapped one is set, keeping a single selection.
                for (iterator = results.iterator(); iterator.hasNext(); selectSig.setSel(false)) {
                    selectSig = iterator.next();
                }
                results.get(position).setSel(true);
                adapter.updateChange(results);
                textView.setText(results.get(position).getValue());
                // The callback runs after the TextView and the list are updated and before the
                // popup closes.
                callBack.callbackPop(textView, results, position);
                popWindow.dismiss();
            }
        });
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int mScreenHeight = metrics.heightPixels;
        // Long lists are capped at 40% of the screen height and scroll inside the RecyclerView;
        // e.g. a 1920-pixel screen gives Math.round(768.0) = 768 pixels.
        if (results.size() > 8) {
            popWindow.setHeight(Math.round(mScreenHeight * 0.4f));
        } else {
            popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        Utils.bgAlpha(context,0.5f);
        popWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The reset to 1 runs however the popup closes, whether by an item tap or by the back key.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.bgAlpha(context,1f);
            }
        });

    }

    /**
     * Receives the filled TextView, the whole list with only the tapped item selected, and the
     * tapped index.
     */
    public interface BackUpCallBack {
        void callbackPop(TextView textd, List<SelectEntity> results, int position);
    }
    /**
     * Receives the TextView passed in and the items whose chosen flag was set when confirm was
     * tapped.
     */
    public interface BackUpCallBackMore {
        void callbackPopMore(TextView textd,List<PopDataBean> chosedData);
    }

    public static void showPopwindow2(final BackUpCallBackMore callBack, final Activity context, final TextView textView, final List<PopDataBean> results) {
        final View parentView = ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
        final View mMenuView = LayoutInflater.from(context).inflate(R.layout.pop_select_more, null, false);
        // Built non-focusable; setFocusable(true) below changes that before it is shown.
        final PopupWindow mPop = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        final RecyclerView mRcPop = mMenuView.findViewById(R.id.list);
        final TextView tv_pop_sub = (TextView) mMenuView.findViewById(R.id.tv_pop_sub);
        final TextView tv_cancel = mMenuView.findViewById(R.id.tv_cancel);
        // One list is reused across confirm taps, so it is cleared before each rebuild and the
        // callback gets this same instance.
        final List<PopDataBean> listBeanChosed = new ArrayList<>();
        mRcPop.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        final PopDataAdapter popAdapter = new PopDataAdapter(context, results);
        mRcPop.setAdapter(popAdapter);
        tv_pop_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listBeanChosed.size() > 0) {
                    listBeanChosed.clear();
                }
                // Chosen items come from the adapter's maps, not from results, so their order
                // follows the map's iteration order; each value must be a PopDataBean for the
                // cast.
                for (Map.Entry<String, Object> entry : popAdapter.maps.entrySet()) {
                    PopDataBean listBean = (PopDataBean) entry.getValue();
                    if (listBean.isChosed()) {
                        listBeanChosed.add(listBean);
                    }
                }
                callBack.callbackPopMore(textView,listBeanChosed);
                mPop.dismiss();
            }
        });
        // Cancel closes without calling the callback.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
            }
        });


        mPop.setFocusable(true);
        mPop.setOutsideTouchable(false);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int mScreenHeight = metrics.heightPixels;
        if (results.size() > 8){
            mPop.setHeight(Math.round(mScreenHeight * 0.4f));
        }else{
            mPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mPop.setBackgroundDrawable(new ColorDrawable(0x30000000));
        Utils.bgAlpha(context,0.5f);
        mPop.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.bgAlpha(context,1f);
            }
        });
    }
    /**
     * Shows a cancelable dialog with the given title and content; tapping the close view dismisses
     * it.
     */
    public static void showDialog(String title, String content, final Activity activity) {
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_question_order_dialog, null);
        final MyDialog mMyDialog = new MyDialog(activity, 0,0,inflate, R.style.ResumeListDialog);
        mMyDialog.setCancelable(true);
        activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = mMyDialog.getWindow().getAttributes();
        mMyDialog.getWindow().setAttributes(params);
        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_title);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        TextView tv_close = inflate.findViewById(R.id.tv_close);
        tv_title.setText(title);
        tv_content.setText(content);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
        mMyDialog.show();
    }
}
