/*
 * Shows cart product rows in a RecyclerView from a list of CommodityTypeBean. Each row has a
 * category, a name, a peso price per unit, a quantity field and down/add buttons. Row taps and
 * both button taps go to one OnItemClickLitener. It receives the position, the tapped view and the
 * product id, plus the row's quantity EditText and down button so it can update them in place.
 * updateChange adopts a list reference, while addItemChange copies into the current list.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnero.merchant.R;
import com.belnero.merchant.model.CommodityTypeBean;
import com.belnero.merchant.model.MerChantTypeBean;

import java.util.ArrayList;
import java.util.List;

public class CarAdapter extends RecyclerView.Adapter<CarAdapter.MyHolder> {
    public interface OnItemClickLitener {
        void onItemClick(int position, View view, long id, EditText edtNum, ImageView imgNumDown);
    }

    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Never null: it starts empty, and updateChange substitutes an empty list for null, so no
     * caller checks it.
     */
    public List<CommodityTypeBean> datas = new ArrayList<>();
    private Context context;
    private BackUpCallBack callBack;

    public CarAdapter(Context context) {
        this.context = context;
    }

    public CarAdapter(Context context, BackUpCallBack mCallBack) {
        this.context = context;
        this.callBack = mCallBack;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Keeps the caller's list by reference. A null argument replaces datas with a new empty list,
     * and getItemCount reads its size.
     */
    public void updateChange(List<CommodityTypeBean> mBean) {
        if (mBean != null) {
            this.datas = mBean;
        } else {
            this.datas = new ArrayList<>();
        }
        this.notifyDataSetChanged();
    }

    /**
     * Clears and refills the current list in place. After updateChange, that list is the caller's
     * own, so the caller's list is emptied and refilled too.
     */
    public void addItemChange(List<CommodityTypeBean> mBeans) {
        if (mBeans != null) {
            this.datas.clear();
            this.datas.addAll(mBeans);
        }
        this.notifyDataSetChanged();
    }

    /**
     * The position doubles as the item id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, matching each annotation's id.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_type)
        TextView tvProductType;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_num_down)
        ImageView imgNumDown;
        @BindView(R.id.edt_num)
        EditText edtNum;
        @BindView(R.id.img_num_add)
        ImageView imgNumAdd;
        @BindView(R.id.ll_add_pack_left)
        LinearLayout llAddPackLeft;

        MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_car_item, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int position) {
        final CommodityTypeBean info = datas.get(position);
        myHolder.tvProductType.setText(info.getCategory());
        myHolder.tvProductName.setText(info.getProduct_name());
        // For example, a price of 12.5 shows "₱ 12.5/" followed by the fen string.
        myHolder.tvContent.setText("₱ " + info.getProduct_price() + "/" + context.getResources().getString(R.string.fen));
        // Concatenating with "" passes text. A bare int given to setText would be read as a string
        // resource id.
        myHolder.edtNum.setText(info.getNum() + "");
        // This method shows the down button for a positive quantity and hides it otherwise. The
        // listener receives imgNumDown and can change its visibility.
        if (info.getNum() > 0) {
            myHolder.imgNumDown.setVisibility(View.VISIBLE);
        } else {
            myHolder.imgNumDown.setVisibility(View.GONE);
        }
        // All three listeners pass identical arguments, so the listener tells a row tap, a down
        // tap and an add tap apart only by v. The listeners are replaced on every bind, so a
        // recycled holder reports its newest position and product.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps do nothing.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(position, v, info.getId(), myHolder.edtNum, myHolder.imgNumDown);
                }
            }
        });
        myHolder.imgNumDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(position, v, info.getId(), myHolder.edtNum, myHolder.imgNumDown);
                }
            }
        });
        myHolder.imgNumAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(position, v, info.getId(), myHolder.edtNum, myHolder.imgNumDown);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Safe to read without a check because datas is never null.
        return datas.size();
    }

    public interface BackUpCallBack {
        void callbackPop(MerChantTypeBean info, int position);
    }
}
