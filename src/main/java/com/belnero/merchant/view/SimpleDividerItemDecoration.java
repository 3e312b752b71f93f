/*
 * RecyclerView decoration that reserves dividerHeight pixels below each item. It paints a white
 * strip of that height across the padded width, but not under the last adapter item.
 */
package com.belnero.merchant.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belnero.merchant.R;

/*
* 分割线
*/
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Paint dividerPaint = new Paint();
    private int dividerHeight;

    public SimpleDividerItemDecoration(Context context) {
        dividerPaint.setColor(context.getResources().getColor(R.color.white));
        // dp_2 is converted to whole pixels, and the same value is used for both the offset and
        // the painted height.
        dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.dp_2);
    }

    //getItemOffsets()方法是用来确定item之间的间隔。
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //在每个item的底部预留出分割线的位置。
        //当然如果布局是LinearLayoutManager并且是横向的，那么方向就应是right
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //getChildCount()返回的是显示的item数
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        //最后一个item不画分割线
       for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            // Uses the adapter position, not the child index, so the check still works when the
            // last item is scrolled into view.
            if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                continue;
            }
            // Example: a child whose bottom is 300 with a 4px divider gets a rect from 300 to 304.
            int top = view.getBottom();
            int bottom = top +  dividerHeight;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }
}
