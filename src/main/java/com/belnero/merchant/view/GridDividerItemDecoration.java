/*
 * Spaces the cells of a grid and fills those spaces with colour. getItemOffsets finds the column
 * from the adapter position modulo the span count and splits one divider width between neighbours.
 * onDraw then paints the strip between each child's decorated bounds and its translated view
 * rectangle. The span count comes from a GridLayoutManager and is 1 for any other layout manager,
 * which gives a single column with top gaps only.
 */
package com.belnero.merchant.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps of dividerWidth pixels between the cells of a vertical grid (none on the outer edges),
 * painted in the given colour.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int dividerWidth;
    private final Paint paint;
    private final Rect bounds = new Rect();

    public GridDividerItemDecoration(int dividerWidth, int color) {
        this.dividerWidth = dividerWidth;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views being removed or not yet bound report NO_POSITION; returning leaves outRect as it
        // is, so they get no offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        // Counts every item as filling exactly one span.
        int column = position % spanCount;
        // Each cell gives up the same total width, so all columns stay equally wide.
        outRect.left = column * dividerWidth / spanCount;
        // Worked example with width 9 and 3 spans: column 0 gets left 0 and right 6, column 1 gets
        // left 3 and right 3, column 2 gets left 6 and right 0. Each pair of neighbours then adds
        // up to a 9-pixel gap.
        outRect.right = dividerWidth - (column + 1) * dividerWidth / spanCount;
        // Positions below spanCount form the first row, which gets no top gap.
        outRect.top = position >= spanCount ? dividerWidth : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // These bounds include the offsets set in getItemOffsets plus the child's margins.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Translation is added so the fill follows items while they are animating.
            int left = child.getLeft() + Math.round(child.getTranslationX());
            int top = child.getTop() + Math.round(child.getTranslationY());
            int right = child.getRight() + Math.round(child.getTranslationX());
            int bottom = child.getBottom() + Math.round(child.getTranslationY());
            // Fills four strips in turn: left and right at full height, then top and bottom
            // between them.
            c.drawRect(bounds.left, bounds.top, left, bounds.bottom, paint);
            c.drawRect(right, bounds.top, bounds.right, bounds.bottom, paint);
            c.drawRect(left, bounds.top, right, top, paint);
            c.drawRect(left, bottom, right, bounds.bottom, paint);
        }
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }
}
