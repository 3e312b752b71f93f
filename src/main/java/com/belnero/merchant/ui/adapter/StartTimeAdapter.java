/*
 * Shows a list of start-time strings, one TextView row each, inflated from item_date. updateChange
 * replaces the list and addItemChange extends it, and both rebind every row. Rows are bound
 * straight from the held list by position.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnero.merchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 开始时间
 */
public class StartTimeAdapter extends RecyclerView.Adapter<StartTimeAdapter.MyHolder> {

    private Context context;
    public List<String> datas = new ArrayList<>();
    /**
     * Kept from the constructor; nothing in this adapter's binding attaches it to a view.
     */
    StartTimeAdapter.BackUpCallBack callbackPop;

    public StartTimeAdapter(Context context, BackUpCallBack callbackPop) {
        this.context = context;
        this.callbackPop = callbackPop;
    }

    public void updateChange(List<String> datas) {
        if (datas != null) {
            // Keeps the caller's list itself rather than a copy; null gives zero rows.
            this.datas = datas;
        } else {
            this.datas = null;
        }
        notifyDataSetChanged();
    }

    public void addItemChange(List<String> datas) {
        if (datas != null) {
            // Appends in place, starting a new list if none is held. The list passed to
            // updateChange changes as well.
            if (this.datas == null) {
                this.datas = new ArrayList<>();
            }
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StartTimeAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_date, parent, false);
        return new StartTimeAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final StartTimeAdapter.MyHolder holder, final int position) {
        // Each string is shown exactly as stored in the list, with no formatting.
        holder.tv_content.setText(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so an item's id changes whenever items are inserted
        // or removed ahead of it.
        return position;
    }

    public interface BackUpCallBack {
        /**
         * Takes a row position and an id for the chosen entry.
         */
        void callbackPop(int position, long id);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_content;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
