package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv;

import android.content.Context;

public class DisplayUtils {
    // Pixels for the given dp on this screen.
    public static int dpToPx(Context context, int dp) {
        // Example: 8 dp at density 1.5 is 12 px; 3 dp gives 4.5, rounded to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
