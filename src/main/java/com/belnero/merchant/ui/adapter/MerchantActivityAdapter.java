/*
 * Lists merchant activities. Each row shows the name, introduction, rules, date range, publisher
 * with creation time, a status label and an image grid driven by ImageAdapter. Tapping a row opens
 * AddMerchantActivity with that row's MerchantActivityInfo. Tapping delete hands the position and
 * id to the BackUpCallBack given at construction. When the type string equals "details", rows
 * become read-only. updateChange replaces datas and addItemChange appends to it; each ends in a
 * full redraw.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnero.merchant.R;
import com.belnero.merchant.model.MerchantActivityInfo;
import com.belnero.merchant.ui.home.AddMerchantActivity;
import com.belnero.merchant.utils.DateUtils;
import com.belnero.merchant.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class MerchantActivityAdapter extends RecyclerView.Adapter<MerchantActivityAdapter.MyHolder> {

    private Context context;
    /**
     * Becomes null after updateChange(null). addItemChange then starts a new list before adding.
     */
    public List<MerchantActivityInfo> datas = new ArrayList<>();
    /**
     * Receives delete taps. The callback, not this adapter, decides what happens to the row and to
     * datas.
     */
    BackUpCallBack callbackPop;
    /**
     * Compared with "details" on each bind, so it must not be null, or onBindViewHolder throws
     * NullPointerException.
     */
    private String type;

    public interface BackUpCallBack {
        void callbackPop(int position, long id);
    }

    public MerchantActivityAdapter(Context context, BackUpCallBack callbackPop, String type) {
        this.context = context;
        this.callbackPop = callbackPop;
        this.type = type;
    }

    public void updateChange(List<MerchantActivityInfo> list) {
        if (list != null) {
            this.datas = list;
        } else {
            this.datas = null;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends into datas, which may be the caller's own list from updateChange, so that list grows
     * too. A null list only redraws.
     */
    public void addItemChange(List<MerchantActivityInfo> list) {
        if (list != null) {
            if (datas == null) {
                datas = new ArrayList<>();
            }
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_activity_detail, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, int position) {
        final MerchantActivityInfo info = datas.get(position);
        // Details mode hides the delete area and disables the row, so the row's click listener
        // does not fire. Other type values do not touch either view.
        if (type.equals("details")) {
            holder.ly_delete.setVisibility(View.GONE);
            holder.ly_item.setEnabled(false);
        }
        holder.tv_name.setText(info.getName_chinese());
        holder.tv_introduce.setText(info.getIntroduce_chinese());
        holder.tv_rules.setText(info.getRule_chinese());
        // Start and end times go through dateToTimeS and then the short-year format, joined by a
        // hyphen after the date label.
        holder.tv_date.setText("活动日期： " + DateUtils.timeStampToString(DateUtils.dateToTimeS(info.getStart_time()), DateUtils.DATE_TO_STRING_SHORT_YEAR) + "-" +
                DateUtils.timeStampToString(DateUtils.dateToTimeS(info.getEnd_time()), DateUtils.DATE_TO_STRING_SHORT_YEAR));
        // create_time is a string parsed with Long.parseLong, so a non-numeric value throws
        // NumberFormatException during binding.
        holder.tv_user_name.setText("发布  " + info.getMerchant_user_name() + " " + DateUtils.timeStampToString(Long.parseLong(info.getCreate_time()), DateUtils.DATE_TO_STRING_ALL));
        // time_status 1, 2 and 3 choose the not-started, in-progress and ended labels. Other
        // values set no text.
        if (info.getTime_status() == 1) {
            holder.tv_state.setText("活动状态： 未开始");
        } else if (info.getTime_status() == 2) {
            holder.tv_state.setText("活动状态： 活动中");
        } else if (info.getTime_status() == 3) {
            holder.tv_state.setText("活动状态： 已结束");
        }

        // One image gets one column, matching ImageAdapter's 180 dp single cell. Two or more get
        // three columns of 90 dp high cells. With no images the grid's adapter is cleared, so a
        // recycled row shows no earlier pictures.
        if (info.getImage() != null && info.getImage().size() > 0) {
            if (info.getImage().size() == 1) {
                holder.recycle_pic.setNumColumns(1);
            } else {
                holder.recycle_pic.setNumColumns(3);
            }
            // A new ImageAdapter is made on every bind and holds info's image list directly.
            ImageAdapter imageAdapter = new ImageAdapter(context, info.getImage());
            holder.recycle_pic.setAdapter(imageAdapter);
            imageAdapter.notifyDataSetChanged();
        } else {
            holder.recycle_pic.setAdapter(null);
        }

        holder.ly_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddMerchantActivity.class);
                // The whole MerchantActivityInfo goes in the "info" extra for AddMerchantActivity
                // to read.
                intent.putExtra("info", info);
                context.startActivity(intent);
            }
        });

        holder.ly_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, together with info's id, to the
                // callback.
                callbackPop.callbackPop(position, info.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_introduce;
        private TextView tv_rules;
        private TextView tv_date;
        private TextView tv_user_name;
        private MyGridView recycle_pic;
        private TextView tv_state;
        private LinearLayout ly_item;
        private LinearLayout ly_delete;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_introduce = itemView.findViewById(R.id.tv_introduce);
            tv_rules = itemView.findViewById(R.id.tv_rules);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            recycle_pic = itemView.findViewById(R.id.recycle_pic);
            tv_state = itemView.findViewById(R.id.tv_state);
            ly_item = itemView.findViewById(R.id.ly_item);
            ly_delete = itemView.findViewById(R.id.ly_delete);

        }
    }

    /**
     * Returns the position as the id, so a row's id changes whenever rows shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


}
