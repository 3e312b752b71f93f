/*
 * Shows balance records in a RecyclerView, one row per BalanceBean.ListBean. Each row shows a
 * time, a state label, a signed amount, the resulting balance and a ticket-type label. Rows reach
 * the adapter through the two-argument constructor, through updateChange (replace) or through
 * addItemChange (append). The first two can leave datas null, and getItemCount treats null as zero
 * rows. onCreateViewHolder inflates every row from one layout, and onBindViewHolder fills it from
 * the shared datas list.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnero.merchant.R;
import com.belnero.merchant.model.BalanceBean;
import com.belnero.merchant.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class BalanceListRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickLitener {
        void onItemClick(int position, View view);
    }

    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Shared row source that may be null after the two-argument constructor or after
     * updateChange(null). getItemCount, onBindViewHolder and addItemChange all check for null
     * before reading it.
     */
    public List<BalanceBean.ListBean> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater mInflater;

    public BalanceListRVAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list by reference, so changes the caller later makes to it show after the
     * next notify. A null list leaves datas null rather than empty.
     */
    public BalanceListRVAdapter(Context context,
                                List<BalanceBean.ListBean> mBeans) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        if (mBeans != null) {
            this.datas = mBeans;
        } else {
            this.datas = null;
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Appends to the current list, first creating one if datas is null. If datas is a list the
     * caller passed in, the append changes that list too. A null argument still triggers a full
     * refresh.
     */
    public void addItemChange(List<BalanceBean.ListBean> mlistsBeans) {
        if (mlistsBeans != null) {
            if (this.datas == null) {
                this.datas = new ArrayList<>();
            }
            this.datas.addAll(mlistsBeans);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Replaces datas with the given reference, or with null, and then redraws every row.
     */
    public void updateChange(List<BalanceBean.ListBean> mlistsBeans) {
        if (mlistsBeans != null) {
            this.datas = mlistsBeans;
        } else {
            this.datas = null;
        }
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull
                                                              ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView supplies layout params and does the attaching
        // itself.
        View view = mInflater.inflate(R.layout.rv_account_balance_item, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Row views are filled by ButterKnife.bind in the constructor, which matches each field to the
     * id in its annotation.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pack_state)
        TextView tv_pack_state;
        @BindView(R.id.tv_pack_name_type)
        TextView tv_pack_name_type;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_account_balance_num)
        TextView tv_account_balance_num;
        @BindView(R.id.tv_money)
        TextView tv_money;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's ViewHolder is filled, and nothing is set while the list is empty.
        if (holder instanceof ViewHolder) {
            if (datas != null && datas.size() > 0) {
                ((ViewHolder) holder).tv_time.setText(DateUtils.timeStampToString(datas.get(position).getCreate_time(), DateUtils.DATE_TO_STRING_SHORT));
                // Amount type 0 shows the config string, and any other value shows the back
                // string.
                if (datas.get(position).getAmount_type() == 0) {
                    ((ViewHolder) holder).tv_pack_state.setText(context.getResources().getString(R.string.config));
                } else {
                    ((ViewHolder) holder).tv_pack_state.setText(context.getResources().getString(R.string.back));
                }
                // Add type 0 prefixes a plus sign and any other value a minus; for example, amount
                // 50 with add type 1 displays "-50".
                if (datas.get(position).getAdd_type() == 0) {
                    ((ViewHolder) holder).tv_money.setText("+" + datas.get(position).getAmount());
                } else {
                    ((ViewHolder) holder).tv_money.setText("-" + datas.get(position).getAmount());
                }
                ((ViewHolder) holder).tv_account_balance_num.setText(datas.get(position).getBalance() + "");
                // Only ticket types 1 and 2 set this label. For any other value, the label is
                // cleared.
                switch (datas.get(position).getTicket_type()) {
                    case 1:
                        ((ViewHolder) holder).tv_pack_name_type.setText(context.getResources().getString(R.string.vouchers));
                        break;
                    case 2:
                        ((ViewHolder) holder).tv_pack_name_type.setText(context.getResources().getString(R.string.packs));
                        break;
                    default:
                        ((ViewHolder) holder).tv_pack_name_type.setText("");
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView requests no bindings.
        if (datas == null) {
            return 0;
        } else {
            return datas.size();
        }
    }
}
