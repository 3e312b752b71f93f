/*
 * Shows merchant notices in a RecyclerView, one row per MerchantActivityInfo, with its Chinese
 * message as the title and its creation time formatted as a date. Callers replace the whole list
 * through notifyDataSetChangedList, which rebinds every row. Rows are inflated from
 * item_shop_notices with the inflater the base class supplies.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnero.merchant.R;
import com.belnero.merchant.model.MerchantActivityInfo;
import com.belnero.merchant.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopNoticesAdapter extends BaseAdapter<ShopNoticesAdapter.ViewHolder> {
    private Context context;
    /**
     * Public and replaced wholesale by notifyDataSetChangedList; a null list is allowed and shows
     * no rows.
     */
    public List<MerchantActivityInfo> mDataList = new ArrayList<MerchantActivityInfo>();
    @Override
    public void notifyDataSetChanged(List<?> list) {
    }

    @Override
    public void notifyDataSetChangedList(List<?> mDataList) {
        // The unchecked cast accepts a list of any element type here, and it only fails later,
        // when onBindViewHolder reads an element as MerchantActivityInfo.
        this.mDataList = (List<MerchantActivityInfo>) mDataList;
        super.notifyDataSetChanged();
    }

    public ShopNoticesAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = getInflater().inflate(R.layout.item_shop_notices, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MerchantActivityInfo info = mDataList.get(position);
        holder.setData(info.getChinese_message());
        // create_time is parsed as a long timestamp before formatting, so a null or non-numeric
        // value throws NumberFormatException during binding.
        holder.tv_date.setText(DateUtils.timeStampToString(Long.parseLong(info.getCreate_time()),DateUtils.DATE_TO_STRING_ALL));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tv_date;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
        }

        public void setData(String title) {
            tvTitle.setText(title);
        }
    }
}
