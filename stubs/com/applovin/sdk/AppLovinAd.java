package com.applovin.sdk;

/**
 * Stand-in for a loaded AppLovin ad (applovin-sdk, not served here).
 */
public interface AppLovinAd {
}
