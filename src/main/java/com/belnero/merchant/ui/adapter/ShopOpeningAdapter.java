/*
 * Lists shop-opening options as selectable cards, with the choice keyed by phunited. The held list
 * of ShopOpenBean is both the data and the selection state: each bean's choice flag decides the
 * orange or grey card background and whether the choice marker shows. A tap sets the flag on every
 * bean whose phunited equals the tapped one and clears it on the rest. It then tells the
 * BackUpCallBack which bean was picked and rebinds all rows so the new state is drawn.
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

import com.belnero.merchant.R;
import com.belnero.merchant.model.ShopOpenBean;

import java.util.ArrayList;
import java.util.List;

public class ShopOpeningAdapter extends RecyclerView.Adapter<ShopOpeningAdapter.MyHolder> {

    private Context context;
    public List<ShopOpenBean> datas = new ArrayList<>();
    /**
     * Receives the tapped bean on every card click and is called without a null check, so the
     * constructor must be given one.
     */
    private ShopOpeningAdapter.BackUpCallBack callBack;

    public ShopOpeningAdapter(Context context, ShopOpeningAdapter.BackUpCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    public void updateChange(List<ShopOpenBean> datas) {
        if (datas != null) {
            // Keeps the caller's list itself, not a copy, so changes the caller makes to that list
            // show up on the next rebind; null gives zero rows.
            this.datas = datas;
        } else {
            this.datas = null;
        }
        notifyDataSetChanged();
    }

    public void addItemChange(List<ShopOpenBean> datas) {
        if (datas != null) {
            // Appends into the held list in place, so the caller's list grows too; passing null
            // only triggers a rebind.
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ShopOpeningAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_shop_opening_item, parent, false);
        return new ShopOpeningAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ShopOpeningAdapter.MyHolder holder, final int position) {
        final ShopOpenBean info= datas.get(position);
        holder.tv_content.setText(info.getContent());
        holder.tv_title.setText(info.getTitle());
        // Both branches set the background and the marker visibility, because a recycled holder
        // still carries the look of the row it showed before.
        if (info.isChoice()) {
            holder.rl_itme.setBackgroundResource(R.drawable.shape_shop_open_orange);
            holder.rl_itme1_choice.setVisibility(View.VISIBLE);
        } else {
            holder.rl_itme.setBackgroundResource(R.drawable.shape_shop_open_grey);
            holder.rl_itme1_choice.setVisibility(View.GONE);
        }
        holder.rl_itme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single choice: only the clicked entry stays selected
                for (int i = 0; i < datas.size(); i++) {
                    // Matching is by phunited, not by position. For example, with beans A, B and C
                    // and a tap on B, every bean whose phunited equals B's ends up chosen, so two
                    // beans that share a phunited would both be marked.
                    if (info.getPhunited().equals(datas.get(i).getPhunited())) {
                        datas.get(i).setChoice(true);
                    }else{
                        datas.get(i).setChoice(false);
                    }
                }
                // The callback runs after the flags are updated but before the rebind, so it sees
                // the list already in its new selection state.
                callBack.callbackPop(info);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface BackUpCallBack {
        void callbackPop(ShopOpenBean info);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_content;
        private TextView tv_title;
        private RelativeLayout rl_itme;
        private TextView rl_itme1_choice;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            rl_itme = (RelativeLayout) itemView.findViewById(R.id.rl_itme);
            rl_itme1_choice = (TextView) itemView.findViewById(R.id.rl_itme1_choice);
        }
    }

}
