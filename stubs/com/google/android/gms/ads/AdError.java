package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad error (play-services-ads, not served here).
 */
public class AdError {
}
