/*
 * Shows a list of CommodityTypeBean items, one row each with name, whole-number price, image and a
 * review label. Data arrives through notifyDataSetChangedList, which swaps in the list and
 * redraws. getItemCount and onBindViewHolder then read that same mDataList by position.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnero.merchant.R;
import com.belnero.merchant.model.CommodityTypeBean;
import com.belnero.merchant.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuDetailAdapter extends BaseAdapter<HomeMenuDetailAdapter.ViewHolder> {

    /**
     * Public, and replaced as a whole by notifyDataSetChangedList. A null list shows as zero rows.
     */
    public List<CommodityTypeBean> mDataList = new ArrayList<>();
    private Context context;

    public HomeMenuDetailAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void notifyDataSetChangedList(List<?> datas) {
        // Unchecked cast that keeps the caller's list itself. It must hold CommodityTypeBean
        // items, or binding fails with ClassCastException.
        mDataList = (List<CommodityTypeBean>) datas;
        super.notifyDataSetChanged();
    }

    /**
     * Leaves mDataList and the view unchanged; new data has to come through
     * notifyDataSetChangedList.
     */
    @Override
    public void notifyDataSetChanged(List<?> mDataList) {

    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_menu_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommodityTypeBean mCommodityTypeBean = mDataList.get(position);
        holder.tvTitle.setText(mCommodityTypeBean.getProduct_chinese_name());
        // The (int) cast drops any fraction, so a price of 12.9 shows as "12". Joining with ""
        // turns the number into text.
        holder.tv_total.setText("" + (int) mDataList.get(position).getProduct_price());
        GlideUtils.loadImageViewTransform(context, mDataList.get(position).getImages(), holder.face_img, R.color.white, 10);

        // Status 1 hides the label and any other value shows the in-review text. Each bind sets
        // visibility both ways, so a recycled row never keeps the old state.
        if (mCommodityTypeBean.getStatus() == 1) {
            holder.tv_state.setVisibility(View.GONE);
        } else {
            holder.tv_state.setVisibility(View.VISIBLE);
            holder.tv_state.setText(context.getResources().getString(R.string.in_the_review));
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tv_total,tv_state ;
        ImageView face_img;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tv_total = (TextView) itemView.findViewById(R.id.tv_total);
            face_img = (ImageView) itemView.findViewById(R.id.face_img);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
        }

        /**
         * Sets only the title; onBindViewHolder does not call it.
         */
        public void setData(String data) {
            tvTitle.setText(data);
        }
    }

}
