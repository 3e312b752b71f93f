/*
 * Holds a list of strings whose size alone sets how many rows appear. Each row is inflated from
 * activity_shop_opening_item, and its holder looks up four views, but binding writes nothing into
 * them. updateChange replaces the list, null included. addItemChange appends, creating a list
 * first if the current one is null. Both refresh all rows.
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

import java.util.ArrayList;
import java.util.List;

public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.MyHolder> {

      public List<String> datas = new ArrayList<>();

    public HomeMenuAdapter(Context context) {
        this.context = context;
    }

    public void updateChange(List<String> datas) {
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = null;
        }
        notifyDataSetChanged();
    }
    /**
     * A null argument adds nothing but still refreshes all rows.
     */
    public void addItemChange(List<String> datas) {
        if (datas != null) {
            if (this.datas == null) {
                this.datas = new ArrayList<>();
            }
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    private Context context;

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_shop_opening_item, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    /**
     * Writes nothing, so each row shows the layout as inflated, whatever its string holds.
     */
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
    }

    @Override
    public int getItemCount() {
        // A null list, which updateChange(null) leaves behind, counts as zero rows.
        if (datas == null) {
            return 0;
        }

        return datas.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so row 3 reports id 3.
        return position;
    }

    /**
     * The constructor looks up these fields once per inflated row, and nothing else sets them.
     */
    public class  MyHolder extends  RecyclerView.ViewHolder{
        private TextView tv_content;
        private TextView tv_title;
        private TextView rl_itme1_choice;
        private RelativeLayout rl_itme;
        public MyHolder(@NonNull View view) {
            super(view);
            tv_content = view.findViewById(R.id.tv_content);
            tv_title = view.findViewById(R.id.tv_title);
            rl_itme=view.findViewById(R.id.rl_itme);
            rl_itme1_choice= view.findViewById(R.id.rl_itme1_choice);
        }
    }
}
