/*
 * Shows a list of KimsBean package cards in a RecyclerView. Each row gets a circular image, the
 * content text, a discount label chosen by the app language, the old price struck through, the
 * discounted price, the limit and usage counts, and the ticket number. A click on the whole row or
 * on lingquPakageCard goes to the registered listener with the row position and the clicked view.
 * The listener tells the two apart by that view. datas is held by reference. updateChange replaces
 * it and addLoadMore appends to it, each followed by a full redraw.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.KimsBean;
import com.belnero.merchant.utils.GlideUtils;

import java.util.List;

public class MerchantPakAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater mInflater;
    List<KimsBean> datas;
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Adds into the held list itself, so datas must be non-null, for example not after a
     * constructor or updateChange call given null.
     */
    public void addLoadMore(List<KimsBean> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public interface OnItemClickLitener {
        /**
         * position is the value captured at bind time. view is either the row's itemView or
         * lingquPakageCard.
         */
        void onItemClick(int position, View view);
    }

    /**
     * The list is not copied. A null list is stored as null and shows zero rows.
     */
    public MerchantPakAdapter(Context context, List<KimsBean> datas) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = null;
        }
    }

    public void updateChange(List<KimsBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_merchant_pakage, parent, false);
        MyViewHoler myViewHoler = new MyViewHoler(view);
        return myViewHoler;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHoler) {
            // Every field below is read from datas.get(position). The old price gets
            // strike-through plus anti-alias through setFlags, which replaces the paint's other
            // flags. It is set on each bind, so a reused holder keeps it. The tip text is built as
            // more_get, limit_num, page_use_more, use_num, empty_pages in that order.
            GlideUtils.loadImageViewCircleCropL(context, GlideUtils.isHasHttp(datas.get(position).getTicketImage()), ((MyViewHoler) holder).faceImg);
            ((MyViewHoler) holder).pakageName.setText(datas.get(position).getShow_content());
            // A language containing "zh" picks the Chinese discount field plus the fracture
            // string. Any other value picks the other field plus "% off". Either field is parsed
            // as a double, so "85" shows as "85.0" and "85% off". A non-numeric value throws
            // NumberFormatException during binding.
            if (MyApplication.language.contains("zh")) {
                ((MyViewHoler) holder).pakageCard.setText(Double.parseDouble(datas.get(position).getTicket_dis().getDis_cn()) + context.getResources().getString(R.string.fracture));
            } else {
                ((MyViewHoler) holder).pakageCard.setText(Double.parseDouble(datas.get(position).getTicket_dis().getDis_us()) + "% off");
            }
            ((MyViewHoler) holder).pakagePayStar.setText(" ₱ " + datas.get(position).getM_price());
            ((MyViewHoler) holder).pakagePayStar.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            ((MyViewHoler) holder).pakagePaySum.setText(" ₱ " + datas.get(position).getD_price());
            ((MyViewHoler) holder).bukeyuyueTip.setText(context.getResources().getString(R.string.more_get) + datas.get(position).getLimit_num() + context.getResources().getString(R.string.page_use_more) + datas.get(position).getUse_num() + context.getResources().getString(R.string.empty_pages));
            ((MyViewHoler) holder).jinshengCard.setText(context.getResources().getString(R.string.only_s) + datas.get(position).getTicket_num() + context.getResources().getString(R.string.pages));
            // The listener is read at click time, so setting it after binding still works. The
            // position passed is the one from this bind call and is not looked up again.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener registered, clicks on the row and the button are ignored.
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(position, view);
                    }
                }
            });

            ((MyViewHoler) holder).lingquPakageCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(position, view);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (datas == null) {
            return 0;
        } else {
            return datas.size();
        }
    }

    /**
     * Inner holder whose twelve fields ButterKnife.bind fills. onBindViewHolder writes all of them
     * except pakagePay, pakageCardNameRl, pakageBaseInfoRl and rootImgResume.
     */
    public class MyViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.face_img)
        ImageView faceImg;
        @BindView(R.id.lingqu_pakage_card)
        TextView lingquPakageCard;
        @BindView(R.id.jinsheng_card)
        TextView jinshengCard;
        @BindView(R.id.pakage_name)
        TextView pakageName;
        @BindView(R.id.pakage_card)
        TextView pakageCard;
        @BindView(R.id.pakage_card_name_rl)
        RelativeLayout pakageCardNameRl;
        @BindView(R.id.pakage_pay)
        TextView pakagePay;
        @BindView(R.id.pakage_pay_sum)
        TextView pakagePaySum;
        @BindView(R.id.pakage_base_info_rl)
        RelativeLayout pakageBaseInfoRl;
        @BindView(R.id.bukeyuyue_tip)
        TextView bukeyuyueTip;
        @BindView(R.id.root_img_resume)
        RelativeLayout rootImgResume;
        @BindView(R.id.pakage_pay_star)
        TextView pakagePayStar;

        public MyViewHoler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
