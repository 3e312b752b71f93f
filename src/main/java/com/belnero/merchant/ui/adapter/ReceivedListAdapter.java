/*
 * Lists ReceivedBean records, one item_receives row each, showing the user name, ticket count, how
 * the ticket was received and when. The list in datas starts empty; updateChange swaps it and
 * addItemChange extends it, and both redraw every row. A row shows the daodian string plus the
 * bean name on a new line when a name is present, and the pingtai string otherwise. The timestamp
 * is formatted through DateUtils, with its space replaced by a line break.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnero.merchant.R;
import com.belnero.merchant.model.ReceivedBean;
import com.belnero.merchant.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ReceivedListAdapter extends RecyclerView.Adapter<ReceivedListAdapter.ViewHolder> {

    private Context context;
    LayoutInflater mInflater;
    /**
     * Starts as an empty list, but the two-argument constructor and updateChange can set it to
     * null.
     */
    public List<ReceivedBean> datas = new ArrayList<>();

    private ReceivedListAdapter.OnItemClickLitener mOnItemClickLitener;

    public ReceivedListAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * A null list is stored as null rather than as an empty list.
     */
    public ReceivedListAdapter(Context context, List<ReceivedBean> datas) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = null;
        }
    }

    public void updateChange(List<ReceivedBean> datas) {
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = null;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends in place, so datas must be non-null whenever the page is non-null. A null page only
     * triggers the redraw.
     */
    public void addItemChange(List<ReceivedBean> datas) {
        if (datas != null) {
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReceivedListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_receives, parent, false);
        return new ReceivedListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ReceivedListAdapter.ViewHolder holder, final int position) {
        // Skips filling when the list is null or empty.
        if (datas != null && datas.size() > 0) {
            holder.userIdTv.setText(datas.get(position).getUser_name());
            // The empty-string concatenation makes setText take the count as text.
            holder.tvReceiveSumTv.setText(datas.get(position).getTicket_num()+"");
            // TextUtils.isEmpty treats null and "" alike, so both fall back to the pingtai label.
            if(!TextUtils.isEmpty(datas.get(position).getName())){
                holder.receiveTypeTv.setText(context.getResources().getString(R.string.daodian) +"\n"+ datas.get(position).getName());
            }else{
                holder.receiveTypeTv.setText(context.getResources().getString(R.string.pingtai));
            }
            // create_time must be a string of decimal digits; Long.parseLong throws on anything
            // else, null included. Replacing the space in the formatted result with a newline puts
            // the date and the time on two lines.
            holder.tvReceiveTimeTv.setText(DateUtils.timeStampToString(Long.parseLong(datas.get(position).getCreate_time()), DateUtils.DATE_TO_STRING_ALL).replace(" ","\n"));
        }


    }

    @Override
    public int getItemCount() {
        if (datas == null) {
            return 0;
        }
        return datas.size();
    }

    /**
     * The position serves as the item id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_id_tv)
        TextView userIdTv;
        @BindView(R.id.tv_receive_time_tv)
        TextView tvReceiveTimeTv;
        @BindView(R.id.tv_receive_sum_tv)
        TextView tvReceiveSumTv;
        @BindView(R.id.receive_type_tv)
        TextView receiveTypeTv;
        @BindView(R.id.condition_tittle)
        LinearLayout conditionTittle;

        ViewHolder(View view) {
            super(view);
            // Must run before any bind, because onBindViewHolder reads these fields directly.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(int position, View view, int type);
    }

}
