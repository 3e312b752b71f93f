/*
 * Lists expiry-period choices as tappable text rows and passes the chosen one to a listener. Each
 * row shows an entry's key; tapping it sends the row position, the view, and the entry's value and
 * key to the listener set with setOnItemClickLitener.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnero.merchant.R;
import com.belnero.merchant.model.PackSelectBean;

import java.util.List;

public class UsefulLifeRvAdapter extends RecyclerView.Adapter<UsefulLifeRvAdapter.MyHolder>{
    private Context context;
    private List<PackSelectBean.ExpireSelectsBean> datas;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * A null list leaves datas unset, and getItemCount then reports zero rows.
     */
    public UsefulLifeRvAdapter(Context context,List<PackSelectBean.ExpireSelectsBean> datas) {
        this.context = context;
        if (datas != null) {
            this.datas = datas;
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.rv_useful_life_item,parent,false);
        MyHolder myHolder=new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // The key is both the text shown and the expire_day_show argument, while the value goes
        // out as expire_day. The position in the click handler is the one captured when this row
        // was bound.
        holder.tv_time.setText(datas.get(position).getKey());
        holder.tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onItemClick(position,v,datas.get(position).getValue(),datas.get(position).getKey());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps onBindViewHolder from ever being called with no data.
        return datas!=null?datas.size():0;
    }

    public interface OnItemClickLitener {
        void onItemClick(int position, View view, String expire_day, String expire_day_show);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        /**
         * The text view is looked up once per holder and reused each time the holder is rebound.
         */
        TextView tv_time;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_time=itemView.findViewById(R.id.tv_time);
        }
    }
}
