/*
 * Lists account users in a RecyclerView. Each row shows an avatar, a name, the login account and a
 * status label, and tapping the row opens AccountUpdataActivity for that user with a right-to-left
 * page animation. The rows come from the public datas list: updateChange swaps in a new list and
 * addItemChange appends to the one held, and both are followed by a full refresh.
 */
package com.belnero.merchant.ui.adapter;

import android.app.Activity;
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
import com.belnero.merchant.model.AccountUserBean;
import com.belnero.merchant.ui.home.AccountUpdataActivity;
import com.belnero.merchant.utils.GlideUtils;
import com.belnero.merchant.utils.PageAnimationUtil;

import java.util.ArrayList;
import java.util.List;

public class AccountUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater mInflater;
    private Context context;
    /**
     * After the two-argument constructor or updateChange(null) this can be null, so getItemCount
     * and onBindViewHolder both check for that.
     */
    public List<AccountUserBean> datas = new ArrayList<>();
    private OnItemClickLitener mOnItemClickLitener;

    public AccountUserAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The given list is kept as it is, not copied, so later changes the caller makes to it show up
     * here after a refresh.
     */
    public AccountUserAdapter(Context context, List<AccountUserBean> datas) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = null;
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void updateChange(List<AccountUserBean> datas) {
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = null;
        }
        notifyDataSetChanged();
    }

    public void addItemChange(List<AccountUserBean> datas) {
        if (datas != null) {
            // Appends into the list currently held, which is the caller's own list object if one
            // was passed in earlier.
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is only used
        // for layout params.
        View root = mInflater.inflate(R.layout.account_user_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The guard leaves a recycled row untouched when there is no data.
        if (holder instanceof ViewHolder && datas != null && datas.size() > 0) {
            // GlideUtils loads the avatar into phoneImg as a circle with a border.
            GlideUtils.loadImageViewCircularWithBorder(context, datas.get(position).getAvatar(), ((ViewHolder) holder).phoneImg, 20);
            ((ViewHolder) holder).nameTv.setText(datas.get(position).getName());
            ((ViewHolder) holder).loginNameTv.setText(context.getResources().getString(R.string.login_name_s) + datas.get(position).getAccount());
            ((ViewHolder) holder).root_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click opens the edit screen for the item at the position captured when
                    // the row was bound.
                    AccountUpdataActivity.
                            startActivity(context, datas.get(position));
                    // The cast needs the adapter to have been built with an Activity context, or a
                    // click throws ClassCastException.
                    PageAnimationUtil.right_left((Activity) context);
                }
            });
            // A status of 1 shows the qiyong label in atten_txt_qi colour. Any other value, 0 for
            // example, shows weiqiyong in contract_selecteed colour.
            if (1 == datas.get(position).getStatus()) {
                ((ViewHolder) holder).statusTv.setTextColor(context.getResources().getColor(R.color.atten_txt_qi));
                ((ViewHolder) holder).statusTv.setText("(" + context.getResources().getString(R.string.qiyong) + ")");
            } else {
                ((ViewHolder) holder).statusTv.setTextColor(context.getResources().getColor(R.color.contract_selecteed));
                ((ViewHolder) holder).statusTv.setText("(" + context.getResources().getString(R.string.weiqiyong) + ")");
            }
        }
    }

    @Override
    public int getItemCount() {
        if (datas == null)
            return 0;
        else
            return datas.size();
    }

    /**
     * ButterKnife.bind fills these fields through AccountUserAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.phone_img)
        ImageView phoneImg;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.login_name_tv)
        TextView loginNameTv;
        @BindView(R.id.root_rl)
        RelativeLayout root_rl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(int position, View view, int pcid);
    }
}
