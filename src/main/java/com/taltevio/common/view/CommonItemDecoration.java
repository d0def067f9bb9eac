package com.taltevio.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a vertical single-column list: space (px) between neighbouring items, edgeSpace
 * (px) on the left and right, and with includeEdge also space above the first and below the last.
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final int mEdgeSpace;
    private final boolean mIncludeEdge;

    public CommonItemDecoration(int space, int edgeSpace, boolean includeEdge) {
        mSpace = space;
        mEdgeSpace = edgeSpace;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // An item being removed has NO_POSITION; RecyclerView has already zeroed outRect, so it
        // gets no spacing.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.left = mEdgeSpace;
        outRect.right = mEdgeSpace;
        // With space 16 and includeEdge false, item 0 gets top 0 and every later item top 16, so
        // each gap comes from the lower item only.
        outRect.top = (position > 0 || mIncludeEdge) ? mSpace : 0;
        // The last item is found by the adapter count in the current state.
        outRect.bottom = (mIncludeEdge && position == state.getItemCount() - 1) ? mSpace : 0;
    }
}
