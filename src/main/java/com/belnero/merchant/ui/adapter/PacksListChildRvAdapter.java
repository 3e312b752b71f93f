/*
 * Shows the products of one package category. Each row gives the product name, the quantity after
 * " * " and the unit price after the peso sign. The list is fixed at construction and the class
 * has no setter, so the outer package adapters build a new instance for each bound row. getItemId
 * returns the position, which supplies the stable ids those adapters enable.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnero.merchant.R;
import com.belnero.merchant.model.PackageContentListBean;
import com.belnero.merchant.utils.BigDecimalUtil;

import java.util.List;

public class PacksListChildRvAdapter extends RecyclerView.Adapter<PacksListChildRvAdapter.MyHolder> {

    private Context context;

    private List<PackageContentListBean.ProductsBean> datas;

    /**
     * A null list leaves datas null, and getItemCount then returns 0.
     */
    public PacksListChildRvAdapter(Context context, List<PackageContentListBean.ProductsBean> datas) {
        this.context = context;
        if (datas != null) {
            this.datas = datas;
        }
    }


    Double total = 0d;
    Double decimal = 0d;

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.packs_rv_child_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.tvPacksName.setText(datas.get(position).getName());
        holder.tvPacksNum.setText(" * " + datas.get(position).getNum());
        // The amount is turned into a string and passed through BigDecimalUtil.rvZeroAndDot before
        // it is shown.
        holder.tvPacksPrice.setText(" ₱ " + BigDecimalUtil.rvZeroAndDot(datas.get(position).getAmount() + ""));
        total = Double.parseDouble(BigDecimalUtil.mulInt(datas.get(position).getAmount(), datas.get(position).getNum()) + "");
        decimal = Double.parseDouble(BigDecimalUtil.add(decimal, total) + "");
        Log.e("cjf", decimal + "");
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    /**
     * The position can serve as a stable id because this adapter never replaces or edits its list
     * after construction.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        TextView tvPacksName;
        TextView tvPacksNum;
        TextView tvPacksPrice;

        public MyHolder(@NonNull View view) {
            super(view);
            // The name view uses the id tv_picks_name, the same id name as the outer row's
            // category label. It is looked up inside this child row's own view, so the two do not
            // clash.
            tvPacksName = (TextView) view.findViewById(R.id.tv_picks_name);
            tvPacksNum = (TextView) view.findViewById(R.id.tv_picks_num);
            tvPacksPrice = (TextView) view.findViewById(R.id.tv_picks_price);
        }
    }
}
