/*
 * Shows a list of merchant pictures and opens a full-screen preview of the whole list at the
 * tapped picture. Each item's image is loaded by URL through GlideUtils. Each item gets a 10 dp
 * right margin, and the first item also gets a 15 dp left margin. The holder finds its two views
 * with findViewById instead of a binding library.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belnero.merchant.R;
import com.belnero.merchant.model.UserViewInfo;
import com.belnero.merchant.previewPicture.CustomActivity;
import com.belnero.merchant.previewPicture.GPreviewBuilder;
import com.belnero.merchant.utils.DensityUtil;
import com.belnero.merchant.utils.GlideUtils;

import java.util.List;

public class MerchantPicAdapter extends RecyclerView.Adapter<MerchantPicAdapter.MerchantPicViewHolder> {
    private Context context;
    private List<UserViewInfo> datas;

    /**
     * datas is kept by reference and also handed to the preview builder, so the preview pages
     * through the same list. A null list shows no items.
     */
    public MerchantPicAdapter(Context context, List<UserViewInfo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public MerchantPicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_merchant_img, parent, false);
        MerchantPicViewHolder holder = new MerchantPicViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MerchantPicViewHolder holder, final int position) {
        // The URL is used as given, without the isHasHttp step the other adapters apply.
        GlideUtils.loadImageViewTransform(context, datas.get(position).getUrl(), holder.face, R.color.white,10);
        // Params are set in both branches on every bind. A recycled holder that was once at
        // position 0 would otherwise keep its 15 dp left margin at later positions. These
        // LinearLayout params only apply if root_img_resume sits in a LinearLayout.
        if (position == 0) {
            LinearLayout.LayoutParams paraRelImageView = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paraRelImageView.setMargins(DensityUtil.dp2px(context, 15), 0, DensityUtil.dp2px(context, 10), 0);
            holder.root_img_resume.setLayoutParams(paraRelImageView);
        } else {
            LinearLayout.LayoutParams paraRelImageView = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paraRelImageView.setMargins(0, 0, DensityUtil.dp2px(context, 10), 0);
            holder.root_img_resume.setLayoutParams(paraRelImageView);
        }
        holder.face.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs the adapter's context to be an Activity. Any other context makes
                // the tap throw ClassCastException. The preview opens at the tapped position with
                // a numeric page indicator.
                GPreviewBuilder.from((Activity) context)
                        .to(CustomActivity.class)
                        .setData(datas)
                        .setFullscreen(true)
                        .setCurrentIndex(position)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    /**
     * findViewById yields null if the layout lacks either id, and onBindViewHolder would then fail
     * when it uses the view.
     */
    public class MerchantPicViewHolder extends RecyclerView.ViewHolder {
        ImageView face;
        RelativeLayout root_img_resume;
        public MerchantPicViewHolder(@NonNull View itemView) {
            super(itemView);
            face = itemView.findViewById(R.id.face_img);
            root_img_resume = itemView.findViewById(R.id.root_img_resume);
        }
    }
}
