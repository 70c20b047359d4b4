/*
 * Shows one of four Firestore-backed content lists in a single RecyclerView, chosen by the "type"
 * extra. onCreate applies the saved dark or light theme and sets up the toolbar, then calls
 * initComponent. initComponent picks a layout manager and adapter for the type and starts the
 * matching query. Each query callback clears its list, refills it from the documents, toggles the
 * empty-state panel and notifies the adapter that wraps that same list. Pull to refresh repeats
 * initComponent, so every step in it has to tolerate running more than once.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bongdatv.xem90phut.tructiepbongdatv.R;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.AppConfig;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.AdsHelper;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.FirestoreManager;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.GridSpacingItemDecoration;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.DisplayUtils;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.w.FootballAdapter;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.w.HighlightAdapter;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.w.TvAdapter;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.w.NewsAdapter;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.y.ContentItem;

import java.util.ArrayList;
import java.util.List;

public class ViewMoreDetail extends AppCompatActivity {
    /**
     * Container the banner is added into; loadAd reads its child count to tell whether a banner is
     * already there.
     */
    private LinearLayout adView;

    private FootballAdapter footballPageAdapter;
    private HighlightAdapter highLightPageAdapter;
    private TvAdapter adapterTv;
    private NewsAdapter newsPageAdapter;

    /**
     * Each list is owned by the activity and handed to its adapter by reference, so refilling it
     * in a query callback and then calling notifyDataSetChanged is what updates the screen. The
     * lists outlive refreshes and keep their rows until a successful query replaces them.
     */
    private final List<ContentItem> listFootball = new ArrayList<>();
    private final List<ContentItem> listTv = new ArrayList<>();
    private final List<ContentItem> listNews = new ArrayList<>();
    private final List<ContentItem> listHighlight = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView tvNoItem;
    private CoordinatorLayout coordinatorLayout;

    /**
     * Expected to be "TV", "FootBall", "HighLight" or "News"; any other value matches no switch
     * case, so no adapter is set and no query is issued.
     */
    private String type;
    private FirebaseFirestore db;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before anything else because every query method started from initComponent
        // reads db.
        db = FirestoreManager.getSharedInstance()
                .initFirestoreFootBall(this);
        // The theme must be set before super.onCreate and setContentView so the inflated views
        // pick it up; a missing "dark" flag selects the light theme.
        SharedPreferences sharedPreferences = getSharedPreferences("push", MODE_PRIVATE);
        boolean dark = sharedPreferences.getBoolean("dark", false);
        if (dark) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppThemeLight);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_more_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Only the light theme gets the explicit primary colour; in dark mode the toolbar keeps
        // the background from its style.
        if (!dark) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
        // The launching intent must carry extras with "type" and "title". With no extras,
        // getExtras returns null and this line throws, and a missing "type" makes initComponent
        // throw on type.equals.
        type = getIntent().getExtras().getString("type");
        String name = getIntent().getExtras().getString("title");
        getSupportActionBar().setTitle(name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(name);
        initComponent();
        // A pull to refresh runs initComponent again, which looks up the views and issues the
        // query for the current type a second time; the banner and grid spacing stay as they are.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The query is asynchronous, so setRefreshing(false) runs as soon as the request has
            // been issued rather than when results arrive.
            swipeRefreshLayout.setRefreshing(true);
            initComponent();
            swipeRefreshLayout.setRefreshing(false);
        });

    }


    private void initComponent() {
        // The lookups run again on every call and return the same view objects, so repeating them
        // on refresh changes nothing.
        adView = findViewById(R.id.adView);
        swipeRefreshLayout = findViewById(R.id.swipe_layout);
        tvNoItem = findViewById(R.id.tv_noitem);
        coordinatorLayout = findViewById(R.id.coordinator_lyt);
        loadAd();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        if (type.equals("TV")) {
            // The grid manager set on the next line replaces this one, so TV items appear three to
            // a row.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            int spacingInPixels = DisplayUtils.dpToPx(this, 12);
            // The count check keeps refreshes, which rerun this method, from stacking another
            // spacing decoration and widening the gaps each time.
            if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPixels, true));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }
        // Tells RecyclerView that content changes do not alter its own size, so it can skip
        // re-measuring itself on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Each call builds a fresh adapter around the same list, so rows from the last load stay
        // visible until the new query completes.
        switch (type) {
            case "TV":
                recyclerView.setAdapter(adapterTv = new TvAdapter(this, listTv));
                getFeaturedTV();
                break;
            case "FootBall":
                recyclerView.setAdapter(footballPageAdapter = new FootballAdapter(this, listFootball));
                getLatestFootball();
                break;
            case "HighLight":
                recyclerView.setAdapter(highLightPageAdapter = new HighlightAdapter(this, listHighlight));
                getDataByHighlight();
                break;
            case "News":
                recyclerView.setAdapter(newsPageAdapter = new NewsAdapter(this, listNews));
                getLatestNews();
                break;
        }
    }

    private void loadAd() {
        // The banner is requested once, and only while AppConfig.adStatus is true; otherwise adView
        // is left as it is.
        if (AppConfig.adStatus && adView.getChildCount() == 0) {
            AdsHelper.ShowBannerAds(this, adView);
        }
    }

    private void getDataByHighlight() {
        // Firestore applies the ordering before the limit whatever the builder order, so this
        // yields the 30 most recently updated highlights.
        db.collection("fb_highlight").limit(30L).orderBy("update_time", Query.Direction.DESCENDING)
                .get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // each result replaces the list, so a refresh shows no row twice
                listHighlight.clear();
                // The empty-state panel is hidden first and shown again only for an empty result,
                // in which case the loop below adds nothing.
                coordinatorLayout.setVisibility(View.GONE);
                if (task.getResult().size() == 0) {
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    tvNoItem.setText(getString(R.string.no_item_found));
                    swipeRefreshLayout.setRefreshing(false);
                }
                for (QueryDocumentSnapshot document : task.getResult()) {
                    ContentItem item = new ContentItem();
                    // getString returns null for a missing field, so an item can carry null values
                    // that the adapter has to accept.
                    item.setImageUrl(document.getString("thumbnail_url"));
                    item.setTitle(document.getString("title"));
                    item.setVideoType(document.getString("type"));
                    item.setStream_url(document.getString("highlight_url"));
                    listHighlight.add(item);
                }
            } else {
                // On failure the list is left as it was and the empty-state panel is not touched;
                // the notify below still redraws the previous rows.
                Log.d("MainActivity", "Error getting documents: ", task.getException());
            }
            highLightPageAdapter.notifyDataSetChanged();
        });
    }

    private void getFeaturedTV() {
        // Without an orderBy, Firestore returns documents in document-ID order, so these are the
        // first 30 channels by ID.
        db.collection("fb_tv").limit(30L).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                listTv.clear();
                coordinatorLayout.setVisibility(View.GONE);
                if (task.getResult().size() == 0) {
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    tvNoItem.setText(getString(R.string.no_item_found));
                    swipeRefreshLayout.setRefreshing(false);
                }
                for (QueryDocumentSnapshot document : task.getResult()) {
                    ContentItem tvModel = new ContentItem();
                    tvModel.setImageUrl(document.getString("image"));
                    tvModel.setTitle(document.getString("name"));
                    // The video type is fixed here rather than read from the document; the
                    // document's own "type" field goes to tv_type instead.
                    tvModel.setVideoType("tv");
                    // The document ID is stored only on TV items; none of the other three lists
                    // records it.
                    tvModel.setId(document.getId());
                    tvModel.setStream_url(document.getString("stream_url"));
                    tvModel.setStream_from(document.getString("stream_from"));
                    tvModel.setStream_label(document.getString("stream_label"));
                    tvModel.setTv_type(document.getString("type"));
                    tvModel.setGet_authorization_fpt(document.getString("get_authorization_fpt"));
                    tvModel.setReferer(document.getString("referer"));
                    tvModel.setCookie(document.getString("cookie"));
                    tvModel.setCurrent_program_title(document.getString("current_program_title"));
                    tvModel.setDescription(document.getString("description"));
                    // The raw cast requires the field to be an array when present. A missing field
                    // yields null, and a value of another kind throws ClassCastException inside
                    // the callback.
                    tvModel.setAdditional_media_source((List) document.get("additional_media_source"));
                    listTv.add(tvModel);
                }
            } else {
                Log.d("MainActivity", "Error getting documents: ", task.getException());
            }
            adapterTv.notifyDataSetChanged();
        });
    }

    private void getLatestFootball() {
        // Ordering on two fields needs a matching composite index in Firestore; without one the
        // task fails and only the log line below reacts. Results are the 50 earliest by
        // starting_date, with ties broken by status descending.
        db.collection("fb_live").limit(50L).orderBy("starting_date", Query.Direction.ASCENDING)
                .orderBy("status", Query.Direction.DESCENDING)
                .get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                listFootball.clear();
                coordinatorLayout.setVisibility(View.GONE);
                if (task.getResult().size() == 0) {
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    tvNoItem.setText(getString(R.string.no_item_found));
                    swipeRefreshLayout.setRefreshing(false);
                }
                for (QueryDocumentSnapshot document : task.getResult()) {
                    ContentItem item = new ContentItem();
                    item.setHome_team_name(document.getString("home_team_name"));
                    item.setHome_team_logo(document.getString("home_team_logo"));
                    item.setAway_team_name(document.getString("away_team_name"));
                    item.setAway_team_logo(document.getString("away_team_logo"));
                    // starting_date is read as a string, so the ascending order above compares
                    // characters: a value starting "10" sorts before one starting "9".
                    item.setDate(document.getString("starting_date"));
                    item.setSeason_name(document.getString("season_name"));
                    item.setStatusLive(document.getString("status"));
                    // The cast succeeds only when "urls" is stored as an array; a missing field
                    // gives null.
                    item.setLinkPlay((ArrayList) document.get("urls"));
                    item.setReferer(document.getString("referer"));
                    listFootball.add(item);
                }
            } else {
                Log.d("MainActivity", "Error getting documents: ", task.getException());
            }
            footballPageAdapter.notifyDataSetChanged();
        });
    }

    private void getLatestNews() {
        // Fetches the 50 documents with the highest "id" values, newest first if ids grow over
        // time.
        db.collection("fb_news").limit(50L).orderBy("id", Query.Direction.DESCENDING)
                .get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                listNews.clear();
                coordinatorLayout.setVisibility(View.GONE);
                if (task.getResult().size() == 0) {
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    tvNoItem.setText(getString(R.string.no_item_found));
                    swipeRefreshLayout.setRefreshing(false);
                }
                for (QueryDocumentSnapshot document : task.getResult()) {
                    ContentItem newsModel = new ContentItem();
                    newsModel.setImageUrl(document.getString("thumbnail_url"));
                    newsModel.setTitle(document.getString("title"));
                    newsModel.setDate(document.getString("date"));
                    // The article body travels in ContentItem's description field.
                    newsModel.setDescription(document.getString("content"));
                    listNews.add(newsModel);
                }
            } else {
                Log.d("MainActivity", "Error getting documents: ", task.getException());
            }
            // Runs after success, failure and an empty result alike, so the adapter redraws from
            // whatever the list holds at that point.
            newsPageAdapter.notifyDataSetChanged();
        });
    }
}
