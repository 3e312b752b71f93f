/*
 * Renders a grid of picture paths plus a trailing add cell, all from one item layout whose three
 * child views are shown or hidden per cell type. Row count and type come from the list size
 * compared with selectMax. Taps on the add cell go to the listener given at construction. Deletes
 * change the shared list in place, then refresh the grid and report the removed index.
 */
package com.belnero.merchant.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnero.merchant.R;
import com.belnero.merchant.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of uploaded pictures (their server paths) followed by an "add" cell while fewer than
 * selectMax are held. The list given to setList is kept, not copied, so a delete here also
 * removes the path from the caller's list.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private Context context;
    private LayoutInflater mInflater;
    /**
     * Upper bound on grid cells. setSelectMax does not refresh the grid, so a new value shows on
     * the next notify.
     */
    private int selectMax = 9;
    /**
     * The same list object the caller passed to setList, so changes from either side are seen by
     * both.
     */
    public List<String> list = new ArrayList<>();

    /**
     * 添加图片的点击监听
     */
    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Called after a picture was deleted, with the position it had.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private OnItemClickListener mItemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<String> list) {
        // A null list becomes a fresh empty one, so getItemCount and getItemViewType never read
        // from null.
        this.list = list == null ? new ArrayList<String>() : list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        // While below the cap, one extra cell is added for the add button: with selectMax 9, 3
        // paths give 4 cells and 9 paths give 9 cells with no add cell. Paths beyond selectMax are
        // not shown.
        return list.size() < selectMax ? list.size() + 1 : selectMax;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the cell just past the last path is the add cell, and it exists only while the
        // count is size + 1.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.base_grid_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.img.setVisibility(View.GONE);
            holder.del.setVisibility(View.GONE);
            holder.add.setVisibility(View.VISIBLE);
            holder.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        holder.add.setVisibility(View.GONE);
        holder.img.setVisibility(View.VISIBLE);
        holder.del.setVisibility(View.VISIBLE);
        GlideUtils.loadImageView(context, GlideUtils.isHasHttp(list.get(position)), holder.img);
        holder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, because earlier deletes shift rows and a
                // position captured at bind time could point at the wrong path. NO_POSITION or an
                // index past the list ends the click without a change.
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION || index >= list.size()) {
                    return;
                }
                list.remove(index);
                // A full refresh is needed because removing one path shifts every later cell and
                // can bring the add cell back once the count drops below selectMax.
                notifyDataSetChanged();
                if (mItemClickListener != null) {
                    // The listener gets the index the path had, after it has already left the
                    // list.
                    mItemClickListener.onItemClick(index, v);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView del;
        TextView add;

        ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.base_grid_img);
            del = view.findViewById(R.id.base_grid_del);
            add = view.findViewById(R.id.base_grid_add);
        }
    }
}
