/*
 * Shows reconciliation summaries in a RecyclerView, one row per ResponseListBeanX, and opens
 * ReconciliationDetialActivity with the bean of the tapped row. The constructor and updateChange
 * keep the caller's list object itself, and addLoadMore appends to whatever list is held at that
 * moment. Every change ends with notifyDataSetChanged, which redraws all rows. A null list shows
 * zero rows.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnero.merchant.R;
import com.belnero.merchant.model.ReconciliationBean.ResponseListBeanX;
import com.belnero.merchant.ui.home.ReconciliationDetialActivity;

import java.util.List;

public class ReconciliationAdapter extends RecyclerView.Adapter<ReconciliationAdapter.ViewHolder> {

    LayoutInflater mInflater;
    /**
     * Rows to show; may be null, which getItemCount reports as an empty list.
     */
    List<ResponseListBeanX> datas;

    private OnItemClickLitener mOnItemClickLitener;

    private Context context;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Appends to the held list in place, so it also changes the list the caller passed in, then
     * redraws every row. The held list must be non-null here, since addAll is called on it
     * directly.
     */
    public void addLoadMore(List<ResponseListBeanX> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public ReconciliationAdapter(Context context, List<ResponseListBeanX> datas) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        // Both branches end with the field equal to the argument, so a null list stays null and
        // shows as zero rows.
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = null;
        }
    }

    /**
     * Replaces the list outright; a later addLoadMore appends to this new list, not the old one.
     */
    public void updateChange(List<ResponseListBeanX> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView; the parent only supplies
        // layout parameters.
        View view = mInflater.inflate(R.layout.item_reconciliation_list,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final ResponseListBeanX bean = datas.get(position);
        if (bean != null){
            // Drops the first five characters of the time text and turns each '-' into '/', so
            // 'abcde12-34' shows as '12/34'. A time shorter than five characters makes substring
            // throw.
            holder.timeValue.setText(bean.getTime().substring(5).replace("-", "/"));
            // Appending an empty string turns the getter's value into text before setText sees it.
            holder.itemAmountValue.setText(bean.getAmount()+"");
            holder.itemRealityValue.setText(bean.getReality()+"");
            holder.itemUserNumValue.setText(bean.getUser_num()+"");
        }
        // Set even when bean is null. At tap time it reads datas again with the position captured
        // at bind time and sends that element as the "reconciliationBean" extra.
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReconciliationDetialActivity.class);
                intent.putExtra("reconciliationBean", datas.get(position));
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        if (datas == null) {
            return 0;
        }
        return datas.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the row position, so it changes whenever rows shift.
        return position;
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields through
     * ReconciliationAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_value)
        TextView timeValue;
        @BindView(R.id.dz_dividing_line)
        View dzDividingLine;
        @BindView(R.id.item_amount_label)
        TextView itemAmountLabel;
        @BindView(R.id.item_amount_value)
        TextView itemAmountValue;
        @BindView(R.id.item_reality_label)
        TextView itemRealityLabel;
        @BindView(R.id.item_reality_value)
        TextView itemRealityValue;
        @BindView(R.id.item_user_num_label)
        TextView itemUserNumLabel;
        @BindView(R.id.item_user_num_value)
        TextView itemUserNumValue;
        @BindView(R.id.rl_item)
        ConstraintLayout rlItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Callback type accepted by setOnItemClickLitener, taking a row position and a view.
     */
    public interface OnItemClickLitener {
        void onItemClick(int position, View view);
    }


}
