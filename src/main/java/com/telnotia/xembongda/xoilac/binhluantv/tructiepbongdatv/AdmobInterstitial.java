/*
 * Loads and shows one AdMob interstitial at a time through a single shared instance.
 * loadInterstitialAd stores the loaded ad in mInterstitialAd, and showInterstitialAd first checks
 * the time since the last show against AppConfig.interval_interstitial_show. If enough time has
 * passed, doShowInterstitialAd shows the stored ad only when ads are on and AppLovin is not
 * selected. After a show, a dismissal or a show failure, the stored ad is cleared and a new load
 * starts, so callers just keep calling showInterstitialAd.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Singleton for the AdMob interstitial: it keeps at most one loaded ad and limits how often ads
 * show with AppConfig.interval_interstitial_show.
 */
public class AdmobInterstitial {
    /**
     * Holds the ready ad, or null when none is loaded or the last one was already used.
     */
    private InterstitialAd mInterstitialAd;
    private static AdmobInterstitial sharedInstanceAdmob = null;
    /**
     * Milliseconds of the last show; starting at 0 lets the first call pass the interval check.
     */
    private long lastTimeShowInterstitial = 0;

    public static AdmobInterstitial getSharedInstanceAdmob() {
        if (sharedInstanceAdmob == null) {
            sharedInstanceAdmob = new AdmobInterstitial();
            return sharedInstanceAdmob;
        } else {
            return sharedInstanceAdmob;
        }
    }

    public void loadInterstitialAd(final Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, AppConfig.adsInterstitialId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Retry loading
                loadInterstitialAd(context);
                // Cleared so canShowInterstitialAd reports no ad until a later load succeeds and
                // sets it again.
                mInterstitialAd = null;
            }
        });
    }

    private long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public void showInterstitialAd(final Context context) {
        long now = getCurrentTime();

        // Example with an interval of 30000 ms: last show at 100000 and now 120000 gives 20000, so
        // nothing happens; at 130000 the show path runs.
        if ((now - lastTimeShowInterstitial) >= AppConfig.interval_interstitial_show) {
            doShowInterstitialAd(context, now);
        }
    }

    private void doShowInterstitialAd(final Context context, Long now) {
        // When no ad is ready, ads are off or AppLovin is selected, this only starts a load and
        // leaves the timestamp unchanged, so the next call is checked again right away.
        if (canShowInterstitialAd() && AppConfig.adStatus && !AppConfig.statusLoadAdsApplovin) {
            mInterstitialAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            mInterstitialAd = null;
                            loadInterstitialAd(context);
                            super.onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            mInterstitialAd = null;
                            loadInterstitialAd(context);
                            super.onAdFailedToShowFullScreenContent(adError);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            mInterstitialAd = null;
                            loadInterstitialAd(context);
                            super.onAdShowedFullScreenContent();
                        }
                    }
            );

            // The context must be an Activity, since it is cast here.
            mInterstitialAd.show((Activity) context);
            lastTimeShowInterstitial = now;
        } else {
            loadInterstitialAd(context);
        }
    }

    private boolean canShowInterstitialAd() {
        return mInterstitialAd != null;
    }
}
