/*
 * Starts WebViewActivity with a url extra and checks, through Robolectric's WebView shadow, that
 * this URL was loaded and that JavaScript is enabled.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.bongdatv.xem90phut.tructiepbongdatv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void loadsItsUrlWithJavaScript() {
        WebView web = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", "https://news.example/a"))
                .setup().get().findViewById(R.id.webView);
        // getLastLoadedUrl records the loadUrl argument; no page is fetched.
        assertEquals("https://news.example/a", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
