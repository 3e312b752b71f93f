/*
 * Shows a list of offer types as rows, each with an icon, a tinted background, a title and a text.
 * A caller fills the list through updateChange or addItemChange, and both of them refresh every
 * row. onBindViewHolder then picks the icon and background from each item's ticket type and hooks
 * a row click to the listener set by setOnItemClickLitener. The Context passed to the constructor
 * is used both to inflate rows and to load drawables.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnero.merchant.R;
import com.belnero.merchant.model.ShopOpenBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动配置适配器
 */
public class ConfigCopAdapter extends RecyclerView.Adapter<ConfigCopAdapter.MyHolder> {

      private BackUpCallBack callBack;
      /**
       * This list is public and is read by getItemCount and onBindViewHolder. updateChange stores
       * the caller's list itself, not a copy, so the adapter and the caller share one list.
       */
      public List<ShopOpenBean> datas = new ArrayList<>();

    public ConfigCopAdapter(Context context) {
        this.context = context;
    }

    public interface BackUpCallBack {
        void callbackPop(ShopOpenBean bean);
    }

    /**
     * A null argument becomes a new empty list, so after this call datas is never null and
     * addItemChange can append to it.
     */
    public void updateChange(List<ShopOpenBean> datas) {
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = new ArrayList<>();
        }
        notifyDataSetChanged();
    }
    /**
     * Appends to the current list, which may be a list the caller handed to updateChange. A null
     * argument adds nothing but still refreshes all rows.
     */
    public void addItemChange(List<ShopOpenBean> datas) {
        if (datas != null) {
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    private OnItemClickLitener mOnItemClickLitener;
    private Context context;

    public interface OnItemClickLitener {
        void onItemClick(int pos, View view,int ticket_type);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the RecyclerView adds the row itself
        // while the parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_config_coup_item, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        final ShopOpenBean info = datas.get(position);
        // Ticket types 1 to 6 each pick a matching icon and dot background. Any other value
        // matches no case and sets neither view.
        switch (info.getTicket_type()){
            case 1:
                holder.img_logo.setImageDrawable(context.getResources().getDrawable(R.mipmap.vouchers));
                holder.ll_img.setBackground(context.getResources().getDrawable(R.drawable.voucher_dot));
                break;
            case 2:
                holder.img_logo.setImageDrawable(context.getResources().getDrawable(R.mipmap.package_icon));
                holder.ll_img.setBackground(context.getResources().getDrawable(R.drawable.packs_dot));
                break;
            case 3:
                holder.img_logo.setImageDrawable(context.getResources().getDrawable(R.mipmap.full_reduction));
                holder.ll_img.setBackground(context.getResources().getDrawable(R.drawable.full_cut_dot));
                break;
            case 4:
                holder.img_logo.setImageDrawable(context.getResources().getDrawable(R.mipmap.sale_create));
                holder.ll_img.setBackground(context.getResources().getDrawable(R.drawable.discoun_dot));
                break;
            case 5:
                holder.img_logo.setImageDrawable(context.getResources().getDrawable(R.mipmap.new_icon));
                holder.ll_img.setBackground(context.getResources().getDrawable(R.drawable.new_dot));
                break;
            case 6:
                holder.img_logo.setImageDrawable(context.getResources().getDrawable(R.mipmap.free_ch));
                holder.ll_img.setBackground(context.getResources().getDrawable(R.drawable.free_dot));
                break;

        }
        holder.tv_content.setText(info.getContent());
        holder.tv_title.setText(info.getTitle());
        // The listener captures the position and the item at bind time. For an item of type 3 in
        // row 2, a click calls onItemClick(2, the row view, 3).
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  mOnItemClickLitener.onItemClick(position,v,info.getTicket_type());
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
        // The id is just the row position, so row 4 reports id 4.
        return position;
    }

    /**
     * Looks up its four views once per inflated row, so binding does not search the view tree
     * again.
     */
    public class  MyHolder extends  RecyclerView.ViewHolder{
        private TextView tv_content;
        private TextView tv_title;
        private LinearLayout ll_img;
        private ImageView img_logo;
        public MyHolder(@NonNull View view) {
            super(view);
            tv_content = view.findViewById(R.id.tv_content);
            tv_title = view.findViewById(R.id.tv_title);
            img_logo=view.findViewById(R.id.img_logo);
            ll_img=view.findViewById(R.id.ll_img);
        }
    }
}
