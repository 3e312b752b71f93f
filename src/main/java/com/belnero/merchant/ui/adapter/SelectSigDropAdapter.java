/*
 * Shows a drop-down list of SelectEntity values, drawing the entry whose sel flag is set in the
 * highlight color and the others in the default dark color. Data enters through the constructor or
 * updateChange. A row click passes the row view and the bound position to the listener, which must
 * be set before rows are clicked because it is called without a null check.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnero.merchant.R;
import com.belnero.merchant.model.SelectEntity;

import java.util.List;

public class SelectSigDropAdapter extends RecyclerView.Adapter<SelectSigDropAdapter.MyHolder> {
    private Context context;
    private List<SelectEntity> datas;
    private OnItemChileClickListener mListener;

    public void setOnItemClickListener(OnItemChileClickListener listener) {
        this.mListener = listener;
    }

    public SelectSigDropAdapter(Context context, List<SelectEntity> datas) {
        this.context = context;
        if (datas != null) {
            this.datas = datas;
        }
    }

    /**
     * A null list makes getItemCount return 0, so no row is bound.
     */
    public void updateChange(List<SelectEntity> datas) {
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = null;
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_pop_drop_select_i, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // Both branches set the color, so a reused holder never keeps the previous row's
        // highlight.
        if (datas.get(position).isSel()) {
            holder.tvContent.setTextColor(Color.parseColor("#FFDFA112"));
        } else {
            holder.tvContent.setTextColor(Color.parseColor("#FF1C1C1C"));
        }
        holder.tvContent.setText(datas.get(position).getValue() + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    /**
     * Returning the position as view type gives each row its own type, so RecyclerView reuses a
     * holder only for the position it was created for and inflates one per distinct position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        ImageView imageSel;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            imageSel = (ImageView) itemView.findViewById(R.id.img_sel);
            tvContent = (TextView) itemView.findViewById(R.id.tv_item);
        }
    }

    public interface OnItemChileClickListener {
        void onItemClick(View view, int postion);
    }
}
