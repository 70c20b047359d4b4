/*
 * Checks GridSpacingItemDecoration's offsets for a 3-column grid with 30 px spacing, at positions
 * 0 to 3, with and without the outer edges, by passing a RecyclerView whose
 * getChildAdapterPosition returns the loop counter.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingTest {
    /** The insets GridSpacingItemDecoration gives the items at positions 0..3 of a 3-column grid, 30 px apart. */
    private static String insets(boolean includeEdge) {
        // A one-element array lets the anonymous RecyclerView see the loop's changes to the
        // position.
        int[] position = {0};
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication()) {
            @Override
            public int getChildAdapterPosition(View child) {
                return position[0];
            }
        };
        StringBuilder insets = new StringBuilder();
        for (; position[0] < 4; position[0]++) {
            Rect rect = new Rect();
            new GridSpacingItemDecoration(3, 30, includeEdge).getItemOffsets(rect, null, parent, null);
            // toShortString writes each Rect as [left,top][right,bottom].
            insets.append(rect.toShortString());
        }
        return insets.toString();
    }

    @Test
    public void everyColumnGetsTheSameWidthWithOrWithoutEdges() {
        // Each column's left plus right is 40 with edges (30+10, 20+20, 10+30) and 20 without
        // (0+20, 10+10, 20+0); with edges the first row gets top 30 and every item bottom 30,
        // while without edges only the later rows, as at position 3, get top 30.
        assertEquals("[30,30][10,30][20,30][20,30][10,30][30,30][30,0][10,30]", insets(true));
        assertEquals("[0,0][20,0][10,0][10,0][20,0][0,0][0,30][20,0]", insets(false));
    }
}
