/*
 * A PopupWindow that shows a given view full-screen over a semi-transparent dark background and
 * can close when that view is touched. Both constructors store the context and route through init,
 * which sets the content, the size, focus, the background and the touch listener. The optional
 * flag decides whether touches on the content dismiss the window, and showByLocation displays it
 * at a gravity and offset within a parent view.
 */
package com.belnero.merchant.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopUtils extends PopupWindow {
    private Context context;
    /**
     * Read at each touch, not at construction: when true, any touch on the content view, even a
     * press on a child, closes the window at once.
     */
    private boolean istouch=true;
    public PopUtils(Context context, View mMenuView ){
        super(context);
        this.context=context;
        init(context,mMenuView);
    }
    /**
     * Passing false keeps the popup open on touches, so it must be closed some other way, such as
     * the back key or a call to dismiss.
     */
    public PopUtils(Context context, View mMenuView,boolean istouch ){
        super(context);
        this.context=context;
        this.istouch=istouch;
        init(context,mMenuView);

    }
    private void init(Context context,View mMenuView){
        //设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        //设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //触摸内容时，若允许则关闭弹出框并消费该事件
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event so the content view's own touch handling is
                // skipped; returning false lets it handle the touch as usual.
                if (istouch) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }
    public void showByLocation(View parent, int gravity, int x, int y){
        this.showAtLocation(parent,gravity,x,y);
    }
}
