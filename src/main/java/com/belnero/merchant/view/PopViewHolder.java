/*
 * RecyclerView holder for popup list rows. It looks up the name text, the selection image and the
 * row container once, when it is built, so binding code can reuse them for each row.
 */
package com.belnero.merchant.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnero.merchant.R;

public class PopViewHolder extends RecyclerView.ViewHolder {
    public TextView tvPopItemName;
    public ImageView cbPopItem;
    public LinearLayout ly_item;

    public PopViewHolder(View itemView) {
        super(itemView);
        tvPopItemName = (TextView) itemView.findViewById(R.id.tv_pop_item_name);
        cbPopItem = (ImageView) itemView.findViewById(R.id.cb_pop_item);
        ly_item = (LinearLayout) itemView.findViewById(R.id.ly_item);
    }

}
