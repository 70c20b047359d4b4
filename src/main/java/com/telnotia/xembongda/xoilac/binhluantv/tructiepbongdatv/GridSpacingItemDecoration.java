package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing that gives every column the same content width: each cell's left and right insets
 * always add up to spacingPx*(spanCount-1)/spanCount, or to spacingPx when edges are included.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Có thêm khoảng cách ở các cạnh ngoài hay không
     */
    private final boolean includeEdge;

    /**
     * Số lượng spacing
     */
    private final int spacingPx;

    /**
     * columns count
     */
    private final int spanCount;

    /**
     * spanCount must be above zero; with 0 the column step divides by zero and throws
     * ArithmeticException.
     */
    public GridSpacingItemDecoration(int spanCount, int spacingPx, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacingPx = spacingPx;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // Assumes every item takes one span; items spanning several columns would get the wrong
        // column.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Example, spanCount 3, spacingPx 30: left insets are 30,20,10 and right insets
            // 10,20,30, so every gap, outer edges included, is 30.
            outRect.left = spacingPx - column * spacingPx / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacingPx / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            // Only the first row gets top spacing; each row's bottom spacing forms the gap below
            // it.
            if (position < spanCount) { // top edge
                outRect.top = spacingPx;
            }
            outRect.bottom = spacingPx; // item bottom
        } else {
            // Example, spanCount 3, spacingPx 30: left insets are 0,10,20 and right insets
            // 20,10,0, so inner gaps are 30 and the outer edges get none.
            outRect.left = column * spacingPx / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacingPx - (column + 1) * spacingPx / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)

            // The first row gets no top inset and no row gets a bottom inset, so there is no outer
            // space above or below.
            if (position >= spanCount) {
                outRect.top = spacingPx; // item top
            }
        }
    }
}
