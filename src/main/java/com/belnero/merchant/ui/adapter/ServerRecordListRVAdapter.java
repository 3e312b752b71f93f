/*
 * Lists CouponsBean records with their creation time, category, ticket count, price and a colored
 * status label. The list can be replaced through updateChange or extended through addItemChange,
 * and both redraw every row. A click tints the row and hands the listener the position, that
 * record's status and the whole current list.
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
import com.belnero.merchant.model.CouponsBean;
import com.belnero.merchant.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ServerRecordListRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * May be null after the two-argument constructor or after updateChange with null; getItemCount
     * and onBindViewHolder both allow for that.
     */
    public List<CouponsBean> datas = new ArrayList<>();

    public ServerRecordListRVAdapter(Context ctx) {
        this.context = ctx;
        this.mInflater = LayoutInflater.from(ctx);
    }

    /**
     * The given list is stored as is, so the caller's list and this adapter share later changes,
     * including appends from addItemChange.
     */
    public ServerRecordListRVAdapter(Context ctx, List<CouponsBean> datas) {
        this.context = ctx;
        mInflater = LayoutInflater.from(ctx);
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = null;
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position, int status, List<CouponsBean> yearCardBeanList);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Appends into the current list object, which may be the caller's own list; a null current
     * list is replaced by a new empty one first.
     */
    public void addItemChange(List<CouponsBean> datas) {
        if (datas != null) {
            if (this.datas == null) {
                this.datas = new ArrayList<>();
            }
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces rather than appends, and passing null empties the display.
     */
    public void updateChange(List<CouponsBean> datas) {
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = null;
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.rv_server_record_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder myViewHoler, final int position) {
        // Only this adapter's ViewHolder type is bound, and onCreateViewHolder creates no other
        // type.
        if (myViewHoler instanceof ViewHolder) {
            // The early return covers a bind requested while the list is empty or null.
            if (datas == null || datas.size() <= 0) {
                return;
            }
            ViewHolder holder = (ViewHolder) myViewHoler;
            // The creation time is formatted with the short date pattern of DateUtils.
            holder.tv_time.setText(DateUtils.timeStampToString(datas.get(position).getCreate_time(), DateUtils.DATE_TO_STRING_SHORT));
            // Category 1 is labeled with the vouchers string and any other value with the packs
            // string.
            if (datas.get(position).getTicket_category() == 1) {
                holder.tv_pack_state.setText(context.getResources().getString(R.string.vouchers));
            } else {
                holder.tv_pack_state.setText(context.getResources().getString(R.string.packs));
            }
            holder.tv_money.setText("\u20B1 " + datas.get(position).getD_price());
            // The count is framed by spaces, e.g. ticket_num 3 gives " 3 " followed by the pages
            // string.
            holder.tv_packs_num.setText(" " + datas.get(position).getTicket_num() + " " + context.getResources().getString(R.string.pages));
            // Statuses 0 to 3 each set their own color and text; any other status leaves both as
            // the holder's previous bind left them.
            switch (datas.get(position).getStatus()) {
                case 0:
                    /* 待付款*/
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.orangeF4));
                    holder.tv_state.setText(context.getResources().getString(R.string.wait_pay));
                    break;
                case 1:
                    /* 已付款*/
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.FF52AB55));
                    holder.tv_state.setText(context.getResources().getString(R.string.have_to_pay));
                    break;
                case 2:
                    /* 已取消*/
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.text_namal));
                    holder.tv_state.setText(context.getResources().getString(R.string.has_been_cancelled));
                    break;
                case 3:
                    /* 过期*/
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.text_namal));
                    holder.tv_state.setText(context.getResources().getString(R.string.expired));
                    break;
            }

            // The listener is rebuilt on each bind, so position refers to the row bound last into
            // this holder.
            myViewHoler.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a listener the click does nothing, not even the background tint.
                    if (mOnItemClickLitener != null) {
                        myViewHoler.itemView.setBackgroundColor(context.getResources().getColor(R.color.gray_bg));
                        // The whole list is passed, not a copy, so the receiver works on the same
                        // objects this adapter shows.
                        mOnItemClickLitener.onItemClick(view,
                                position,
                                datas.get(position).getStatus(),
                                datas);

                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (datas == null) {
            return 0;
        }
        return datas.size();
    }

    /**
     * Static, so it holds no reference to the adapter; ButterKnife fills its annotated fields in
     * the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pack_state)
        TextView tv_pack_state;
        @BindView(R.id.tv_packs_num)
        TextView tv_packs_num;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_money)
        TextView tv_money;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
