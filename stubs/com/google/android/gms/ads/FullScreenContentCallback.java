package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's full-screen content callback (play-services-ads, not served here).
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
