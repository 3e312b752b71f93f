/*
 * Backs an AbsListView grid of local videos. mVideos holds the data and mSelectedVideos the ticked
 * entries; both lookups use contains(), so VideoInfo equality decides what counts as selected.
 * When showCamera is set, getCount, getItem and getItemViewType all shift positions by one for the
 * leading camera cell. getView reuses a ViewHolder per cell, sizes every cell to mItemSize pixels
 * tall and resets every child view on each bind, because recycled cells keep the previous cell's
 * state.
 */
package com.belnero.merchant.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnero.merchant.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Grid of the local videos. With showCamera the first cell is the "record" action and the
 * videos start at position 1. Each cell shows the video's first frame and its duration when
 * known, and a tick when selected.
 */
public class VideoGridAdapter extends BaseAdapter {
    /**
     * View type ids; they must lie in 0 to getViewTypeCount() - 1 for the list's view recycling.
     */
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_NORMAL = 1;

    private Context mContext;
    private LayoutInflater mInflater;
    private boolean showCamera;
    /**
     * When false, getView hides ticks even for selected videos; the selection itself is still
     * kept.
     */
    private boolean showSelectIndicator = true;
    /**
     * Cell height in pixels; at 0 or below, file thumbnails load at 200 pixels.
     */
    private int mItemSize;
    private List<VideoInfo> mVideos = new ArrayList<>();
    private List<VideoInfo> mSelectedVideos = new ArrayList<>();

    public VideoGridAdapter(Context context, boolean showCamera, int itemSize) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.showCamera = showCamera;
        mItemSize = itemSize;
    }

    public void showSelectIndicator(boolean b) {
        showSelectIndicator = b;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    /**
     * Toggles the tick of the video.
     */
    public void select(VideoInfo video) {
        // contains and remove rely on VideoInfo equality, so a second call with the same video
        // removes the tick again.
        if (mSelectedVideos.contains(video)) {
            mSelectedVideos.remove(video);
        } else {
            mSelectedVideos.add(video);
        }
        notifyDataSetChanged();
    }

    /**
     * Ticks the videos whose paths are given.
     */
    public void setDefaultSelected(ArrayList<String> resultList) {
        // The earlier selection is dropped. Paths with no matching video are skipped, and a path
        // listed twice adds its video twice.
        mSelectedVideos.clear();
        for (String path : resultList) {
            for (VideoInfo video : mVideos) {
                if (path != null && path.equals(video.path)) {
                    mSelectedVideos.add(video);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setData(List<VideoInfo> videos) {
        // The selection is cleared because it refers to the old list; the new list is kept by
        // reference, and null becomes an empty list.
        mSelectedVideos.clear();
        mVideos = videos == null ? new ArrayList<VideoInfo>() : videos;
        notifyDataSetChanged();
    }

    public void setItemSize(int columnWidth) {
        // Skips the redraw when the size is unchanged.
        if (mItemSize == columnWidth) {
            return;
        }
        mItemSize = columnWidth;
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two type ids so a recycled view is only handed back to a cell of the same
        // type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return showCamera && position == 0 ? TYPE_CAMERA : TYPE_NORMAL;
    }

    @Override
    public int getCount() {
        // One extra slot for the camera cell: 5 videos give a count of 6.
        return showCamera ? mVideos.size() + 1 : mVideos.size();
    }

    @Override
    public VideoInfo getItem(int i) {
        if (showCamera) {
            // Position 0 gives null for the camera cell; grid position 3 maps to mVideos index 2.
            return i == 0 ? null : mVideos.get(i - 1);
        }
        return mVideos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as id, so ids change whenever setData or showCamera shifts the list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.base_video_grid_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) view.getLayoutParams();
        // The layout params are replaced only when the height differs, so recycled views that
        // already fit keep theirs.
        if (params == null || params.height != mItemSize) {
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mItemSize));
        }

        if (getItemViewType(i) == TYPE_CAMERA) {
            // The camera cell hides the other three views, which a recycled video cell may have
            // left visible.
            holder.camera.setVisibility(View.VISIBLE);
            holder.thumb.setVisibility(View.GONE);
            holder.time.setVisibility(View.GONE);
            holder.check.setVisibility(View.GONE);
            return view;
        }
        VideoInfo video = getItem(i);
        holder.camera.setVisibility(View.GONE);
        holder.thumb.setVisibility(View.VISIBLE);
        // A cached bitmap wins; clear cancels any pending Glide load on the recycled view, so that
        // load cannot overwrite the bitmap later.
        if (video.bitmap != null) {
            Glide.with(mContext).clear(holder.thumb);
            holder.thumb.setImageBitmap(video.bitmap);
        } else if (video.path != null) {
            // override decodes a square at the cell size, falling back to 200 when the size is not
            // yet known.
            RequestOptions options = new RequestOptions().centerCrop().override(mItemSize > 0 ? mItemSize : 200);
            Glide.with(mContext).load(new File(video.path)).apply(options).into(holder.thumb);
        } else {
            Glide.with(mContext).clear(holder.thumb);
            // Empties the view so a recycled cell does not show the previous video's picture.
            holder.thumb.setImageDrawable(null);
        }
        // time holds milliseconds as digits; any other text hides the label. For example, "125000"
        // gives 125 seconds, shown as "2:05".
        if (!TextUtils.isEmpty(video.time) && TextUtils.isDigitsOnly(video.time)) {
            long seconds = Long.parseLong(video.time) / 1000;
            holder.time.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
            holder.time.setVisibility(View.VISIBLE);
        } else {
            holder.time.setVisibility(View.GONE);
        }
        // The tick is recomputed on every bind so a recycled cell does not keep a stale state.
        holder.check.setVisibility(showSelectIndicator && mSelectedVideos.contains(video) ? View.VISIBLE : View.GONE);
        return view;
    }

    private static class ViewHolder {
        ImageView thumb;
        TextView time;
        TextView check;
        TextView camera;

        /**
         * Finds the four child views once per inflated cell; getView then reaches them through the
         * view's tag.
         */
        ViewHolder(View view) {
            thumb = view.findViewById(R.id.base_video_thumb);
            time = view.findViewById(R.id.base_video_time);
            check = view.findViewById(R.id.base_video_check);
            camera = view.findViewById(R.id.base_video_camera);
        }
    }
}
