/*
 * Shows a chosen set of coupons to hand out, one row each. A row's style is picked by coupon
 * category, and it shows the coupon name and a count the user can raise or lower. The count lives
 * in each SelecteDistribute item, so the plus and minus buttons change the data and then refresh
 * all rows to redraw the number. The delete button removes the row's item and hands the remaining
 * list to the listener from setOnItemClickLitener. The list may be null after construction or
 * updateChange; getItemCount and onBindViewHolder treat that as empty, and addItemChange creates a
 * new list when needed.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.SelecteDistribute;

import java.util.ArrayList;
import java.util.List;

public class DistributeAdapter extends RecyclerView.Adapter<DistributeAdapter.ViewHolder> {
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * This list is public and shared with callers. updateChange and the two-argument constructor
     * store the caller's list itself, so both sides see the count changes and deletions made here.
     */
    public List<SelecteDistribute> datas = new ArrayList<>();
    private Context context;
    LayoutInflater mInflater;

    public DistributeAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list, or null, in place of the empty default list.
     */
    public DistributeAdapter(Context context, List<SelecteDistribute> datas) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = null;
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    /**
     * A null argument leaves datas null rather than empty, and getItemCount then reports zero
     * rows.
     */
    public void updateChange(List<SelecteDistribute> datas) {
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = null;
        }
        notifyDataSetChanged();
    }

    /**
     * Starts a new list when datas is null, so appending still works after updateChange(null). A
     * null argument adds nothing but still refreshes.
     */
    public void addItemChange(List<SelecteDistribute> datas) {
        if (datas != null) {
            if (this.datas == null) {
                this.datas = new ArrayList<>();
            }
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_coupons, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Stops before any get call when the list is null or empty.
        if (datas == null || datas.size() <= 0) {
            return;
        }
        // Categories 1 to 6 each set a background, a type picture, an icon and a label. Other
        // values set none of them.
        int ticket_type = datas.get(position).getTicket_category();
        switch (ticket_type) {
            case 1:
                holder.rlVouchers.setBackground(context.getResources().getDrawable(R.drawable.bg_packs_radius_yellow));
                holder.juan_type_img.setImageDrawable(context.getResources().getDrawable(R.mipmap.yelloe_vouchers_pic));
                holder.img_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.vouchers));
                holder.tvMerchantName.setText(context.getResources().getString(R.string.vouchers));
                break;
            case 2:
                holder.rlVouchers.setBackground(context.getResources().getDrawable(R.drawable.bg_packs_radius_org));
                holder.juan_type_img.setImageDrawable(context.getResources().getDrawable(R.mipmap.vouchers_p_pic));
                holder.img_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                holder.tvMerchantName.setText(context.getResources().getString(R.string.packs));
                break;
            case 3:
                holder.rlVouchers.setBackground(context.getResources().getDrawable(R.drawable.bg_packs_radius_blue));
                holder.juan_type_img.setImageDrawable(context.getResources().getDrawable(R.mipmap.blue_vouchers_pic));
                holder.img_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.full_reduction));
                holder.tvMerchantName.setText(context.getResources().getString(R.string.full_jian));
                break;
            case 4:
                holder.rlVouchers.setBackground(context.getResources().getDrawable(R.drawable.bg_packs_radius_red));
                holder.juan_type_img.setImageDrawable(context.getResources().getDrawable(R.mipmap.origin_vouchers_pic));
                holder.img_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.sale_little));
                holder.tvMerchantName.setText(context.getResources().getString(R.string.zhekou));
                break;
            case 5:
                holder.rlVouchers.setBackground(context.getResources().getDrawable(R.drawable.bg_packs_radius_green));
                holder.juan_type_img.setImageDrawable(context.getResources().getDrawable(R.mipmap.green_new_person));
                holder.img_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.new_icon));
                holder.tvMerchantName.setText(context.getResources().getString(R.string.new_person));
                break;
            case 6:
                holder.rlVouchers.setBackground(context.getResources().getDrawable(R.drawable.bg_packs_radius_green80));
                holder.juan_type_img.setImageDrawable(context.getResources().getDrawable(R.mipmap.free_che));
                holder.img_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.free_little));
                holder.tvMerchantName.setText(context.getResources().getString(R.string.mian_dan));
                break;
        }

        // The row's corner picture follows the logged-in merchant: type 2 gets the entertainment
        // image, and every other type gets the food image. This needs the login data in
        // MyApplication to be loaded, down to the user.
        if (MyApplication.getLoginEntit().getJsonObject().getUser().getMerchant_type() == 2) {
            holder.imgType.setImageDrawable(context.getResources().getDrawable(R.mipmap.entertainment_write_bg));
        } else {
            holder.imgType.setImageDrawable(context.getResources().getDrawable(R.mipmap.food_white_bg_pic));
        }
        holder.tvVouchersName.setText(datas.get(position).getTicket_name());
        // Appending an empty string turns the int count into text, so 3 becomes "3".
        holder.edtZk.setText(datas.get(position).getSum() + "");
        holder.imgVoucherDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrements only while the count is 2 or more, so the count never drops below 1.
                // A count of 2 goes to 1, and a count of 1 stays 1.
                if (datas.get(position).getSum() >= 2) {
                    datas.get(position).setSum(datas.get(position).getSum() - 1);
                }
                // The full refresh rebinds every row, which also renews the position each listener
                // has captured.
                notifyDataSetChanged();
            }
        });
        holder.imgVoucherAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper bound: each click adds one to the stored count.
                datas.get(position).setSum(datas.get(position).getSum() + 1);
                notifyDataSetChanged();
            }
        });
        holder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the item at the captured position the way List.remove(Object) does, by
                // equality. It then passes the shortened list to the listener before refreshing,
                // and the refresh rebinds every row so the captured positions match the list
                // again.
                datas.remove(datas.get(position));
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(datas);
                }
                notifyDataSetChanged();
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
        // The id equals the row position.
        return position;
    }

    /**
     * ButterKnife.bind fills these fields through the matching view binding class, and they stay
     * null until that call.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_type)
        ImageView imgType;
        @BindView(R.id.img_icon)
        ImageView img_icon;
        @BindView(R.id.juan_type_img)
        ImageView juan_type_img;
        @BindView(R.id.tv_vouchers_name)
        TextView tvVouchersName;
        @BindView(R.id.tv_merchant_name)
        TextView tvMerchantName;
        @BindView(R.id.rl_vouchers)
        RelativeLayout rlVouchers;
        @BindView(R.id.nuo_m)
        TextView nuoM;
        @BindView(R.id.img_voucher_down)
        ImageView imgVoucherDown;
        @BindView(R.id.edt_zk)
        EditText edtZk;
        @BindView(R.id.img_voucher_add)
        ImageView imgVoucherAdd;
        @BindView(R.id.delete_img)
        ImageView deleteImg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickLitener {
        /**
         * Called after a deletion with the adapter's own list, which no longer holds the removed
         * item.
         */
        void onItemClick(List<SelecteDistribute> datas);
    }
}
