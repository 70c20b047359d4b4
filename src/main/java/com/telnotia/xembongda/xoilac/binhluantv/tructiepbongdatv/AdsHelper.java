/*
 * Adds one banner ad view to a caller-supplied LinearLayout and starts loading it. The ad network
 * comes from AppConfig.statusLoadAdsApplovin, which MyAppClass overwrites from the remote config:
 * true selects AppLovin and false selects AdMob.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Shows banner ads (AppLovin or AdMob) inside a given layout.
 */

public class AdsHelper {

    /**
     * Each call adds a new view, so calling it twice on the same layout stacks two banners.
     * Removing an earlier banner is up to the caller.
     */
    public static void ShowBannerAds(Context context, LinearLayout linearLayout) {
        // Load BANNER ads
        if(AppConfig.statusLoadAdsApplovin) {
            AppLovinAdView adView = new AppLovinAdView( AppLovinAdSize.BANNER, context );
            linearLayout.addView( adView );
            // The params are set after addView, so they replace the default params the layout gave
            // the view when it was added.
            adView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            if (AppConfig.centerBanner) {
                adView.setGravity(Gravity.CENTER);
            }
            adView.loadNextAd();

        } else {
            AdView adView = new AdView( context );
            adView.setAdSize( AdSize.BANNER );
            // The unit id is read from AppConfig, which a Firestore callback fills in later. A
            // call made before that fetch finishes uses the initial value.
            adView.setAdUnitId(AppConfig.adsBannerId);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd( adRequest );
            linearLayout.addView(adView);
        }

    }
}
