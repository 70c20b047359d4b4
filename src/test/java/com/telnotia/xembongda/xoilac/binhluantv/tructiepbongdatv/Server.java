package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;

/**
 * The Firestore stand-in's server for a test: a data file the test writes.
 */
public final class Server {
    /** The remote config in the default project; fihdactivity is left to its own document. */
    public static final String CONFIG = """
            "bongda-config": {"fi": {
              "config": {"ad_status_all": false, "center_banner": true, "ad_status_applovin": false,
                "banner_ads_id": "banner-1", "interstitial_ads_id": "interstitial-1",
                "interval_interstitial_show": 60000, "key": "k", "check_play_all_users": true,
                "notification_enable": true, "notification_title": "t", "mapservers": ["s1", "s2"],
                "new_version_code_update_app": 7, "update_app_version_code": 1,
                "fihdserver001": "main|main-key|main-app", "fihdserver002": "backup|backup-key|backup-app",
                "fihdservervip": "vip|vip-key|vip-app", "fihdusers": "users|users-key|users-app",
                "fihdcomments": "users|users-key|users-app"},
              "fihdactivity": {"project_id": "activity", "api_key": "activity-key", "mobilesdk_app_id": "activity-app"}}}
            """;

    /** The remote config with ads on. */
    public static final String ADS_ON = CONFIG.replace("\"ad_status_all\": false", "\"ad_status_all\": true");

    /** The primary backend's documents. */
    public static final String MAIN = ", \"main\": {"
            + "\"fb_slider\": {" + docs(2, i -> "\"title\": \"Slide " + i + "\", \"type\": \"live\"") + "},"
            + "\"fb_live\": {" + docs(11, i -> "\"home_team_name\": \"Home " + i + "\", \"starting_date\": \"" + (10 + i) + ":00\", \"status\": \"" + i % 2
                    + "\", \"order\": " + i / 2 + ", \"urls\": [\"https://tv.example/" + i + "\"], \"referer\": \"https://ref.example/\"") + "},"
            + "\"fb_news\": {" + docs(13, i -> "\"title\": \"News " + i + "\", \"id\": " + i) + "},"
            + "\"fb_highlight\": {" + docs(11, i -> "\"title\": \"Highlight " + i + "\", \"update_time\": " + i
                    + ", \"highlight_url\": \"https://hl.example/" + i + "\"") + "},"
            + "\"fb_tv\": {" + docs(3, i -> "\"name\": \"TV " + i + "\", \"stream_url\": \"https://tv.example/ch" + i + "\"") + "}}";

    /** Starts the app on the projects, then MainActivity, and lets the answers arrive. */
    public static MainActivity start(String projects) {
        // The data file must be in place before the app reads it. The idle lets the config answers
        // arrive before the activity is built.
        serve(projects);
        idle();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This second idle lets the activity's own queries answer.
        idle();
        return activity;
    }

    /** The texts of the view with the id in each row of the list. */
    public static List<String> texts(View list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            // Only laid-out rows are children, so this reads visible rows, not every adapter item.
            // Each row must hold a TextView with the id.
            texts.add(((TextView) ((ViewGroup) list).getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** A pull to refresh on the swipe layout; the answers come at the next idle. */
    public static void refresh(View swipe) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    }

    /** Serves the projects, given as the members of the file's JSON object. */
    public static void serve(String projects) {
        try {
            // Each call writes a new file and repoints the property, so later reads see only the
            // newest data.
            File file = File.createTempFile("firestore", ".json");
            file.deleteOnExit();
            // The projects are wrapped in one pair of braces, so each part after the first starts
            // with a comma: CONFIG + MAIN gives {"bongda-config": {…}, "main": {…}}.
            Files.write(file.toPath(), ("{" + projects + "}").getBytes(StandardCharsets.UTF_8));
            // The property is process-wide, so it carries over to later tests until another serve.
            System.setProperty("firestore.data", file.getPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** count documents "d0".."d(count-1)", each with the fields given for its number. */
    public static String docs(int count, IntFunction<String> fields) {
        StringBuilder docs = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // docs(2, f) gives "d0": {…}, "d1": {…}, with a comma only between entries. A count of
            // 0 gives an empty string.
            docs.append(i == 0 ? "" : ", ").append("\"d").append(i).append("\": {")
                    .append(fields.apply(i)).append("}");
        }
        return docs.toString();
    }

    /** Lets what is due on the main thread run: answers, callbacks, animations. */
    public static void idle() {
        // Advancing one second runs posts due within it. Anything delayed longer stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
