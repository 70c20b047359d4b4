package com.google.android.gms.internal;

/**
 * Stand-in for play-services-cast's client implementation, which a GoogleApiClient hands to each
 * call it runs; the cast stand-in needs nothing from it.
 */
public class zzaze {
}
