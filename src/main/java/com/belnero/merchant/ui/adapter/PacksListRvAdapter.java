/*
 * Renders package categories as rows, inflating packs_rv_item for each; every row holds a category
 * title plus a nested vertical product list. Binding a row creates a new PacksListChildRvAdapter
 * over that category's products, with stable ids and change animations off, and attaches it to the
 * row's inner RecyclerView. The category list lives in the public datas field; updateChange swaps
 * it and redraws every row, and a null list shows nothing.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnero.merchant.R;
import com.belnero.merchant.model.PackageContentListBean;

import java.util.List;

public class PacksListRvAdapter extends RecyclerView.Adapter<PacksListRvAdapter.MyHolder> {
    private Context context;

    /**
     * Public, so callers can read or replace it directly. Replacing it without updateChange leaves
     * the screen unchanged until the next notify.
     */
    public List<PackageContentListBean> datas;

    /**
     * Leaves datas null, so getItemCount returns 0 until updateChange supplies a list.
     */
    public PacksListRvAdapter(Context context) {
        this.context = context;
    }

    public PacksListRvAdapter(Context context, List<PackageContentListBean> datas) {
        this.context = context;
        if (datas != null) {
            this.datas = null;
        }
        // Net effect: the given reference is stored, null included.
        this.datas = datas;
    }

    /**
     * Stores the argument as is and redraws every row with a full notify.
     */
    public void updateChange(List<PackageContentListBean> datas) {
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = null;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.packs_rv_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.tv_picks_name.setText(datas.get(position).getCategory());
        // Each bind replaces the inner layout manager and adapter, so a recycled row never keeps
        // the previous category's products.
        holder.rv_pack_type.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        PacksListChildRvAdapter adapter = new PacksListChildRvAdapter(context, datas.get(position).getProducts());
        // Must come before setAdapter: RecyclerView throws IllegalStateException if stable ids are
        // changed while the adapter has observers.
        adapter.setHasStableIds(true);
        ((SimpleItemAnimator) holder.rv_pack_type.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations were turned off on the line above. That cast requires the inner list's
        // item animator to be a SimpleItemAnimator, as the default one is.
        holder.rv_pack_type.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }


    public class MyHolder extends RecyclerView.ViewHolder {

        TextView tv_picks_name;
        RecyclerView rv_pack_type;

        public MyHolder(@NonNull View view) {
            super(view);
            // Both ids must exist in packs_rv_item, or findViewById returns null and the first
            // bind throws.
            tv_picks_name = (TextView) view.findViewById(R.id.tv_picks_name);
            rv_pack_type = (RecyclerView) view.findViewById(R.id.rv_pack_type);
        }
    }
}
