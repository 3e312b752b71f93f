/*
 * Shows a merchant's coupons as ticket cards in a RecyclerView, styled by ticket category. Each
 * bind fills the name, remaining count, pick condition and a use-rules sentence from the
 * CouponsBean at that position, then picks a label, background and pair of images for categories 1
 * to 6. Package tickets (category 2) that have images also get a nested four-column grid of those
 * images backed by ShopGVImgAdapter. The list can be replaced with updateChange or extended with
 * addLoadMore, each followed by a full rebind. Taps on a card go to an optional OnItemClickLitener
 * along with the bean and its category.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnero.merchant.R;
import com.belnero.merchant.model.CouponsBean;
import com.belnero.merchant.model.UserViewInfo;
import com.belnero.merchant.utils.DensityUtil;
import com.belnero.merchant.utils.Helper.FullyGridLayoutManager;
import com.belnero.merchant.view.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ShopPreferentialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Optional; while unset, taps on a card do nothing.
     */
    private OnItemClickLitener mOnItemClickLitener;
    private Context context;
    LayoutInflater mInflater;
    /**
     * May be null, which gives an item count of zero; it is the caller's list, not a copy.
     */
    List<CouponsBean> datas;
    /**
     * These are parts of the use-rules sentence. They are kept as fields but rewritten on every
     * setUseRules call, so they only hold the pieces for the row bound most recently.
     */
    private String other_rule;
    private String cancel_ticket;
    private String exchange_ticket;
    private String appointment;
    /**
     * Replaced by a new adapter for each package row that has images, so it refers only to the one
     * made in the latest such bind.
     */
    private ShopGVImgAdapter mMerchantPicAdapter;


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Appends newDatas into the held list in place, so the list the caller passed in grows as
     * well, then rebinds every row.
     */
    public void addLoadMore(List<CouponsBean> newDatas) {
        datas.addAll(newDatas);
        notifyDataSetChanged();
    }

    public ShopPreferentialAdapter(Context context, List<CouponsBean> datas) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        if (datas != null) {
            this.datas = datas;
        } else {
            this.datas = null;

        }
    }

    /**
     * Swaps in the caller's list reference and rebinds all rows; null clears the view.
     */
    public void updateChange(List<CouponsBean> datas) {
        if (datas != null) {
        
            this.datas = datas;
        } else {
            this.datas = null;

        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.include_details_ticket_view, parent, false);
        MyViewHoler holer = new MyViewHoler(itemView);
        return holer;
    }


    /**
     * Builds one sentence from the coupon's flags: the per-use ticket count between the one_use
     * and page strings, then the refund, exchange and appointment wording, then any free-text
     * content prefixed with a comma. For example, use_ticket_num 2, cancel_ticket 0,
     * exchange_ticket 1, appointment 0 and content "X" give one_use + "2" + page + no_refund_comma
     * + can_exchange_comma + no_subscribe + ",X".
     */
    private void setUseRules(MyViewHoler holer, int position) {
        if (TextUtils.isEmpty(datas.get(position).getContent())) {
            other_rule = "";
        } else {
            other_rule = "," + datas.get(position).getContent();
        }

        // For each of these three flags only 0 selects the "no" wording; any other value, negative
        // ones included, selects the "can" wording.
        if (datas.get(position).getCancel_ticket() == 0) {
            cancel_ticket = context.getResources().getString(R.string.no_refund_comma);
        } else {
            cancel_ticket = context.getResources().getString(R.string.can_refund_comma);
        }

        if (datas.get(position).getExchange_ticket() == 0) {
            exchange_ticket = context.getResources().getString(R.string.no_exchange_comma);
        } else {
            exchange_ticket = context.getResources().getString(R.string.can_exchange_comma);
        }
        if (datas.get(position).getAppointment() == 0) {
            appointment = context.getResources().getString(R.string.no_subscribe);
        } else {
            appointment = context.getResources().getString(R.string.can_subscribe);
        }
        holer.tvUseRules.setText(context.getResources().getString(R.string.one_use) + datas.get(position).getUse_ticket_num()
                + context.getResources().getString(R.string.page) + cancel_ticket
                + exchange_ticket + appointment + other_rule);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHoler) {
            MyViewHoler holer = (MyViewHoler) holder;
            holer.tvVouchersName.setText(datas.get(position).getTicket_name());
            // Wraps ticket_num between the only_s and only_pages strings, so ticket_num 5 gives
            // only_s + "5" + only_pages.
            holer.tvState.setText(context.getResources().getString(R.string.only_s)
                    + datas.get(position).getTicket_num()
                    + context.getResources().getString(R.string.only_pages));
            // A null or empty pick condition falls back to the other_business_no text.
            if (TextUtils.isEmpty(datas.get(position).getPick_condition())) {
                holer.tvGetLimit.setText(context.getResources().getString(R.string.other_business_no));
            } else {
                holer.tvGetLimit.setText(datas.get(position).getPick_condition());
            }
            setUseRules(holer, position);
            // Category values outside 1 to 6 match no case, so the label, background and images
            // keep whatever a recycled holder showed for its previous row.
            switch (datas.get(position).getTicket_category()) {
                case 1://代金卷   //ticket_category: 票券种类 1:代金券 2:套餐 3:满减券 4:折扣券 5: 新人券 6: 免单券
                    setVouchers(holer);
                    break;
                case 2://套餐
                    setPacks(holer);
                    break;
                case 3://满减券
                    setFullCouppons(holer);
                    break;
                case 4://折扣券
                    setDiscount(holer);
                    break;
                case 5://新人券
                    setNewPerson(holer);
                    break;
                case 6://免单券
                    setFreeCoupon(holer);
                    break;
            }
           
            // A new listener is set on every bind. It reports the position given to this bind but
            // reads the bean from the list at tap time, so after the list changes without a
            // rebind, it reports whatever then sits at that index.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.onItemClick(position, v, datas.get(position), datas.get(position).getTicket_category());
                    }
                }
            });
            List<String> list;
            List<UserViewInfo> list_info;
            // Only package tickets can show the image grid, and every other path hides it, which
            // matters because holders are recycled between categories.
            if (datas.get(position).getTicket_category() == 2) {
                list = new ArrayList<>();
                list_info = new ArrayList<>();
                if (!TextUtils.isEmpty(datas.get(position).getTicketImage())) {
                    // ticketImage is a comma-separated list, and each piece becomes one grid cell:
                    // "a,b" makes two UserViewInfo items. String.split drops trailing empty
                    // pieces, so "a,b," also gives two.
                    String[] img = datas.get(position).getTicketImage().split(",");
                    for (int j = 0; j < img.length; j++) {
                        list.add(img[j]);
                        UserViewInfo data = new UserViewInfo(img[j]);
                        list_info.add(data);
                    }
                    mMerchantPicAdapter = new ShopGVImgAdapter(context, list_info);
                    holer.rvImgGv.setVisibility(View.VISIBLE);
                    // Four columns, with 3dp white dividers between cells. A recycled holder keeps
                    // the divider it got on its first bind.
                    holer.rvImgGv.setLayoutManager(new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
                    if (holer.rvImgGv.getItemDecorationCount() == 0) {
                        holer.rvImgGv.addItemDecoration(new GridDividerItemDecoration(DensityUtil.dp2px(context, 3), context.getResources().getColor(R.color.white)));
                    }
                    holer.rvImgGv.setNestedScrollingEnabled(false);
                    holer.rvImgGv.setHasFixedSize(true);
                    holer.rvImgGv.setAdapter(mMerchantPicAdapter);
                } else {
                    // A package ticket with no images hides the grid, so an earlier row's images
                    // do not stay visible.
                    holer.rvImgGv.setVisibility(View.GONE);
                }
            } else {
                holer.rvImgGv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each of the six category stylers sets the same four views (label, card background,
     * right-hand image and small type logo), so a holder is fully restyled whenever its category
     * is one of 1 to 6.
     */
    private void setFreeCoupon(MyViewHoler holer) {
        holer.tvMerchantName.setText(context.getResources().getString(R.string.mian_dan));
        holer.rlVouchers.setBackground(context.getResources().getDrawable(R.drawable.bg_packs_radius_green));
        holer.imgRightBg.setImageDrawable(context.getResources().getDrawable(R.mipmap.green_new_person));
        holer.imgTypeLogo.setImageDrawable(context.getResources().getDrawable(R.mipmap.free_little));
    }

    private void setNewPerson(MyViewHoler holer) {
        holer.tvMerchantName.setText(context.getResources().getString(R.string.new_person_ticket));
        holer.rlVouchers.setBackground(context.getResources().getDrawable(R.drawable.bg_packs_radius_green80));
        holer.imgRightBg.setImageDrawable(context.getResources().getDrawable(R.mipmap.free_che));
        holer.imgTypeLogo.setImageDrawable(context.getResources().getDrawable(R.mipmap.new_little));
    }

    private void setDiscount(MyViewHoler holer) {
        holer.tvMerchantName.setText(context.getResources().getString(R.string.discount_ticket));
        holer.rlVouchers.setBackground(context.getResources().getDrawable(R.drawable.bg_packs_radius_red));
        holer.imgRightBg.setImageDrawable(context.getResources().getDrawable(R.mipmap.origin_vouchers_pic));
        holer.imgTypeLogo.setImageDrawable(context.getResources().getDrawable(R.mipmap.sale_little));
    }

    private void setFullCouppons(MyViewHoler holer) {
        holer.tvMerchantName.setText(context.getResources().getString(R.string.credit_ticket));
        holer.rlVouchers.setBackground(context.getResources().getDrawable(R.drawable.bg_packs_radius_blue));
        holer.imgRightBg.setImageDrawable(context.getResources().getDrawable(R.mipmap.blue_vouchers_pic));
        holer.imgTypeLogo.setImageDrawable(context.getResources().getDrawable(R.mipmap.full_reduction_little));
    }

    private void setPacks(MyViewHoler holer) {
        holer.tvMerchantName.setText(context.getResources().getString(R.string.packs));
        holer.rlVouchers.setBackground(context.getResources().getDrawable(R.drawable.bg_packs_radius_org));
        holer.imgRightBg.setImageDrawable(context.getResources().getDrawable(R.mipmap.vouchers_p_pic));
        holer.imgTypeLogo.setImageDrawable(context.getResources().getDrawable(R.mipmap.package_little));
    }

    private void setVouchers(MyViewHoler holer) {
        holer.tvMerchantName.setText(context.getResources().getString(R.string.vouchers));
        holer.rlVouchers.setBackground(context.getResources().getDrawable(R.drawable.bg_packs_radius_yellow));
        holer.imgRightBg.setImageDrawable(context.getResources().getDrawable(R.mipmap.yelloe_vouchers_pic));
        holer.imgTypeLogo.setImageDrawable(context.getResources().getDrawable(R.mipmap.vouchers_little));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Receives the tapped position, the clicked card view, the bean at that position and the
     * bean's ticket category.
     */
    public interface OnItemClickLitener {
        void onItemClick(int position, View view, CouponsBean bean, int type);

    }

    static class MyViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.img_type)
        ImageView imgType;
        @BindView(R.id.tv_vouchers_name)
        TextView tvVouchersName;
        @BindView(R.id.img_type_logo)
        ImageView imgTypeLogo;
        @BindView(R.id.tv_merchant_name)
        TextView tvMerchantName;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.img_right_bg)
        ImageView imgRightBg;
        @BindView(R.id.rl_vouchers)
        RelativeLayout rlVouchers;
        @BindView(R.id.ll_get_limit)
        LinearLayout rlGetLimit;
        @BindView(R.id.ll_use_rules)
        LinearLayout rlUseRules;
        @BindView(R.id.tv_use_rules)
        TextView tvUseRules;
        @BindView(R.id.tv_get_limit)
        TextView tvGetLimit;
        @BindView(R.id.rv_img_gv)
        RecyclerView rvImgGv;

        MyViewHoler(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }


    }
}
