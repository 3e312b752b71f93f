/*
 * Lists the individual entries under one reconciliation item in a RecyclerView, one row per
 * ResponseListBean. Each row shows an avatar, the user name, receivable and received amounts, a
 * formatted creation time and a gold or silver card badge. The constructor and updateChange keep
 * the caller's list object, addLoadMore appends to it, and each change redraws every row. A null
 * list shows zero rows.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.ReconciliationBean.ResponseListBeanX.ResponseListBean;
import com.belnero.merchant.utils.DateUtils;
import com.belnero.merchant.utils.GlideUtils;

import java.util.List;

public class ReconciliationDetailAdapter extends RecyclerView.Adapter<ReconciliationDetailAdapter.ViewHolder> {

    LayoutInflater mInflater;
    /**
     * Rows to show; null counts as empty in getItemCount but not in addLoadMore.
     */
    List<ResponseListBean> datas;

    private OnItemClickLitener mOnItemClickLitener;

    private Context context;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Appends in place to the held list, which is also the caller's list, then redraws all rows.
     * The held list must be non-null, since addAll is called on it directly.
     */
    public void addLoadMore(List<ResponseListBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public ReconciliationDetailAdapter(Context context, List<ResponseListBean> datas) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = null;
        }
    }

    /**
     * Swaps in a new list wholesale; later appends go to this new list.
     */
    public void updateChange(List<ResponseListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // False for attachToRoot: the RecyclerView attaches the row, and the parent only supplies
        // layout parameters.
        View view = mInflater.inflate(R.layout.item_reconciliation_detail,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ResponseListBean bean = datas.get(position);
        if (bean != null){
            // The image comes from the logged-in account through MyApplication, not from bean, so
            // every row shows the same picture. Any null along that getter chain throws here.
            GlideUtils.loadImageViewCircularWithBorder(context,MyApplication.getLoginEntit().getJsonObject().getUser().getAvatar(),holder.headIcon,20);
            holder.userName.setText(bean.getUser_name());
            // Appending an empty string makes the receivable value into text before setText.
            holder.itemAmountValue.setText(bean.getReceivable()+"");
            holder.itemRealityValue.setText(bean.getReceipts()+"");
            // create_time must hold a whole number in text form; anything else makes
            // Long.parseLong throw NumberFormatException. The number is then formatted with
            // DateUtils' short hour pattern.
            holder.createTime.setText(DateUtils.timeStampToString(Long.parseLong(bean.getCreate_time()),DateUtils.DATE_TO_STRING_SHORT_PATTERN_HOUR_MIS)+"");
            // Only card id 1 gets the gold name and background; every other id, 0 included, falls
            // to the silver branch.
            if (bean.getCard_id() == 1L){
                holder.cardType.setText(context.getResources().getString(R.string.gold_card_name));
                holder.cardType.setBackground(context.getResources().getDrawable(R.drawable.gold_text_bg));
            }else {
                holder.cardType.setText(context.getResources().getString(R.string.silver_card_name));
                holder.cardType.setBackground(context.getResources().getDrawable(R.drawable.silver_text_bg));
            }
            // Hides the divider under the last row only; with five rows, position 4 gets
            // INVISIBLE, which keeps the line's space, and positions 0 to 3 get VISIBLE. Both
            // branches are needed because holders are reused between positions.
            if (position == datas.size() - 1){
                holder.reDividingLine.setVisibility(View.INVISIBLE);
            } else {
                holder.reDividingLine.setVisibility(View.VISIBLE);
            }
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
     * ReconciliationDetailAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_icon)
        ImageView headIcon;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.card_type)
        TextView cardType;
        @BindView(R.id.item_amount_label)
        TextView itemAmountLabel;
        @BindView(R.id.item_amount_value)
        TextView itemAmountValue;
        @BindView(R.id.item_reality_label)
        TextView itemRealityLabel;
        @BindView(R.id.item_reality_value)
        TextView itemRealityValue;
        @BindView(R.id.rl_item)
        ConstraintLayout rlItem;
        @BindView(R.id.create_time)
        TextView createTime;
        @BindView(R.id.re_dividing_line)
        View reDividingLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(int position, View view);
    }


}
