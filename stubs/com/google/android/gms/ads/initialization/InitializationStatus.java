package com.google.android.gms.ads.initialization;

/**
 * Stand-in for AdMob's initialization status (play-services-ads, not served here).
 */
public interface InitializationStatus {
}
