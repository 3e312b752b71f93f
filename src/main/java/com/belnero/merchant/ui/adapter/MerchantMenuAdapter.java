/*
 * Feeds a RecyclerView with a merchant's product rows. Each row shows a circular product image,
 * the product name, and the price prefixed with a peso sign. The adapter holds the caller's list
 * in datas. updateChange swaps it and addLoadMore appends to it, and each then redraws every row.
 * Rows come from one layout, and the holder's views are bound through ButterKnife.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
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

import com.belnero.merchant.R;
import com.belnero.merchant.model.MerchantDetailsBean;
import com.belnero.merchant.utils.BigDecimalUtil;
import com.belnero.merchant.utils.GlideUtils;

import java.util.List;

public class MerchantMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    LayoutInflater mInflater;
    List<MerchantDetailsBean.ProductResponsesBeanXX> datas;
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Appends into the list the adapter already holds, so the list the caller passed in earlier
     * grows too. datas must be non-null here.
     */
    public void addLoadMore(List<MerchantDetailsBean.ProductResponsesBeanXX> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public interface OnItemClickLitener {
        void onItemClick();
    }

    /**
     * The list is kept by reference, not copied. A null list leaves datas null, which getItemCount
     * reports as zero rows.
     */
    public MerchantMenuAdapter(Context context, List<MerchantDetailsBean.ProductResponsesBeanXX> datas) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = null;
        }
    }

    /**
     * Accepts null, which empties the view. Later addLoadMore calls append to whatever list is set
     * here.
     */
    public void updateChange(List<MerchantDetailsBean.ProductResponsesBeanXX> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View view = mInflater.inflate(R.layout.item_merchant_menu, parent, false);
        MyViewHoler myViewHoler = new MyViewHoler(view);
        return myViewHoler;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only makes MyViewHoler, so this check holds for every row.
        if (holder instanceof MyViewHoler) {
            // Reads datas at position for each field. The price is joined with an empty string to
            // make a String, passed through rvZeroAndDot, and then prefixed with the peso sign.
            GlideUtils.loadImageViewCircleCropL(context, GlideUtils.isHasHttp(datas.get(position).getImages()), ((MyViewHoler) holder).faceImg);
            ((MyViewHoler) holder).pakageName.setText(datas.get(position).getProduct_name());
            ((MyViewHoler) holder).pakagePay.setText("₱ " + BigDecimalUtil.rvZeroAndDot(datas.get(position).getProduct_price() + ""));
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
     * Static holder whose fields are filled by ButterKnife.bind. onBindViewHolder writes only
     * faceImg, pakageName and pakagePay. The two RelativeLayouts and rootImgResume are bound but
     * left as inflated.
     */
    static class MyViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.face_img)
        ImageView faceImg;
        @BindView(R.id.pakage_name)
        TextView pakageName;
        @BindView(R.id.pakage_card_name_rl)
        RelativeLayout pakageCardNameRl;
        @BindView(R.id.pakage_pay)
        TextView pakagePay;
        @BindView(R.id.pakage_base_info_rl)
        RelativeLayout pakageBaseInfoRl;
        @BindView(R.id.root_img_resume)
        RelativeLayout rootImgResume;

        MyViewHoler(View view) {
            super(view);
            // Must run before the holder is bound with data, or the fields stay null.
            ButterKnife.bind(this, view);
        }
    }
}
