/*
 * Drives the right product column of the add-pack screen. Each row shows a product image, its
 * name, a price per unit and a quantity box with minus and plus buttons. Row, minus and plus taps
 * all call one listener with the current left column position, the row position, the product id,
 * the tapped view, and the row's quantity field and minus button; the adapter itself changes no
 * quantities. A notify that carries a payload updates only the quantity text and the minus
 * button's visibility, without rebinding the row.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.belnero.merchant.model.MerChantTypeBean;
import com.belnero.merchant.model.PacksMenuBean;
import com.belnero.merchant.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class AddPacksRightAdapter extends RecyclerView.Adapter<AddPacksRightAdapter.MyHolder> {
    public List<PacksMenuBean.ProductsBean> datas = new ArrayList<>();
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;
    private BackUpCallBack callBack;
    /**
     * Set only by addItemChange and 0 until then; it is passed on in every click.
     */
    int leftPosition;

    public AddPacksRightAdapter(Context context) {
        this.context = context;
    }

    public AddPacksRightAdapter(Context context, BackUpCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void updateChange(List<PacksMenuBean.ProductsBean> datas) {
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps the contents in place, so it clears whatever list is held, which after updateChange is
     * the caller's own list. A null argument keeps the old rows and leaves leftPosition as it was.
     */
    public void addItemChange(List<PacksMenuBean.ProductsBean> datas, int leftPosition) {
        if (datas != null) {
            this.leftPosition = leftPosition;
            this.datas.clear();
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_right_add_packs_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload this is a normal full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // The first payload's text becomes the quantity. For example, a payload of 2 shows "2"
            // with the minus button visible, and an empty string clears the box and hides the
            // minus button.
            holder.edtNum.setText(payloads.get(0).toString());
            if (TextUtils.isEmpty(payloads.get(0).toString()))
                holder.imgNumDown.setVisibility(View.GONE);
            else
                holder.imgNumDown.setVisibility(View.VISIBLE);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(int leftPosition, int position, View holder, long itemId, EditText tvNum, ImageView imgDown);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        final PacksMenuBean.ProductsBean info = datas.get(position);
        // GlideUtils.isHasHttp works on the image value first, and its result is loaded
        // circle-cropped into imgIcon.
        GlideUtils.loadImageViewCircleCropL(context, GlideUtils.isHasHttp(datas.get(position).getImages()), holder.imgIcon);
        holder.tvProductName.setText(info.getProduct_name());
        // Builds the price text as a currency sign, the price, "/" and the fen string; a price of
        // 50 gives the sign, then "50/", then that string.
        holder.tvContent.setText("\u20b1 " + info.getProduct_price() + "/" + context.getResources().getString(R.string.fen));
        // A quantity of 0 shows an empty box with no minus button. Any other value shows the
        // number and the minus button.
        if (info.getNum() != 0) {
            holder.imgNumDown.setVisibility(View.VISIBLE);
            holder.edtNum.setText(info.getNum() + "");
        } else {
            holder.edtNum.setText("");
            holder.imgNumDown.setVisibility(View.GONE);
        }
        // The position, the item and the holder's views are fixed when the row is bound; the
        // listener gets the tapped view to tell row, minus and plus apart.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(leftPosition, position, view, info.getId(), holder.edtNum, holder.imgNumDown);
                }
            }
        });
        holder.imgNumDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(leftPosition, position, view, info.getId(), holder.edtNum, holder.imgNumDown);
                }
            }
        });
        holder.imgNumAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(leftPosition, position, view, info.getId(), holder.edtNum, holder.imgNumDown);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its item id.
        return position;
    }

    static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        ImageView imgIcon;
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

        MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface BackUpCallBack {
        void callbackPop(MerChantTypeBean contentBean, int position);
    }

}
