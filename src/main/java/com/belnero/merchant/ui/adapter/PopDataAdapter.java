/*
 * Shows PopDataBean entries as selectable rows and keeps each entry's chosen flag on the bean
 * itself. Besides the list, it keeps maps, keyed by bean name; the constructor builds it once, and
 * a row's entry is put again when its ly_item area is tapped. A tap on ly_item flips the bean's
 * flag and redraws every row, which recolours the text and shows or hides the check view. A tap
 * elsewhere on the row is passed to the registered OnItemChileClickListener with the row position.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnero.merchant.R;
import com.belnero.merchant.model.PopDataBean;
import com.belnero.merchant.view.PopViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopDataAdapter extends RecyclerView.Adapter<PopViewHolder> {

    private Context context;
    public List<PopDataBean> listBean;

    /**
     * Maps each name to its bean; when beans share a name, only the last one put is kept.
     */
    public Map<String,Object>maps;

    int index=-1;

    private OnItemChileClickListener mListener;

    public void setOnItemClickListener(OnItemChileClickListener listener) {
        this.mListener = listener;
    }

    /**
     * listBean must not be null, because initData and getItemCount call size() on it.
     */
    public PopDataAdapter(Context context, List<PopDataBean> listBean) {
        this.context = context;
        this.listBean = listBean;
        initData();
    }

    private void initData() {
        maps = new HashMap<>();
        // Example: names A, B, A give two keys, with A pointing at the third bean.
        for (int i = 0; i < listBean.size(); i++) {
            maps.put(listBean.get(i).getName(), listBean.get(i));
        }
    }

    @Override
    public PopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_pop_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final PopViewHolder holder, final int position) {
        final PopDataBean dataBean = listBean.get(position);
        holder.tvPopItemName.setText(dataBean.getName());
        // Colour and check visibility follow isChosed on every bind, so a recycled row always
        // shows its current bean's state.
        if (dataBean.isChosed()) {
            holder.tvPopItemName.setTextColor(Color.parseColor("#FFDFA112"));
            holder.cbPopItem.setVisibility(View.VISIBLE);
        } else {
            holder.tvPopItemName.setTextColor(Color.parseColor("#FF1C1C1C"));
            holder.cbPopItem.setVisibility(View.GONE);
        }

        holder.ly_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bean's flag is toggled on its own, so several rows can be chosen at once.
                if (dataBean.isChosed()) {
                    dataBean.setChosed(false);
                } else {
                    dataBean.setChosed(true);
                }
                maps.put(listBean.get(position).getName(), listBean.get(position));
                // The full redraw rebinds this row with its new colour and check state.
                notifyDataSetChanged();
            }
        });

        // Taps outside ly_item reach this listener with the position captured at bind time.
        // setOnItemClickListener must be called before the first tap, since mListener is used
        // without a null check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBean.size();
    }

    public interface OnItemChileClickListener {
        void onItemClick(View view, int position);
    }

}
