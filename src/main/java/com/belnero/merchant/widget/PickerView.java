/*
 * Draws a list of strings as a wheel whose middle row is mSelectedIndex, shifted by mScrollOffset
 * pixels. Drag moves feed scrollBy, which turns offsets of more than half a row into index steps,
 * wrapping when the list loops. Release calls settle, which brings the offset back to zero, either
 * at once or through an animation, and then calls performSelect. setDataList and setSelected
 * change the index without notifying, so only a finished gesture reaches OnSelectListener. Each
 * row is one seventh of the view height.
 */
package com.belnero.merchant.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of texts. The selected entry sits in the middle, larger and coloured, with
 * three entries visible on each side. A drag moves the wheel; on release it settles on the
 * nearest entry and reports it through OnSelectListener.
 */
public class PickerView extends View {

    /**
     * SHOW_COUNT / 2, that is 3, rows sit on each side of the middle.
     */
    private static final int SHOW_COUNT = 7;
    private static final int SELECTED_COLOR = 0xFFF4AC01;
    private static final int NORMAL_COLOR = 0xFF999999;
    private static final long SETTLE_DURATION = 200L;

    private List<String> mDataList = new ArrayList<>();
    private int mSelectedIndex;
    /**
     * Pixel shift of the whole wheel from rest; after scrollBy it stays within half a row of zero.
     */
    private float mScrollOffset;
    private float mLastTouchY;

    /**
     * Off for lists with one entry, so onTouchEvent ignores touches on them.
     */
    private boolean mCanScroll = true;
    private boolean mCanScrollLoop = true;
    private boolean mCanShowAnim = true;

    private Paint mPaint;
    private ValueAnimator mSettleAnim;
    private OnSelectListener mOnSelectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shows the list (an empty one draws nothing) with its first entry selected. The list is kept,
     * not copied.
     */
    public void setDataList(List<String> list) {
        // A running settle is cancelled first, so its end cannot report an index from the old
        // list.
        cancelSettle();
        mDataList = list != null ? list : new ArrayList<String>();
        mSelectedIndex = 0;
        mScrollOffset = 0;
        invalidate();
    }

    /**
     * Selects the entry at index (kept in range) without telling the listener.
     */
    public void setSelected(int index) {
        if (mDataList.isEmpty()) {
            return;
        }
        cancelSettle();
        // Out-of-range indices are clamped to the first or last entry.
        mSelectedIndex = Math.max(0, Math.min(index, mDataList.size() - 1));
        mScrollOffset = 0;
        invalidate();
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    public void setCanScrollLoop(boolean canLoop) {
        mCanScrollLoop = canLoop;
        invalidate();
    }

    public void setCanShowAnim(boolean canShowAnim) {
        mCanShowAnim = canShowAnim;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void onDestroy() {
        cancelSettle();
        mOnSelectListener = null;
    }

    private float itemHeight() {
        return (float) getHeight() / SHOW_COUNT;
    }

    /**
     * Looping needs more than three entries: a list of two hours never wraps, while the
     * twelve-month list does.
     */
    private boolean loops() {
        return mCanScrollLoop && mDataList.size() > SHOW_COUNT / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty() || getHeight() == 0) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // One extra row on each side is drawn so rows sliding in during a drag are already
        // painted.
        int half = SHOW_COUNT / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = mSelectedIndex + k;
            if (loops()) {
                // Adding the size before the second modulo maps negative indices, so -1 in a
                // 12-entry list becomes 11.
                index = ((index % mDataList.size()) + mDataList.size()) % mDataList.size();
            } else if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            float y = centerY + k * itemHeight + mScrollOffset;
            // distance is 0 at the middle and 1 at the edges; one row away it is 1/3.5 = 2/7,
            // giving alpha 255 * 0.8 = 204.
            float distance = Math.min(1f, Math.abs(y - centerY) / centerY);
            mPaint.setTextSize(itemHeight * (0.6f - 0.2f * distance));
            // Only the row within half a row of the middle takes the selected colour, so the
            // colour moves during a drag.
            mPaint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? SELECTED_COLOR : NORMAL_COLOR);
            mPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs vertically on y.
            canvas.drawText(mDataList.get(index), centerX, y - (fm.ascent + fm.descent) / 2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCanScroll || mDataList.isEmpty() || !isEnabled()) {
            // Returning false passes these touches on to other views.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelSettle();
                mLastTouchY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                scrollBy(event.getY() - mLastTouchY);
                mLastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Moves the wheel by dy pixels; a positive dy brings earlier entries towards the middle.
     */
    private void scrollBy(float dy) {
        float itemHeight = itemHeight();
        if (itemHeight <= 0) {
            return;
        }
        mScrollOffset += dy;
        // Each step consumes one row height of offset; with 100px rows, +130px moves one entry
        // back and leaves +30px.
        while (mScrollOffset > itemHeight / 2) {
            if (!loops() && mSelectedIndex == 0) {
                // Without looping, the first entry can rise no more than half a row below the
                // middle.
                mScrollOffset = Math.min(mScrollOffset, itemHeight / 2);
                break;
            }
            mSelectedIndex = loops() ? (mSelectedIndex - 1 + mDataList.size()) % mDataList.size() : mSelectedIndex - 1;
            mScrollOffset -= itemHeight;
        }
        while (mScrollOffset < -itemHeight / 2) {
            // Without looping, the last entry can move no more than half a row above the middle.
            if (!loops() && mSelectedIndex == mDataList.size() - 1) {
                mScrollOffset = Math.max(mScrollOffset, -itemHeight / 2);
                break;
            }
            mSelectedIndex = loops() ? (mSelectedIndex + 1) % mDataList.size() : mSelectedIndex + 1;
            mScrollOffset += itemHeight;
        }
        invalidate();
    }

    private void settle() {
        // With animation off, or with nothing left to settle, the selection is reported at once.
        if (!mCanShowAnim || mScrollOffset == 0) {
            mScrollOffset = 0;
            invalidate();
            performSelect();
            return;
        }
        mSettleAnim = ValueAnimator.ofFloat(mScrollOffset, 0);
        mSettleAnim.setDuration(SETTLE_DURATION);
        mSettleAnim.setInterpolator(new DecelerateInterpolator());
        mSettleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mScrollOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mSettleAnim.addListener(new AnimatorListenerAdapter() {
            // cancel is followed by onAnimationEnd, so this flag keeps a cancelled settle from
            // reporting.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    performSelect();
                }
            }
        });
        mSettleAnim.start();
    }

    private void cancelSettle() {
        if (mSettleAnim != null && mSettleAnim.isRunning()) {
            mSettleAnim.cancel();
        }
        // Dropping the reference lets the next settle build a fresh animator.
        mSettleAnim = null;
    }

    private void performSelect() {
        // No listener is called for an empty list, so get cannot go out of range.
        if (mOnSelectListener != null && !mDataList.isEmpty()) {
            mOnSelectListener.onSelect(this, mDataList.get(mSelectedIndex));
        }
    }

    public interface OnSelectListener {
        void onSelect(View view, String selected);
    }
}
