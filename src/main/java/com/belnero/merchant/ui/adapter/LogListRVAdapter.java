/*
 * Shows log entries in a RecyclerView. Each row gives the time, the user with account, whether an
 * amount was added or reduced, that amount, the amount left, and a reason chosen by ticket type.
 * updateChange swaps in a caller's list and addItemChange appends to the current one; both end in
 * a full redraw. ViewHolder fields are filled through ButterKnife when each holder is created.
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
import com.belnero.merchant.model.LogBean;
import com.belnero.merchant.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class LogListRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private LayoutInflater mInflater;

    /**
     * Public, and can be null after updateChange(null) or the two-argument constructor.
     * getItemCount and onBindViewHolder both check for null before use.
     */
    public List<LogBean.ListBean> datas = new ArrayList<>();

    /**
     * Starts with an empty list, unlike the two-argument constructor, which can leave datas null.
     */
    public LogListRVAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Null data leaves datas null, which shows as zero rows. addItemChange starts a new list when
     * datas is null.
     */
    public LogListRVAdapter(Context context, List<LogBean.ListBean> data) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        if (data != null) {
            this.datas = data;
        } else {
            this.datas = null;
        }

    }

    public interface OnItemClickLitener {
        void onItemClick(int position, View view);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Appends to the current list. If datas came from updateChange or the constructor, the
     * caller's own list grows too. A null list only triggers a redraw.
     */
    public void addItemChange(List<LogBean.ListBean> list) {
        if (list != null) {
            if (datas == null) {
                datas = new ArrayList<>();
            }
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself, so later changes to that list appear on the next bind. Null
     * empties the view; a later addItemChange starts a new list.
     */
    public void updateChange(List<LogBean.ListBean> list) {
        if (list != null) {
            this.datas = list;
        } else {
            this.datas = null;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.log_rv_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only returns this ViewHolder type, so the check passes for every
        // holder made here.
        if (holder instanceof ViewHolder) {
            // position stays below datas.size() because getItemCount reports that same size.
            if (datas != null && datas.size() > 0) {
                ((ViewHolder) holder).tvTime.setText(DateUtils.timeStampToString(datas.get(position).getCreate_time(), DateUtils.DATE_TO_STRING_ALL));
                ((ViewHolder) holder).tvName.setText(datas.get(position).getUser_name() + "(" + datas.get(position).getAccount() + ") ");

                // add_type 0 shows the added text and any other value shows the reduced text.
                // tvWhyType gets the same why_add string in both branches.
                if (datas.get(position).getAdd_type() == 0) {
                    ((ViewHolder) holder).tvWhyType.setText(context.getResources().getString(R.string.why_add));
                    ((ViewHolder) holder).tvAddType.setText(context.getResources().getString(R.string.add_ed));
                } else {
                    ((ViewHolder) holder).tvWhyType.setText(context.getResources().getString(R.string.why_add));
                    ((ViewHolder) holder).tvAddType.setText(context.getResources().getString(R.string.to_reduce));
                }
                ((ViewHolder) holder).tvAddNum.setText(" " + datas.get(position).getTicket_num() + " ");
                ((ViewHolder) holder).tvOnlyNum.setText(" " + datas.get(position).getLeft_num() + " ");
                // ticket_type values 0 to 4 pick log_type_0 to log_type_4 for tvWhy. Any other
                // value sets no text on tvWhy.
                switch (datas.get(position).getTicket_type()) {
                    case 0:
                        ((ViewHolder) holder).tvWhy.setText(context.getResources().getString(R.string.log_type_0));
                        break;
                    case 1:
                        ((ViewHolder) holder).tvWhy.setText(context.getResources().getString(R.string.log_type_1));
                        break;
                    case 2:
                        ((ViewHolder) holder).tvWhy.setText(context.getResources().getString(R.string.log_type_2));
                        break;
                    case 3:
                        ((ViewHolder) holder).tvWhy.setText(context.getResources().getString(R.string.log_type_3));
                        break;
                    case 4:
                        ((ViewHolder) holder).tvWhy.setText(context.getResources().getString(R.string.log_type_4));
                        break;
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * tvPage, tvOnly and tvOnlyPage are bound, but onBindViewHolder never writes them, so they
     * keep what log_rv_item gives them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_add_type)
        TextView tvAddType;
        @BindView(R.id.tv_add_num)
        TextView tvAddNum;
        @BindView(R.id.tv_page)
        TextView tvPage;
        @BindView(R.id.tv_only)
        TextView tvOnly;
        @BindView(R.id.tv_only_num)
        TextView tvOnlyNum;
        @BindView(R.id.tv_only_page)
        TextView tvOnlyPage;
        @BindView(R.id.tv_why)
        TextView tvWhy;
        @BindView(R.id.tv_why_type)
        TextView tvWhyType;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through LogListRVAdapter$ViewHolder_ViewBinding. The
            // returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }

}
