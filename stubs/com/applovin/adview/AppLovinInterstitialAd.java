package com.applovin.adview;

import android.app.AlertDialog;
import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for AppLovin's interstitial (applovin-sdk, not served here): show() puts a plain
 * placeholder over the screen, which back or a tap outside closes.
 */
public class AppLovinInterstitialAd {
    private final Context context;

    private AppLovinInterstitialAd(Context context) {
        this.context = context;
    }

    public static AppLovinInterstitialAd create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAd(context);
    }

    public void show() {
        new AlertDialog.Builder(context).setMessage("Ad").show();
    }
}
