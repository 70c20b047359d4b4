/*
 * Chooses one stream URL from the launching intent by its vType. When no URL is found, it shows an
 * error toast and closes. Otherwise it plays the URL in the layout's VideoView, adding a Referer
 * header only when the intent carries a non-empty referer.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bongdatv.xem90phut.tructiepbongdatv.R;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays what the lists send: for "FootBall" the first of the match's "links", with its "referer"
 * as the Referer header; for "HighLight" and "TV" the "stream_url".
 */
public class PlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        String url;
        if ("FootBall".equals(getIntent().getStringExtra("vType"))) {
            ArrayList<String> links = getIntent().getStringArrayListExtra("links");
            // A missing or empty links list leaves url null, which the check below sends down the
            // error path.
            url = links == null || links.isEmpty() ? null : links.get(0);
        } else {
            url = getIntent().getStringExtra("stream_url");
        }
        // An empty string counts as no URL too; the return is needed because finish does not end
        // onCreate, and without it Uri.parse would get the null URL.
        if (url == null || url.isEmpty()) {
            new ToastHelper(this).toastIconError(getString(R.string.error_toast));
            finish();
            return;
        }
        Map<String, String> headers = new HashMap<>();
        String referer = getIntent().getStringExtra("referer");
        // TvAdapter puts no referer in its intent, so TV channels play with an empty header map.
        if (referer != null && !referer.isEmpty()) {
            headers.put("Referer", referer);
        }
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.parse(url), headers);
        videoView.start();
    }
}
