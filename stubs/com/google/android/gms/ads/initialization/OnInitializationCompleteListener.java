package com.google.android.gms.ads.initialization;

/**
 * Stand-in for AdMob's initialization listener (play-services-ads, not served here).
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
