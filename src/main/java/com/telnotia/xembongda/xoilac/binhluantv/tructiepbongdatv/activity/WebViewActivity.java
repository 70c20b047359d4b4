/*
 * Shows the page named by the "url" intent extra in a WebView with JavaScript enabled.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.bongdatv.xem90phut.tructiepbongdatv.R;

public class WebViewActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        WebView webView = findViewById(R.id.webView);
        String url = getIntent().getStringExtra("url");
        // A WebChromeClient handles JavaScript dialogs and progress. No WebViewClient is set, so
        // link navigation is handed to the system.
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }
}
