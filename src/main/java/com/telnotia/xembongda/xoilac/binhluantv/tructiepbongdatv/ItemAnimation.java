package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv;

import android.view.View;

/**
 * Row animations of the list adapters; type 2 fades the row in.
 */
public class ItemAnimation {
    /**
     * Fade length in milliseconds, and also the base of the start delay.
     */
    private static final long DURATION = 400;

    /**
     * A row at position 0 or more waits a little longer the further down it is, so the first
     * screen fills in order; position -1 starts at once.
     */
    public static void animate(View view, int position, int type) {
        view.setAlpha(0f);
        // Example: position 0 waits 100 ms and position 3 waits (3+1)*400/4 = 400 ms.
        view.animate()
                .alpha(1f)
                .setDuration(DURATION)
                .setStartDelay(position == -1 ? 0 : (position + 1) * DURATION / 4);
    }
}
