/*
 * Shows a single-choice list of SelectEntity values: the selected entry has a highlight color and
 * a visible check image, and the last row has no divider. The selection lives in each entity's sel
 * flag and the adapter only reads it, so a caller changes the flags and passes the list to
 * updateChange to redraw. A row click reports the row view and position to the listener. That
 * listener has to be set before any click, since it is called without a null check.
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

public class SelectSigAdapter extends RecyclerView.Adapter<SelectSigAdapter.MyHolder> {
    private Context context;
    private List<SelectEntity> datas;
    private OnItemChileClickListener mListener;

    public void setOnItemClickListener(OnItemChileClickListener listener) {
        this.mListener = listener;
    }

    /**
     * A null list leaves datas null, which getItemCount treats as an empty list.
     */
    public SelectSigAdapter(Context context, List<SelectEntity> datas) {
        this.context = context;
        if (datas != null) {
            this.datas = datas;
        }
    }

    /**
     * The list is kept by reference, so later edits to it show after the next notify.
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_pop_select_i, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        // The divider is hidden on the last row and shown on every other row.
        if (position == datas.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        if (datas.get(position).isSel()) {
            holder.tvContent.setTextColor(Color.parseColor("#FFDFA112"));
            holder.imageSel.setVisibility(View.VISIBLE);
        } else {
            holder.tvContent.setTextColor(Color.parseColor("#FF1C1C1C"));
            holder.imageSel.setVisibility(View.GONE);
        }
        // Concatenation with an empty string turns the value into text whatever its type.
        holder.tvContent.setText(datas.get(position).getValue() + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time and is passed unchanged to the
                // listener.
                mListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        ImageView imageSel;
        View line;

        /**
         * Views are found once when the holder is created and then reused on each bind.
         */
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.line);
            imageSel = (ImageView) itemView.findViewById(R.id.img_sel);
            tvContent = (TextView) itemView.findViewById(R.id.tv_item);
        }
    }

    public interface OnItemChileClickListener {
        void onItemClick(View view, int postion);
    }
}
