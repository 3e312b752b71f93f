/*
 * Fills a grid with images from a list of path strings and opens a full-screen preview at the
 * tapped image. getView sizes each cell by how many paths there are, loads the image and wires a
 * tap to showPic. showPic empties the static GPreviewBuilder.picUrls, then starts CustomActivity
 * with the list that picProgress builds from the same paths.
 */
package com.belnero.merchant.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belnero.merchant.R;
import com.belnero.merchant.model.UserViewInfo;
import com.belnero.merchant.previewPicture.CustomActivity;
import com.belnero.merchant.previewPicture.GPreviewBuilder;
import com.belnero.merchant.utils.DensityUtil;
import com.belnero.merchant.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends android.widget.BaseAdapter {

    private Context mContext;

    /**
     * Held by reference from the constructor. getCount treats null or empty as zero cells, so
     * getView only runs when paths exist.
     */
    public List<String> picPath;

    /**
     * Reused on every picProgress call, so each preview gets this same list instance, cleared and
     * refilled.
     */
    private List<UserViewInfo> dataPth = new ArrayList<>();

    public ImageAdapter(Context mContext, List<String> Fpath) {
        this.mContext = mContext;
        picPath = Fpath;
    }

    @Override
    public int getCount() {
        return (picPath != null && picPath.size() > 0) ? picPath.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // New rows inflate the layout and cache their ImageView in the tag; recycled rows read the
        // cached holder back.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_grid_item, parent, false);
            holder = new ViewHolder();
            holder.itemImg = convertView.findViewById(R.id.iv_head);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With exactly one path, the cell becomes a fixed 180 by 180 dp square by changing its
        // current layout params. With two or more, it gets full width and a 90 dp height.
        // MerchantActivityAdapter sets one or three grid columns to match.
        if (picPath.size() == 1) {
            ViewGroup.LayoutParams params = holder.itemImg.getLayoutParams();
            params.height = DensityUtil.dp2px(mContext, 180);
            params.width = DensityUtil.dp2px(mContext, 180);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 90));
            holder.itemImg.setLayoutParams(params);
        }
        // Each path goes through GlideUtils.isHasHttp before GlideUtils loads it into the cell.
        GlideUtils.loadImageView(mContext, GlideUtils.isHasHttp(picPath.get(position)), holder.itemImg);
        holder.itemImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showPic(position);
            }
        });
        return convertView;
    }

    /**
     * mContext is cast to Activity, so the adapter must be built with an Activity context, or a
     * tap throws ClassCastException.
     */
    private void showPic(int position) {
        // Empties the shared static picUrls list before the new preview starts.
        if (GPreviewBuilder.picUrls != null && GPreviewBuilder.picUrls.size() > 0) {
            GPreviewBuilder.picUrls.clear();
            Log.e("czh", "sendPic() returned: " + GPreviewBuilder.picUrls.size());
        }
        GPreviewBuilder.from((Activity) mContext)
                .to(CustomActivity.class)
                .setData(picProgress())
                .setFullscreen(true)
                .setCurrentIndex(position)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }

    /**
     * Wraps each path in a UserViewInfo in the same order, so index i of the result matches grid
     * position i. That lets setCurrentIndex open on the tapped image.
     */
    public List<UserViewInfo> picProgress() {
        dataPth.clear();
        if (picPath != null && picPath.size() > 0) {
            for (int i = 0; i < picPath.size(); i++) {
                dataPth.add(new UserViewInfo(picPath.get(i)));
            }
        }
        return dataPth;
    }

    class ViewHolder {
        ImageView itemImg;
    }

}
