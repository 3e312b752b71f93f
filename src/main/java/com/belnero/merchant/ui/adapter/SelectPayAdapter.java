/*
 * Lists payment types for selection, one row per PayTypeBean, and keeps the single choice in each
 * bean's select flag. updateChange supplies the list together with a balance text and a money
 * value. Rows of pay_type 2 show that balance in their label and get a dimmed icon when money
 * exceeds it. A click on a row marks only the beans with its id as selected, rebinds every row and
 * passes the clicked bean to the listener, if one is set.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnero.merchant.R;
import com.belnero.merchant.model.PayTypeBean;
import com.belnero.merchant.utils.GlideUtils;
import com.belnero.merchant.utils.StatusBarUtil;

import java.util.List;

public class SelectPayAdapter extends RecyclerView.Adapter<SelectPayAdapter.MyViewHolder> {
    private Context context;
    private OnItemChileClickListener mListener;
    /**
     * Held by reference, not copied, and row clicks write their selection flags into these same
     * beans.
     */
    public List<PayTypeBean> listBean;
    private boolean isLoad = false;
    private String amounnt;
    private Double money;

    public SelectPayAdapter(Context context, List<PayTypeBean> datas) {
        this.context = context;
        this.listBean = datas;
    }

    public void setOnItemClickListener(OnItemChileClickListener listener) {
        this.mListener = listener;
    }

    public void updateChange(List<PayTypeBean> datas, String amounnt, String money) {
        if (datas != null) {
            listBean = datas;
        } else {
            listBean = null;
        }
        this.amounnt = amounnt;
        // An empty or null money string keeps the money value from an earlier call, so the dimming
        // test uses the old figure; a non-numeric string throws NumberFormatException here.
        if (!TextUtils.isEmpty(money))
            this.money = Double.valueOf(money);
        notifyDataSetChanged();
    }

    @Override
    public SelectPayAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_pay_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        if (listBean != null && listBean.size() > 0) {
            final PayTypeBean payTypeBean = listBean.get(position);
            // For pay_type 2 the label is the introduce text followed by the balance string and
            // amounnt in parentheses, e.g. introduce Wallet and amounnt 100 give Wallet(<balance
            // string>100); a null amounnt prints as null.
            if (payTypeBean.getPay_type() == 2) {
                holder.tvBalance.setText(payTypeBean.getIntroduce() + "(" + context.getResources().getString(R.string.yue) + amounnt + ")");
            } else {
                holder.tvBalance.setText(payTypeBean.getIntroduce());
            }
            // The tag holds the id last loaded into this holder, so rebinding the same id skips
            // the image reload.
            if (!((listBean.get(position).getId() + "").equals(holder.balanceImg.getTag(R.id.balance_img)))) {
                GlideUtils.loadImageViewCircleCropL(context, "http://image.example" + payTypeBean.getImage(), holder.balanceImg);
                holder.balanceImg.setTag(R.id.balance_img, listBean.get(position).getId() + "");
            }
            // The balance comparison runs on every bind. For example, money 120.5
            // and amounnt "100" dims the icon; equal values do not. amounnt must parse as a
            // number here.
            if (money != null && !TextUtils.isEmpty(amounnt) && payTypeBean.getPay_type() == 2
                    && money > Double.valueOf(amounnt)) {
                StatusBarUtil.changeLight(holder.balanceImg, 55);
            } else {
                holder.balanceImg.clearColorFilter();
            }
            // Selected rows get the highlight color and a visible arrow, and every other row
            // resets both, which matters because holders are reused.
            if (payTypeBean.isSelect()) {
                holder.tvBalance.setTextColor(Color.parseColor("#FFDFA112"));
                holder.balanceArrow.setVisibility(View.VISIBLE);
            } else {
                holder.tvBalance.setTextColor(Color.parseColor("#FF1C1C1C"));
                holder.balanceArrow.setVisibility(View.GONE);
            }
            // A new listener replaces the old one on each bind, so it always refers to the bean
            // bound last into this holder.
            holder.selectedRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < listBean.size(); i++) {
                        // Ids are compared with equals, so every bean sharing the clicked id ends
                        // up selected and all others are cleared.
                        if (listBean.get(i).getId().equals(payTypeBean.getId())) {
                            listBean.get(i).setSelect(true);
                        } else {
                            listBean.get(i).setSelect(false);
                        }
                    }
                    notifyDataSetChanged();
                    if (mListener != null) {
                        // The bean passed on is read at the position captured when this row was
                        // bound, after the flags were updated.
                        mListener.onItemClick(listBean.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return listBean != null ? listBean.size() : 0;
    }

    public interface OnItemChileClickListener {
        void onItemClick(PayTypeBean payTypeBean);
    }


    /**
     * ButterKnife.bind looks up the matching ViewBinding class for this holder and fills the
     * annotated fields; the holder keeps no Unbinder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.balance_img)
        ImageView balanceImg;
        @BindView(R.id.tv_balance)
        TextView tvBalance;
        @BindView(R.id.tv_lack_balance)
        TextView tvLackBalance;
        @BindView(R.id.balance_arrow)
        ImageView balanceArrow;
        @BindView(R.id.selected_rl)
        RelativeLayout selectedRl;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
