/*
 * Shows ticket statistics in a RecyclerView, one row per StatisticsBean. Each row has a category
 * icon, the ticket name, and counts for gain, use and due. Tapping the gain count opens
 * ReceiveListActivity and tapping the use count opens UsedListActivity, each given the row's bean
 * and the time last passed to updateChange, and both slide in from the right. The list and the
 * time are set together by updateChange, and the context must be an Activity for those taps to
 * work.
 */
package com.belnero.merchant.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnero.merchant.R;
import com.belnero.merchant.model.StatisticsBean;
import com.belnero.merchant.ui.report.ReceiveListActivity;
import com.belnero.merchant.ui.report.UsedListActivity;
import com.belnero.merchant.utils.PageAnimationUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportTicketsAdapter extends RecyclerView.Adapter<ReportTicketsAdapter.ViewHolder> {

    LayoutInflater mInflater;
    /**
     * Rows to show; null counts as empty in getItemCount, and addLoadMore replaces a null list
     * with a new ArrayList before appending.
     */
    List<StatisticsBean> datas;

    private OnItemClickLitener mOnItemClickLitener;

    private Context context;
    /**
     * Time value passed to both detail activities; it stays null until updateChange is first
     * called.
     */
    private String time;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Creates an empty list first when none is held, so appending works even after a null list. An
     * existing list is changed in place, including one the caller still holds.
     */
    public void addLoadMore(List<StatisticsBean> datas) {
        if (this.datas == null) {
            this.datas = new ArrayList<>();
        }
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public ReportTicketsAdapter(Context context, List<StatisticsBean> datas) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = null;
        }
    }

    /**
     * Sets the list and the time together, so later taps forward the time that goes with these
     * rows.
     */
    public void updateChange(List<StatisticsBean> datas,String time) {
        this.datas = datas;
        this.time = time;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView; the parent only supplies
        // layout parameters.
        View view = mInflater.inflate(R.layout.item_report_list,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // If the list is null or empty, nothing is bound and the holder keeps its views and
        // listeners as they were.
        if (datas != null && datas.size() > 0 ){
            // Categories 1 to 6 each choose their own icon; any other value sets no icon, so the
            // view keeps whatever it already shows.
            switch (datas.get(position).getTicket_category()){
                case 1:
                    holder.couponsIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.vouchers_y));
                    break;
                case 2:
                    holder.couponsIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.package_o));
                    break;
                case 3:
                    holder.couponsIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.full_reduction_b));
                    break;
                case 4:
                    holder.couponsIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.sale_r));
                    break;
                case 5:
                    holder.couponsIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.new_g));
                    break;
                case 6:
                    holder.couponsIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.free_green));
                    break;
            }
            holder.couponsName.setText(datas.get(position).getTicket_name());
            // Appending an empty string turns each count into text before setText.
            holder.takesAll.setText(datas.get(position).getGain()+"");
            holder.usedAll.setText(datas.get(position).getUse()+"");
            holder.inviladAll.setText(datas.get(position).getDue()+"");

            //领取
            holder.takesAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time, and datas is read again when the tap
                    // happens, so the bean sent is whatever sits at that index then. time is read
                    // at tap time too.
                    ReceiveListActivity.startActivity(context,datas.get(position),null,time);
                    // The cast throws ClassCastException unless the adapter was built with an
                    // Activity context.
                    PageAnimationUtil.right_left((Activity) context);
                }
            });

            //使用
            holder.usedAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same pattern as the gain listener, but it opens the used list for this row's
                    // bean.
                    UsedListActivity.startActivity(context,datas.get(position),null,time);
                    PageAnimationUtil.right_left((Activity) context);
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

    @Override
    public long getItemId(int position) {
        // The id is simply the row position, so it changes whenever rows shift.
        return position;
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields through
     * ReportTicketsAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.division_line)
        View divisionLine;
        @BindView(R.id.coupons_icon)
        ImageView couponsIcon;
        @BindView(R.id.coupons_name)
        TextView couponsName;
        @BindView(R.id.takes_all)
        TextView takesAll;
        @BindView(R.id.used_all)
        TextView usedAll;
        @BindView(R.id.invilad_all)
        TextView inviladAll;
        @BindView(R.id.selecte_data)
        LinearLayout selecteData;
        @BindView(R.id.gold_card_title)
        LinearLayout goldCardTitle;
        @BindView(R.id.rl_item)
        LinearLayout rlItem;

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
