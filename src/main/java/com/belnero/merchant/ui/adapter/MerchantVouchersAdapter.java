/*
 * Shows KimsBean voucher entries in a RecyclerView, one inflated row per entry. The list in datas
 * may start null; updateChange swaps it and addLoadMore appends to it, and each change redraws
 * every row through notifyDataSetChanged. onBindViewHolder fills each row with the name, discount,
 * price, limits and remaining count. The discount text is chosen by whether MyApplication.language
 * contains "zh".
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.KimsBean;

import java.util.ArrayList;
import java.util.List;

public class MerchantVouchersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    LayoutInflater mInflater;

    /**
     * May be null, and getItemCount then reports 0, so no bind runs. The field holds the caller's
     * list object itself, so later outside changes show on the next redraw.
     */
    List<KimsBean> datas;

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Appends a page to the current list, creating it first if it is null. A null beanList2 throws
     * from addAll. The page is added to the same list object the constructor or updateChange
     * stored.
     */
    public void addLoadMore(List<KimsBean> beanList2) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        datas.addAll(beanList2);
        notifyDataSetChanged();
    }

    public MerchantVouchersAdapter(Context context, List<KimsBean> datas) {
        this.context = context;
        // The inflater is created once here and reused for every row in onCreateViewHolder.
        mInflater = LayoutInflater.from(context);
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = null;
        }
    }

    /**
     * Replaces the list reference (null allowed) and redraws every row.
     */
    public void updateChange(List<KimsBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View view = mInflater.inflate(R.layout.rv_merchant_detail_vouchers_item, parent, false);
        return new MyViewHoler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever creates MyViewHoler, so this check always passes.
        if (holder instanceof MyViewHoler) {
            MyViewHoler viewHolder = (MyViewHoler) holder;
            viewHolder.tvVouchersName.setText(datas.get(position).getShow_content());

            if(MyApplication.language.contains("zh")){
                // The discount string is parsed to a double before concatenation. For example, "8"
                // shows as "8.0" plus the fracture string, and "15" as "15.0% off" in the other
                // branch. Text that is not a number throws NumberFormatException.
                viewHolder.tvVourchersZk.setText(Double.parseDouble(datas.get(position).getTicket_dis().getDis_cn())+context.getResources().getString(R.string.fracture));
            }else{
                viewHolder.tvVourchersZk.setText(Double.parseDouble(datas.get(position).getTicket_dis().getDis_us())+"% off");
            }

            viewHolder.tvGoldZkInInfo.setText(" ₱ " + datas.get(position).getD_price() + "");
            // The sentence is assembled from three string resources with limit_num and use_num
            // placed between them. Changing the resource order changes the sentence.
            viewHolder.tvVouchersInfo.setText(context.getResources().getString(R.string.more_get) + datas.get(position).getLimit_num() + context.getResources().getString(R.string.page_use_more) + datas.get(position).getUse_num() + context.getResources().getString(R.string.empty_pages));
            viewHolder.tvOnlySy.setText(context.getResources().getString(R.string.only_s) + datas.get(position).getTicket_num() + context.getResources().getString(R.string.pages));
        }
    }

    @Override
    public int getItemCount() {
        if (datas == null) {
            return 0;
        }
        return datas.size();
    }

    static class MyViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_only_sy)
        TextView tvOnlySy;
        @BindView(R.id.tv_vourchers_zk)
        TextView tvVourchersZk;
        @BindView(R.id.rl_vouchers)
        RelativeLayout rlVouchers;
        @BindView(R.id.tv_gold_zk_in_info)
        TextView tvGoldZkInInfo;
        @BindView(R.id.rv_vouchers_pay)
        RelativeLayout rvVouchersPay;
        @BindView(R.id.tv_vouchers_name)
        TextView tvVouchersName;
        @BindView(R.id.tv_vouchers_pay)
        TextView tvVouchersPay;
        @BindView(R.id.tv_vouchers_info)
        TextView tvVouchersInfo;
        @BindView(R.id.tv_btn)
        TextView tvBtn;


        MyViewHoler(View view) {
            super(view);
            // Must run before any bind, since onBindViewHolder reads these fields directly.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(int position, View view);
    }

}
