package com.google.android.gms.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in base of AdMob's full-screen ads, interstitial and app open (play-services-ads, not
 * served here): loads answer later on the main thread with an ad, and an ad shows as a plain
 * placeholder over the activity, reported shown, then closed and reported dismissed.
 */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    protected static void answerLater(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("Ad")
                .setOnDismissListener(d -> callback.onAdDismissedFullScreenContent())
                .show();
        callback.onAdShowedFullScreenContent();
        answerLater(dialog::dismiss);
    }
}
