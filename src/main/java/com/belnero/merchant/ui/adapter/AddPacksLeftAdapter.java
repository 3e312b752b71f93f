/*
 * Drives the left category column of the add-pack screen. Each row shows a PacksMenuBean name and,
 * in brackets, how many products it holds, with a white background for the selected row and
 * app_bg_1 for the others. When a listener is set, tapping a row marks the entries with that id as
 * selected, clears the rest, reports the tap and redraws every row. updateChange replaces the list
 * and addItemChange extends it.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnero.merchant.R;
import com.belnero.merchant.model.CommodityTypeBean;
import com.belnero.merchant.model.PacksMenuBean;

import java.util.ArrayList;
import java.util.List;

public class AddPacksLeftAdapter extends RecyclerView.Adapter<AddPacksLeftAdapter.MyHolder> {
    /**
     * updateChange swaps in an empty list for null, so getItemCount and onBindViewHolder can use
     * this list without a null check.
     */
    public List<PacksMenuBean> datas = new ArrayList<>();
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;
    private BackUpCallBack callBack;

    public AddPacksLeftAdapter(Context context) {
        this.context = context;
    }

    public AddPacksLeftAdapter(Context context, BackUpCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    public void updateChange(List<PacksMenuBean> datas) {
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void addItemChange(List<PacksMenuBean> datas) {
        if (datas != null) {
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_left_add_packs_item, parent, false);
        return new MyHolder(view);
    }

    public interface OnItemClickLitener {
        void onItemClick(int position, View holder, long itemId);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        final PacksMenuBean info = datas.get(position);
        holder.tv_commodity_type.setText(info.getName());
        // The count is the size of the product list, so for three products the row shows "(3)".
        // getProducts must not return null.
        holder.tv_commodity_num.setText("(" + info.getProducts().size() + ")");
        if (info.isSel()) {
            holder.ll_add_pack_left.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.ll_add_pack_left.setBackgroundColor(context.getResources().getColor(R.color.app_bg_1));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, tapping does nothing, and the selection is not changed
                // either.
                if (mOnItemClickLitener != null) {
                    for (int i = 0; i < datas.size(); i++) {
                        // Selection goes by id and not by position, so any entries that share the
                        // tapped id all end up selected.
                        if (info.getId() == datas.get(i).getId()) {
                            datas.get(i).setSel(true);
                        } else {
                            datas.get(i).setSel(false);
                        }
                    }
                    // The listener gets the tapped id as its long itemId argument before the list
                    // is redrawn.
                    mOnItemClickLitener.onItemClick(position, view, info.getId());
                    // A full refresh is needed because the background of every row may have
                    // changed.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its item id.
        return position;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_commodity_type;
        private LinearLayout ll_add_pack_left;
        private TextView tv_commodity_num;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_commodity_type = itemView.findViewById(R.id.tv_commodity_type);
            ll_add_pack_left = itemView.findViewById(R.id.ll_add_pack_left);
            tv_commodity_num = itemView.findViewById(R.id.tv_commodity_num);
        }
    }

    public interface BackUpCallBack {
        void callbackPop(CommodityTypeBean contentBean, int position);
    }
}
