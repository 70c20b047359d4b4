/*
 * Shows a vertical list of up to 80 live-match entries read from the Firestore collection
 * "fb_live", with a shimmer placeholder while loading, an optional banner ad and pull-to-refresh.
 * onViewCreated runs initComponent, which binds the views, starts the shimmer, attaches a new
 * FootballAdapter over the shared listFootball and then calls setupAdapter to send the query. The
 * query's completion listener hides the shimmer, refills listFootball from the returned documents
 * and notifies the adapter. A swipe repeats the whole initComponent path, and loadAd must run
 * after the first initComponent because adView is only assigned there.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.x;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bongdatv.xem90phut.tructiepbongdatv.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity.MainActivity;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.AppConfig;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.AdsHelper;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.FirestoreManager;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.w.FootballAdapter;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.y.ContentItem;

import java.util.ArrayList;
import java.util.List;

public class FootballFragment extends Fragment {

    private MainActivity activity;
    private LinearLayout adView;

    private SwipeRefreshLayout swipeRefreshLayout;
    private ShimmerFrameLayout shimmerFrameLayout;
    private CoordinatorLayout coordinatorLayout;
    private TextView tvNoItem;
    /**
     * Kept for the fragment's whole life and handed to every adapter built in initComponent, so
     * the query listener fills the same list the current adapter reads.
     */
    private final List<ContentItem> listFootball = new ArrayList<>();
    private FootballAdapter footballPageAdapter;

    public FootballFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout parameters are not resolved
        // against container; the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_football, null);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle(getResources().getString(R.string.football));

        initComponent(view);

        loadAd();

        // A swipe rebinds the views, builds a fresh adapter over the same list and sends the query
        // again.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            initComponent(view);
            // The query is asynchronous, so this runs as soon as the request is sent and the
            // spinner is hidden before any results arrive.
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    private void initComponent(View view) {
        adView = view.findViewById(R.id.adView);
        swipeRefreshLayout = view.findViewById(R.id.swipe_layout);
        coordinatorLayout = view.findViewById(R.id.coordinator_lyt);
        tvNoItem = view.findViewById(R.id.tv_noitem);

        // shimmer layout
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        shimmerFrameLayout.startShimmer();

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false)); // set LayoutManager to RecyclerView
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        footballPageAdapter = new FootballAdapter(getContext(), listFootball);
        recyclerView.setAdapter(footballPageAdapter);

        setupAdapter();
    }

    private void loadAd() {
        if (AppConfig.adStatus) { // show ads banner
            AdsHelper.ShowBannerAds(getContext(), adView);
        }
    }

    private void setupAdapter() {
        FirestoreManager.getSharedInstance().initFirestoreFootBall(getActivity())
                .collection("fb_live")
                .limit(80L)
                .orderBy("order", Query.Direction.ASCENDING)
                .orderBy("status", Query.Direction.DESCENDING)
                .get()
                .addOnCompleteListener(task -> {

                    // The shimmer is stopped and hidden whether the query succeeded or failed.
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);

                    if (task.isSuccessful()) {
                        // Clearing first keeps a refresh from appending a second copy of every
                        // entry.
                        listFootball.clear();
                        // An empty result shows the no-item message; any other result hides it.
                        coordinatorLayout.setVisibility(View.GONE);
                        if (task.getResult().size() == 0) {
                            coordinatorLayout.setVisibility(View.VISIBLE);
                            tvNoItem.setText(getString(R.string.no_item_found));
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            ContentItem football_item = new ContentItem();
                            football_item.setHome_team_name(document.getString("home_team_name"));
                            football_item.setHome_team_logo(document.getString("home_team_logo"));
                            football_item.setAway_team_name(document.getString("away_team_name"));
                            football_item.setAway_team_logo(document.getString("away_team_logo"));
                            football_item.setDate(document.getString("starting_date"));
                            football_item.setSeason_name(document.getString("season_name"));
                            football_item.setStatusLive(document.getString("status"));
                            // A stored array arrives as a list; a missing "urls" field gives null,
                            // which passes through the cast unchanged, just as missing string
                            // fields give null from getString.
                            football_item.setLinkPlay((ArrayList) document.get("urls"));
                            football_item.setReferer(document.getString("referer"));

                            listFootball.add(football_item);
                        }
                    } else {
                        // On failure the previous entries stay in the list and are shown again.
                        Log.d("MainActivity", "Error getting documents: ", task.getException());
                    }

                    // Runs in both branches, redrawing the whole list from listFootball.
                    footballPageAdapter.notifyDataSetChanged();
                });
    }
}
