package com.applovin.adview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.applovin.sdk.AppLovinAdSize;

/**
 * Stand-in for AppLovin's banner view (applovin-sdk, not served here): a loaded ad is a plain
 * grey placeholder of the banner's size.
 */
public class AppLovinAdView extends LinearLayout {
    private final AppLovinAdSize adSize;

    public AppLovinAdView(AppLovinAdSize adSize, Context context) {
        super(context);
        this.adSize = adSize;
    }

    public void loadNextAd() {
        View placeholder = new View(getContext());
        placeholder.setBackgroundColor(Color.LTGRAY);
        float density = getResources().getDisplayMetrics().density;
        addView(placeholder, new LayoutParams(Math.round(adSize.width * density), Math.round(adSize.height * density)));
    }
}
