/*
 * Lists merchant notices, with each row showing a message text and its creation time as a
 * formatted date. The list comes from the constructor, updateChange or addLoadMore, and every
 * change refreshes all rows. A null list simply yields zero rows. Row views are inflated from the
 * layout item_shop_notices and bound to the holder by ButterKnife.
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
import com.belnero.merchant.model.MerchantActivityInfo;
import com.belnero.merchant.utils.DateUtils;

import java.util.List;

public class DetailNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickLitener mOnItemClickLitener;
    private Context context;
    List<MerchantActivityInfo> datas;
     LayoutInflater  mInflater;
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public DetailNoticeAdapter(Context context, List<MerchantActivityInfo> datas) {
         this.context = context;
      this.  mInflater = LayoutInflater.from(context);
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = null;
        }
    }

    /**
     * Stores the given list as is, including null, which getItemCount then reports as zero rows.
     */
    public void updateChange(List<MerchantActivityInfo> datas) {

        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_shop_notices, parent, false);
        return new MyViewHoler(view);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof MyViewHoler){
            MerchantActivityInfo info = datas.get(position);
            MyViewHoler holer = (MyViewHoler) holder;
            holer.tvTitle.setText(info.getChinese_message());
            // create_time must hold a decimal number that Long.parseLong accepts, or binding
            // throws NumberFormatException. The parsed value goes to DateUtils together with the
            // full date pattern.
            holer.tv_date.setText(DateUtils.timeStampToString(Long.parseLong(info.getCreate_time()), DateUtils.DATE_TO_STRING_ALL));
        }
    }
    @Override
    public int getItemCount() {
        if (datas == null) {
            return 0;
        }
        return datas.size();
    }
    static  class  MyViewHoler extends  RecyclerView.ViewHolder{
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tv_date;
        MyViewHoler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Appends into the list held now, which is the same object the caller passed in earlier, then
     * refreshes every row.
     */
    public void addLoadMore(List<MerchantActivityInfo> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public interface OnItemClickLitener {
        void onItemClick();
    }

}
