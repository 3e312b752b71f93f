/*
 * Shows menu categories as rows in a SwipeRecyclerView and lets the user reorder them by dragging
 * a handle. The base class supplies the inflater. New data arrives through
 * notifyDataSetChanged(List), which replaces the list and refreshes every row. When ischeck is
 * true, every row shows the handle, and touching the handle starts a drag on the SwipeRecyclerView
 * given to the constructor.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnero.merchant.R;
import com.belnero.merchant.model.MenuClassificationBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DragTouchAdapter extends BaseAdapter<DragTouchAdapter.ViewHolder> {

    private SwipeRecyclerView mMenuRecyclerView;
    /**
     * A change takes effect only on the next bind, so callers need to refresh after changing it.
     */
    public boolean ischeck = false;
    public List<MenuClassificationBean> mDataList = new ArrayList<>();


    public DragTouchAdapter(Context context, SwipeRecyclerView recyclerView) {
        super(context);
        this.mMenuRecyclerView = recyclerView;
    }

    @Override
    public void notifyDataSetChanged(List<?> data) {
        // This is an unchecked cast: the list must hold MenuClassificationBean items, or a
        // ClassCastException appears later when a row reads an element.
        this.mDataList = (List<MenuClassificationBean>) data;
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChangedList(List<?> list) {

    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewHolder holder = new ViewHolder(getInflater().inflate(R.layout.item_menu_main, viewGroup, false));
        // Each holder gets the list view so that its touch handler can start a drag on it.
        holder.mMenuRecyclerView = mMenuRecyclerView;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MenuClassificationBean menuClassificationBean = mDataList.get(position);
        // Joins name and number, so a category named Drinks with num 3 shows as Drinks(3).
        holder.tvTitle.setText(menuClassificationBean.getName() + "(" + menuClassificationBean.getNum() + ")");
        if (ischeck) {
            holder.tv_menu_icon.setVisibility(View.VISIBLE);
        } else {
            holder.tv_menu_icon.setVisibility(View.GONE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        TextView tvTitle;
        TextView tv_menu_icon;
        SwipeRecyclerView mMenuRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvTitle = itemView.findViewById(R.id.tv_title);
            this.tv_menu_icon = itemView.findViewById(R.id.tv_menu_icon);
            // The holder itself listens for touches on the handle view, not on the whole row.
            itemView.findViewById(R.id.tv_menu_icon).setOnTouchListener(this);
        }

        public void setData(String name) {
            tvTitle.setText(name);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //开始拖动也可以在任何想要的时机进行
                mMenuRecyclerView.startDrag(DragTouchAdapter.ViewHolder.this);
            }
            // Returning false leaves the touch unconsumed, so the view's other touch handling
            // still runs after the drag starts.
            return false;
        }
    }
}
