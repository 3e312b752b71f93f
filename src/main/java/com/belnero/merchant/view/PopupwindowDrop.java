/*
 * Static helpers for a single-choice dropdown over SelectEntity lists, plus lookups that mark
 * entries in place. showPopwindow shows the entries in a full-width popup below an anchor. A tap
 * moves the lone sel flag to the tapped entry, writes its value into the TextView, reports it
 * through BackUpCallBack and closes the popup. getId and setSelect map between value and id and
 * stop at the first match. getMultipleSelectionId flags PopDataBean entries that match the already
 * selected ones by name. The caller's list is changed and then returned.
 */
package com.belnero.merchant.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belnero.merchant.R;
import com.belnero.merchant.model.PopDataBean;
import com.belnero.merchant.model.SelectEntity;
import com.belnero.merchant.ui.adapter.SelectSigDropAdapter;
import com.belnero.merchant.utils.Utils;

import java.util.List;

public class PopupwindowDrop {
    /**
     * 点击列表项后的回传
     */
    public interface BackUpCallBack {
        void callbackPop(TextView textView, List<SelectEntity> list, int position);
    }
    /**
     * 通过字段value获取对应的id
     *
     * @param list 用于显示的数据
     * @param vale 要查找的value
     * @return String 找不到时返回空字符串
     */
    public static String getId(List<SelectEntity> list, String vale) {
        String id = "";
        // A null vale skips every entry, and an empty list never enters the loop. Each entry's
        // getValue() must be non-null, or equals throws.
        for (SelectEntity data : list) {
            if (vale != null) {
                if (data.getValue().equals(vale)) {
                    id = data.getId();
                    return id;
                }
            }
        }
        return id;
    }
    //多选：名称与已选列表相同的项标记为选中
    public static List<PopDataBean> getMultipleSelectionId(List<PopDataBean> list, List<PopDataBean> selected) {
        // Compares every pair, n times m. Flags are only ever set, never cleared, so entries
        // chosen earlier stay chosen. Example: list A,B,C with selected B marks only B.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < selected.size(); j++) {
                if (list.get(i).getName().equals(selected.get(j).getName())) {
                    list.get(i).setChosed(true);
                }
            }
        }
        return list;
    }
    //选中显示，Key不为空时按value匹配，否则按id匹配
    public static List<SelectEntity> setSelect(List<SelectEntity> list, String Key, String Id) {
        // Other entries' sel flags are left as they are, so a stale selection can remain next to
        // the new one. Example: Key "x" marks the first entry whose value is "x"; with Key null
        // and Id "3", the first entry with id "3" is marked.
        for (SelectEntity data : list) {
            if (Key != null && data.getValue().equals(Key)) {
                data.setSel(true);
                return list;
            } else if (Key == null) {
                if (data.getId().equals(Id)) {
                    data.setSel(true);
                    return list;
                }
            }
        }
        return list;
    }
    /**
     * 多选时的回传
     */
    public interface BackUpCallBackMore {
        void callbackPopMore(TextView textView, List<PopDataBean> list);
    }
    /**
     * 选择弹窗
     *
     * @param callBack    回传值
     * @param context     上下文
     * @param textView    文本显示
     * @param anchor      bt显示位置
     * @param imageView   xiala显示位置
     * @param results     传入数据
     */
    public static void showPopwindow(final BackUpCallBack callBack, final Activity context, final TextView textView, View anchor, ImageView imageView, final List<SelectEntity> results) {

        ViewGroup rootView = (ViewGroup) context.findViewById(android.R.id.content);

        View pMaskView = rootView.getChildAt(0);
        final View view_main = View.inflate(context, R.layout.pop_select_drop_height, null);
        // Full width, with a height that wraps the list.
        final PopupWindow popWindow = new PopupWindow(view_main, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final RecyclerView recyclerView = (RecyclerView) view_main.findViewById(R.id.list);
        View pDrop = view_main.findViewById(R.id.view_drop);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

         SelectSigDropAdapter    mAdapter = new SelectSigDropAdapter(context, results);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SelectSigDropAdapter.OnItemChileClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                //排他
                for (SelectEntity data : results) {
                    data.setSel(false);
                }
                // Clearing every flag first keeps exactly one entry selected before the adapter
                // redraws.
                results.get(position).setSel(true);
                mAdapter.updateChange(results);
                textView.setText(results.get(position).getValue());


                // Runs after the text and flags are updated, so the receiver sees the new state.
                // dismiss then fires the listener below.
                callBack.callbackPop(textView,results,position);
                popWindow.dismiss();
            }
        });

        popWindow.setFocusable(true); // 设置PopupWindow可获得焦点
        popWindow.setOutsideTouchable(false); // 外部区域不可触摸
        popWindow.showAsDropDown(anchor);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //  恢复背景透明度
                Utils.bgAlpha(context, 1.0f);

            }
        });
        // Clicking this view closes the popup without a callback, so the selection and text stay
        // unchanged.
        pDrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

    }


}
