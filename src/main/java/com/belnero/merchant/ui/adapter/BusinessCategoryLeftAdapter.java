/*
 * Shows a single-choice list of merchant categories in a RecyclerView and highlights items whose
 * sel flag is set. Tapping a row's text sets sel on every item with the same id and clears it on
 * the rest. The tap then reports the item and its position to the BackUpCallBack given to the
 * constructor and redraws all rows. updateChange replaces the list, and addItemChange appends to
 * it.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnero.merchant.R;
import com.belnero.merchant.model.MerChantTypeBean;

import java.util.ArrayList;
import java.util.List;

public class BusinessCategoryLeftAdapter extends RecyclerView.Adapter<BusinessCategoryLeftAdapter.MyHolder> {
    /**
     * Never null, because updateChange swaps in an empty list for a null argument. getItemCount,
     * addItemChange and the click handler therefore read it without checks.
     */
    public List<MerChantTypeBean> datas = new ArrayList<>();
    private Context context;
    private BackUpCallBack callBack;

    public BusinessCategoryLeftAdapter(Context context, BackUpCallBack mCallBack) {
        this.context = context;
        this.callBack = mCallBack;
    }

    /**
     * Keeps the caller's list by reference. A null argument leaves datas as a new empty list, and
     * getItemCount reads its size.
     */
    public void updateChange(List<MerChantTypeBean> mBean) {
        if (mBean != null) {
            this.datas = mBean;
        } else {
            this.datas = new ArrayList<>();
        }
        this.notifyDataSetChanged();
    }

    /**
     * Appends to the current list, which may be the caller's own list from updateChange, so that
     * list grows too. A null argument only redraws.
     */
    public void addItemChange(List<MerChantTypeBean> mBeans) {
        if (mBeans != null) {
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

    public interface BackUpCallBack {
        void callbackPop(MerChantTypeBean info, int position);
    }

    /**
     * Views are looked up once per holder with findViewById and reused when the holder is
     * recycled.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_content;
        private RelativeLayout ly_item;
        private View line;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            this.tv_content = itemView.findViewById(R.id.tv_content);
            this.ly_item = itemView.findViewById(R.id.ly_item);
            line = itemView.findViewById(R.id.line);
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_business_category_left, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int position) {
        final MerChantTypeBean info = datas.get(position);
        myHolder.tv_content.setText(info.getName());
        // Selected rows get the highlight text colour, the app_bg_1 background and a visible line.
        // Unselected rows reset all three, which matters because holders are reused across rows.
        if (info.isSel()) {
            myHolder.tv_content.setTextColor(context.getResources().getColor(R.color.contract_selecteed));
            myHolder.ly_item.setBackgroundColor(context.getResources().getColor(R.color.app_bg_1));
            myHolder.line.setVisibility(View.VISIBLE);
        } else {
            myHolder.tv_content.setTextColor(context.getResources().getColor(R.color.color_text_tittle));
            myHolder.ly_item.setBackgroundColor(context.getResources().getColor(R.color.white));
            myHolder.line.setVisibility(View.GONE);
        }
        myHolder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches by id rather than position, so every item sharing the tapped item's id
                // becomes selected. For example, ids 3, 7 and 3 with the first tapped mark items 0
                // and 2.
                for (int i = 0; i < datas.size(); i++) {
                    if (info.getId() == datas.get(i).getId()) {
                        datas.get(i).setSel(true);
                    } else {
                        datas.get(i).setSel(false);
                    }
                }
                // The callback runs before the redraw and receives the position captured when this
                // row was bound. callBack comes from the constructor and is called without a null
                // check.
                callBack.callbackPop(info, position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
