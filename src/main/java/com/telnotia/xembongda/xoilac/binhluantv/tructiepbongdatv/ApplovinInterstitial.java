/*
 * Shows an AppLovin interstitial through a single shared instance, at most once per
 * AppConfig.interval_interstitial_show milliseconds. showInterstitialAd checks the time since the
 * last show and then calls showAppLovin. showAppLovin shows the ad, records the time and asks the
 * AppLovin ad service to preload the next interstitial.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv;

import android.content.Context;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Singleton for the AppLovin interstitial, limited by the same AppConfig.interval_interstitial_show as
 * the AdMob path.
 */
public class ApplovinInterstitial {
    private InterstitialAd mInterstitialAd;
    private static ApplovinInterstitial sharedInstance = null;
    private long lastTimeShowInterstitial = 0;

    public static ApplovinInterstitial getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ApplovinInterstitial();
            return sharedInstance;
        } else {
            return sharedInstance;
        }
    }

    private long getCurrentTime() {
        return System.currentTimeMillis();
    }

    private void showAppLovin(Context context) {
        AppLovinInterstitialAd.create(AppLovinSdk.getInstance(context), context).show();
        // The time is recorded as soon as show is called, without waiting for any display
        // callback.
        lastTimeShowInterstitial = getCurrentTime();
        // The load listener ignores both results; the call only preloads an ad for the next show.
        AppLovinSdk.getInstance(context).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
            }

            @Override
            public void failedToReceiveAd(int i) {
            }
        });
    }

    public void showInterstitialAd(final Context context) {
        final long now = getCurrentTime();

        if ((now - lastTimeShowInterstitial) >= AppConfig.interval_interstitial_show) {
            showAppLovin(context);
        }
    }
}
