/*
 * Runs the main screen under Robolectric with the remote config's ad flags and checks banners and
 * interstitials. Each test marks the user as signed in through statusOfUser so that a tap on a
 * live match reaches the ad path. It then serves the config plus the main backend through Server
 * and counts ShadowDialog's shown dialogs to see whether an interstitial appeared.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.adview.AppLovinAdView;
import com.bongdatv.xem90phut.tructiepbongdatv.R;
import com.google.android.gms.ads.AdView;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** The main screen for a signed-in user. */
    private static MainActivity start(String config) {
        // The flag is written before the app and activity start, so the adapters built at creation
        // already see a signed-in user.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putBoolean("statusOfUser", true).commit();
        return Server.start(config + Server.MAIN);
    }

    /**
     * Clicks the first card of football_rv, then idles so that the ad load or show the tap started
     * can finish.
     */
    private static void tapALiveMatch(MainActivity activity) {
        ((RecyclerView) activity.findViewById(R.id.football_rv)).getChildAt(0).performClick();
        Server.idle();
    }

    @Test
    public void noBannerWhileAdsAreOff() {
        MainActivity activity = start(Server.CONFIG);
        // CONFIG has ad_status_all false, so the banner container stays empty.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adView)).getChildCount());
    }

    @Test
    public void adMobShowsBannersAndAnInterstitialAtMostOncePerInterval() {
        MainActivity activity = start(Server.ADS_ON);
        View banner = ((ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0);
        assertTrue(banner instanceof AdView);
        // A positive height shows the banner was laid out, not merely added.
        assertTrue(banner.getHeight() > 0);
        assertTrue(((ViewGroup) activity.findViewById(R.id.adView1)).getChildAt(0) instanceof AdView);

        tapALiveMatch(activity);
        assertEquals("the first tap only loads an ad", 0, ShadowDialog.getShownDialogs().size());
        tapALiveMatch(activity);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        tapALiveMatch(activity);
        // The third tap falls within interval_interstitial_show, 60000 ms in the config, and the
        // test idles only about a second per tap, so no second dialog appears.
        assertEquals("within the interval", 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void appLovinShowsBannersAndItsInterstitial() {
        // Only ad_status_applovin is flipped in the ADS_ON text, so the same containers now get
        // AppLovin views.
        MainActivity activity = start(Server.ADS_ON.replace("\"ad_status_applovin\": false", "\"ad_status_applovin\": true"));
        assertTrue(((ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0) instanceof AppLovinAdView);

        tapALiveMatch(activity);
        tapALiveMatch(activity);
        // As with AdMob, the first tap loads and the second shows, giving exactly one dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
