/*
 * Shows up to selectMax images from a list of UserViewInfo, four by default, each loaded through
 * GlideUtils into a face view. Tapping an image opens CustomActivity through GPreviewBuilder, with
 * the whole list rather than only the shown part, starting at the tapped index with a dot
 * indicator. The list comes from the constructor or from setList, which redraws every row.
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

import com.belnero.merchant.R;
import com.belnero.merchant.model.UserViewInfo;
import com.belnero.merchant.previewPicture.CustomActivity;
import com.belnero.merchant.previewPicture.GPreviewBuilder;
import com.belnero.merchant.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopGVImgAdapter extends RecyclerView.Adapter<ShopGVImgAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private Context context;
    /**
     * Caps the shown count; callers change it through setSelectMax, which does not redraw by
     * itself.
     */
    private int selectMax = 4;

    private LayoutInflater mInflater;

    public List<UserViewInfo> list = new ArrayList<>();

    /**
     * 添加图片的点击监听
     */
    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * This constructor keeps the initial empty list, so nothing shows until setList is called.
     */
    public ShopGVImgAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public ShopGVImgAdapter(Context context, List<UserViewInfo> list) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<UserViewInfo> list) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = null;
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_shop_details_img, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // The count is the smaller of the list size and selectMax, e.g. 6 images with the default
        // cap of 4 show 4, and 3 images show 3.
        if (list.size() > selectMax) {
            return selectMax;
        } else {
            return list.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        GlideUtils.loadImageViewTransform(context, list.get(position).getUrl(), viewHolder.face, R.color.white, 10);
        viewHolder.face.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cast needs the context given to the constructor to be an Activity; other
                // contexts throw ClassCastException on the first tap. The whole list goes to the
                // preview, so its index matches position even when only the first selectMax images
                // are shown.
                GPreviewBuilder.from(((Activity) context))
                        .to(CustomActivity.class)
                        .setData(list)
                        .setCurrentIndex(position)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView face;
        RelativeLayout root_img_resume;

        /**
         * Both views are found once per holder, and a missing id leaves its field null.
         */
        public ViewHolder(View view) {
            super(view);
            face = (ImageView) itemView.findViewById(R.id.face_img);
            root_img_resume = (RelativeLayout) itemView.findViewById(R.id.root_img_resume);
        }
    }

    /**
     * 点击事件的回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(int postion, View v);
    }

    protected OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        //将外部传入的监听赋给全局的监听mItemClickListener
        this.mItemClickListener = mItemClickListener;
    }
}
