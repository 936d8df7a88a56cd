/*
 * Replaces com.zyyoona7.wheel.WheelView of the WheelView library, which no registry serves. A small
 * stand-in: a vertical wheel picker with only the members PickerDialog calls.
 */
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.Collections;
import java.util.List;

/**
 * Shows five rows with the selected item in the middle between two dividers. Dragging or flinging
 * scrolls the items; the wheel settles on the nearest item and reports it when it changed.
 */
public class WheelView<T> extends View {
    /**
     * The stub always shows five rows, whereas the library lets the number of visible items be
     * set.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int NORMAL_COLOR = 0xFF999999;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private VelocityTracker mVelocityTracker;
    private float mLastY;

    private List<T> mData = Collections.emptyList();
    private float mTextSize;
    private float mLineSpacing;
    private float mDividerHeight;
    private int mDividerColor = Color.BLACK;
    private boolean mShowDivider;
    /**
     * Scroll distance in pixels; item i is in the middle when it equals i * item height.
     */
    private int mOffset;
    private int mSelectedPosition;
    private OnItemSelectedListener<T> mOnItemSelectedListener;

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    /**
     * attrs is only passed on to View, so this stub reads none of the wheel's own XML attributes,
     * unlike the library. Text size, spacing and divider come only from the defaults below and the
     * setters.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mTextSize = toPx(16, true);
        mLineSpacing = toPx(2, true);
        mDividerHeight = toPx(1, true);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<T> data) {
        mData = data;
        mScroller.forceFinished(true);
        mOffset = 0;
        mSelectedPosition = 0;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        mOnItemSelectedListener = listener;
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        invalidate();
    }

    public void setDividerHeight(float height, boolean isDp) {
        mDividerHeight = toPx(height, isDp);
        invalidate();
    }

    public void setShowDivider(boolean showDivider) {
        mShowDivider = showDivider;
        invalidate();
    }

    /**
     * With isSp the size is in sp, otherwise in pixels.
     */
    public void setTextSize(float textSize, boolean isSp) {
        mTextSize = isSp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                getResources().getDisplayMetrics()) : textSize;
        requestLayout();
        invalidate();
    }

    public void setLineSpacing(float lineSpacing, boolean isDp) {
        mLineSpacing = toPx(lineSpacing, isDp);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPaint.setTextSize(mTextSize);
        float maxWidth = 0;
        for (T item : mData) {
            maxWidth = Math.max(maxWidth, mPaint.measureText(String.valueOf(item)));
        }
        int width = (int) maxWidth + getPaddingLeft() + getPaddingRight();
        int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = getItemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        int middle = mOffset / itemHeight;
        int first = Math.max(0, middle - VISIBLE_ITEMS / 2 - 1);
        int last = Math.min(mData.size() - 1, middle + VISIBLE_ITEMS / 2 + 1);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = first; i <= last; i++) {
            float y = centerY + i * itemHeight - mOffset;
            float distance = Math.abs(y - centerY) / itemHeight;
            mPaint.setColor(distance < 0.5f ? SELECTED_COLOR : NORMAL_COLOR);
            // Rows fade out towards the edges.
            mPaint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance / (VISIBLE_ITEMS / 2 + 1))));
            canvas.drawText(String.valueOf(mData.get(i)), centerX, y + baselineShift, mPaint);
        }
        if (mShowDivider) {
            mPaint.setColor(mDividerColor);
            mPaint.setStrokeWidth(mDividerHeight);
            float top = centerY - itemHeight / 2f;
            float bottom = centerY + itemHeight / 2f;
            canvas.drawLine(0, top, getWidth(), top, mPaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                // Keeps a scrolling parent such as a bottom sheet from taking the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset = Math.max(0, Math.min(getMaxOffset(), mOffset + (int) (mLastY - event.getY())));
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocity = (int) mVelocityTracker.getYVelocity();
                if (Math.abs(velocity) > mMinFlingVelocity) {
                    mScroller.fling(0, mOffset, 0, -velocity, 0, 0, 0, getMaxOffset());
                    mScroller.setFinalY(nearestOffset(mScroller.getFinalY()));
                } else {
                    mScroller.startScroll(0, mOffset, 0, nearestOffset(mOffset) - mOffset);
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            mOffset = mScroller.getCurrY();
            invalidate();
            if (mScroller.isFinished()) {
                notifySelected();
            }
        }
    }

    private void notifySelected() {
        int position = Math.round((float) mOffset / getItemHeight());
        if (position != mSelectedPosition && position < mData.size()) {
            mSelectedPosition = position;
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(this, mData.get(position), position);
            }
        }
    }

    private int getItemHeight() {
        mPaint.setTextSize(mTextSize);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        return Math.max(1, (int) (fm.descent - fm.ascent + mLineSpacing * 2));
    }

    private int getMaxOffset() {
        return Math.max(0, (mData.size() - 1) * getItemHeight());
    }

    private int nearestOffset(int offset) {
        int itemHeight = getItemHeight();
        return Math.round((float) offset / itemHeight) * itemHeight;
    }

    private float toPx(float value, boolean isDp) {
        return isDp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()) : value;
    }
}
