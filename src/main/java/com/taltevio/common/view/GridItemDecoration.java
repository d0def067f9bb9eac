package com.taltevio.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a GridLayoutManager list, filled with a colour. The horizontal span
 * is the height of the lines between rows, the vertical span the width of the lines between
 * columns (both in px); there is no gap around the outer edge.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontalSpan;
    private final int mVerticalSpan;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private GridItemDecoration(int horizontalSpan, int verticalSpan, @ColorInt int color) {
        mHorizontalSpan = horizontalSpan;
        mVerticalSpan = verticalSpan;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only a GridLayoutManager is handled; with any other manager the items get no offsets.
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = manager.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        // Column of the item's first cell, 0 to spanCount - 1.
        int spanIndex = lookup.getSpanIndex(position, spanCount);
        int spanSize = lookup.getSpanSize(position);
        // Splits each column gap between its two neighbours so all cells keep the same width,
        // e.g. 3 columns and a 12px gap give left/right 0/8, 4/4, 8/0.
        outRect.left = spanIndex * mVerticalSpan / spanCount;
        // Integer division rounds, e.g. 3 columns with a 10px gap give 0/7, 3/4, 6/0; an item
        // spanning columns 0-1 of 3 with a 12px gap gets 0/4.
        outRect.right = mVerticalSpan - (spanIndex + spanSize) * mVerticalSpan / spanCount;
        // Every row but the first keeps a gap above it.
        outRect.top = lookup.getSpanGroupIndex(position, spanCount) > 0 ? mHorizontalSpan : 0;
        // No bottom gap, so nothing follows the last row.
        outRect.bottom = 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With no colour the gaps are still reserved but left undrawn.
        if (mPaint.getColor() == Color.TRANSPARENT) {
            return;
        }
        // Reused for every child to avoid one allocation per item.
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Offsets are recomputed per child, so the painted strips match the layout.
            getItemOffsets(offsets, child, parent, state);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            // The left and right strips extend up by the top gap, so they also cover the corners
            // of the strip above.
            c.drawRect(left - offsets.left, top - offsets.top, left, bottom, mPaint);
            c.drawRect(right, top - offsets.top, right + offsets.right, bottom, mPaint);
            // The top strip covers only the child's own width.
            c.drawRect(left, top - offsets.top, right, top, mPaint);
        }
    }

    public static class Builder {

        private final Context mContext;
        private int mHorizontalSpan;
        private int mVerticalSpan;
        /**
         * Transparent by default: gaps without painting.
         */
        private int mColor = Color.TRANSPARENT;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setColorResource(@ColorRes int resource) {
            // Resolved right away with the builder's context.
            mColor = ContextCompat.getColor(mContext, resource);
            return this;
        }

        public Builder setColor(@ColorInt int color) {
            mColor = color;
            return this;
        }

        /**
         * 行间距（px）
         */
        public Builder setHorizontalSpan(int horizontalSpan) {
            mHorizontalSpan = horizontalSpan;
            return this;
        }

        /**
         * 列间距（px）
         */
        public Builder setVerticalSpan(int verticalSpan) {
            mVerticalSpan = verticalSpan;
            return this;
        }

        public GridItemDecoration build() {
            // Spans left unset stay 0, giving no gap in that direction.
            return new GridItemDecoration(mHorizontalSpan, mVerticalSpan, mColor);
        }
    }
}
