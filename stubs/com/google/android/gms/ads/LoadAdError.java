package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's load error (play-services-ads, not served here).
 */
public class LoadAdError extends AdError {
}
