/*
 * Lists package categories; each row shows a category name above a nested vertical RecyclerView of
 * that category's products. Every bind builds a fresh PacksListChildRvAdapter over the row's
 * product list and attaches it, so the nested list is rebuilt whenever the outer row is rebound.
 * The outer list is the public datas field, replaced by updateChange; null yields zero rows.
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

public class PacksDetailsRvAdapter extends RecyclerView.Adapter<PacksDetailsRvAdapter.MyHolder> {
    public List<PackageContentListBean> datas;
    private Context context;

    /**
     * datas stays null until updateChange is called, so the list starts empty.
     */
    public PacksDetailsRvAdapter(Context context) {
        this.context = context;
    }

    public PacksDetailsRvAdapter(Context context, List<PackageContentListBean> datas) {
        this.context = context;
        if (datas != null) {
            this.datas = null;
        }
        // Whatever was passed is stored, null included.
        this.datas = datas;
    }

    /**
     * Both branches store the argument as given, then every row is redrawn.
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
        View view = LayoutInflater.from(context).inflate(R.layout.packs_details_rv_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.tv_picks_name.setText(datas.get(position).getCategory());
        // A new layout manager is set on every bind because the nested list is rebuilt from
        // scratch for the category now in this row.
        holder.rv_pack_type.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        PacksListChildRvAdapter adapter = new PacksListChildRvAdapter(context, datas.get(position).getProducts());
        // Stable ids are set before the adapter is attached; the child adapter uses each position
        // as its id.
        adapter.setHasStableIds(true);
        ((SimpleItemAnimator) holder.rv_pack_type.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations were switched off on the line above, so change notifications update
        // nested rows without the cross-fade. That cast requires the inner list's item animator to
        // be a SimpleItemAnimator, as the default one is.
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
            // Both ids must exist in packs_details_rv_item; findViewById returns null otherwise,
            // and the first bind then throws.
            tv_picks_name = (TextView) view.findViewById(R.id.tv_picks_name);
            rv_pack_type = (RecyclerView) view.findViewById(R.id.rv_pack_type);
        }
    }
}
