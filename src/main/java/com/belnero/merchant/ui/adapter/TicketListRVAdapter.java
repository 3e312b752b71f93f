/*
 * Shows merchant coupons as rows in a RecyclerView and reports taps on a row back to the screen
 * that owns the list. Callers supply or replace the list through the constructors, updateChange or
 * addItemChange; each of the two methods then calls notifyDataSetChanged, so every visible row is
 * rebound. onBindViewHolder fills a row from the coupon at its position: the name, a discount text
 * that depends on the app language, a status label coloured by the status code, and four counts.
 * The same click listener receives taps on five areas of the row along with the coupon's category,
 * status and bean.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnero.merchant.MyApplication;
import com.belnero.merchant.R;
import com.belnero.merchant.model.CouponsBean;

import java.util.ArrayList;
import java.util.List;

public class TicketListRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows are read from this list by index. It can be replaced by a caller's list or set to null,
     * and getItemCount treats null as zero rows.
     */
    public List<CouponsBean> datas = new ArrayList<>();
    LayoutInflater mInflater;
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;

    public TicketListRVAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The caller's list is kept by reference, not copied, so later changes to it by the caller, or
     * by addItemChange here, act on the same list.
     */
    public TicketListRVAdapter(Context context, List<CouponsBean> datas) {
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

    /**
     * Swaps the whole list and redraws everything; passing null empties the view because
     * getItemCount then returns 0.
     */
    public void updateChange(List<CouponsBean> datas) {
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = null;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list in place, creating a new list first if none is held; a null
     * argument adds nothing but still triggers a full redraw.
     */
    public void addItemChange(List<CouponsBean> list) {
        if (list != null) {
            if (datas == null) {
                datas = new ArrayList<>();
            }
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets the row take its layout params from the parent while RecyclerView
        // itself attaches the view.
        final View view = mInflater.inflate(R.layout.coupons_list_rv_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // onCreateViewHolder only builds this ViewHolder type, so every holder passed in takes
        // this branch.
        if (holder instanceof ViewHolder) {
            if (datas.size()>0&&datas != null) {
                //用户类型为1
                if (MyApplication.getLoginEntit().getJsonObject().getUser().getUser_type() == 1) {
                    ((ViewHolder) holder).imgState.setVisibility(View.VISIBLE);
                } else {
                    //隐藏
                    ((ViewHolder) holder).imgState.setVisibility(View.GONE);
                }

                ((ViewHolder) holder).tvShowContet.setText(datas.get(position).getTicket_name());

                // The discount text is built in one of two ways. When the language string contains
                // "zh", dis_cn is joined by a space to the fracture string. Otherwise dis_us is
                // followed by "% " and then the fracture_off string, so a dis_us of "20" gives
                // "20% " plus that string.
                if (MyApplication.language.contains("zh")) {
                    //中文
                    ((ViewHolder) holder).tvDiscount.setText(datas.get(position).getTicket_dis().getDis_cn() + " "
                            + context.getResources().getString(R.string.fracture));
                } else {
                    //英文
                    ((ViewHolder) holder).tvDiscount.setText(datas.get(position).getTicket_dis().getDis_us() + "% "
                            + context.getResources().getString(R.string.fracture_off));

                }


                //状态的判断
                ((ViewHolder) holder).tvRemove.setText("");
                // Because holders are reused, each case sets the state fields it depends on
                // itself. tvRemove is blanked just before the switch, so only status 3 leaves text
                // on it. Only statuses 0, 2 and 3 show tvState.
                switch (datas.get(position).getStatus()) {
                    // Statuses 0, 2 and 3 hide imgState; status 1 keeps the owner-only setting
                    // from the user type above.
                    case 0:
                        //待审核
                        ((ViewHolder) holder).tvState.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).tvState.setText(context.getResources().getString(R.string.in_the_review));
                        ((ViewHolder) holder).imgState.setVisibility(View.GONE);
                        ((ViewHolder) holder).tvState.setTextColor(context.getResources().getColor(R.color.orangeF4));

                        // Status 0 paints tvState orange. A holder that is later bound to status 2
                        // gets its colour reset through defaultStateColors, so the orange does not
                        // carry over.
                        break;
                    case 1:
                        //审核通过
                        ((ViewHolder) holder).tvState.setVisibility(View.GONE);
                        //审核通过状态
                        ((ViewHolder) holder).tvState.setText(context.getResources().getString(R.string.through));

                        break;
                    case 2:
                        //审核失败
                        ((ViewHolder) holder).tvState.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).imgState.setVisibility(View.GONE);
                        //审核失败状态
                        ((ViewHolder) holder).tvState.setText(context.getResources().getString(R.string.not_through));
                        ((ViewHolder) holder).tvState.setTextColor(((ViewHolder) holder).defaultStateColors);
                        // This restores the colours tvState had when the layout was inflated,
                        // which undoes the orange or text_namal colour left by an earlier binding
                        // of the same holder.
                        break;

                    case 3:
                        //撤架
                        ((ViewHolder) holder).tvState.setVisibility(View.VISIBLE);
                        ((ViewHolder) holder).imgState.setVisibility(View.GONE);
                        ((ViewHolder) holder).tvState.setTextColor(context.getResources().getColor(R.color.text_namal));
                        ((ViewHolder) holder).tvState.setText(context.getResources().getString(R.string.remove_shelves));

                        ((ViewHolder) holder).tvRemove.setText(context.getResources().getString(R.string.remove_shelves)
                                + context.getResources().getString(R.string.in_page));


                        // Status 3 shows the remove_shelves text twice: as the state label, and
                        // again, followed by in_page, in tvRemove.
                        break;
                    default:
                        break;
                }

                //全部券
                ((ViewHolder) holder).tvAllNum.setText("" + datas.get(position).getTotal_num());
                //独立券
                ((ViewHolder) holder).tvOnlyNum.setText("" + datas.get(position).getTicket_num());
                //已使用
                ((ViewHolder) holder).tvUsedNum.setText("" + datas.get(position).getUsed_num());
                //已领取
                ((ViewHolder) holder).tvGetNum.setText("" + datas.get(position).getPick_up_num());

            }
            //点击内容所带有的点击事件
            ((ViewHolder) holder).llShowContent.setOnClickListener(new View.OnClickListener() {
                // Every listener here captures the position at bind time. They stay correct
                // because each data change calls notifyDataSetChanged, which rebinds the row and
                // replaces the listeners on these views.
                @Override
                public void onClick(View view) {
                    // All five listeners send the same arguments, so the receiver tells the tapped
                    // area apart only by the view passed in.
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(position, view, datas.get(position).getTicket_category(), datas.get(position).getStatus(), datas.get(position));
                    }
                }
            });
            //点击状态所带有的点击事件
            ((ViewHolder) holder).tvState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(position, view, (datas.get(position).getTicket_category()),
                                datas.get(position).getStatus(), datas.get(position));
                    }
                }
            });

            ((ViewHolder) holder).imgState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(position, view, datas.get(position).getTicket_category(), datas.get(position).getStatus(), datas.get(position));
                    }
                }
            });

            ((ViewHolder) holder).llUsed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(position, v, datas.get(position).getTicket_category(), datas.get(position).getStatus(), datas.get(position));
                    }
                }
            });

            ((ViewHolder) holder).llGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(position, v, datas.get(position).getTicket_category(), datas.get(position).getStatus(), datas.get(position));
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        if (datas == null) {
            return 0;
        }
        return datas.size();
    }

    /**
     * Receives the row position, the view that was tapped, and the coupon's category and status
     * taken from the bean, which is also passed whole.
     */
    public interface OnItemClickLitener {
        void onItemClick(int position, View view, int category, int state, CouponsBean couponsBean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_show_contet)
        TextView tvShowContet;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.ll_show_content)
        LinearLayout llShowContent;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.img_state)
        ImageView imgState;
        @BindView(R.id.tv_all_num)
        TextView tvAllNum;
        @BindView(R.id.ll_all)
        LinearLayout llAll;
        @BindView(R.id.tv_only_num)
        TextView tvOnlyNum;
        @BindView(R.id.ll_only)
        LinearLayout llOnly;
        @BindView(R.id.tv_used_num)
        TextView tvUsedNum;
        @BindView(R.id.ll_used)
        LinearLayout llUsed;
        @BindView(R.id.tv_get_num)
        TextView tvGetNum;
        @BindView(R.id.ll_get)
        LinearLayout llGet;
        @BindView(R.id.tv_remove)
        TextView tvRemove;
        /**
         * Holds tvState's colours from inflation time and is read when a row's status is 2.
         */
        ColorStateList defaultStateColors;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            // This is read right after binding, before any onBindViewHolder call has run
            // setTextColor on this holder, so it still holds the layout's own colours.
            defaultStateColors = tvState.getTextColors();
        }
    }
}
