/*
 * Shows a list of news entries read from the "fb_news" Firestore collection, with a shimmer
 * placeholder while loading, an empty-state message, an optional banner ad and pull-to-refresh.
 * onViewCreated hands the root view to initComponent, which looks up the views, attaches a
 * NewsAdapter and ends by calling setupAdapter to start the query. The query's callback refills
 * the shared listNews and tells the adapter to redraw. A refresh reruns initComponent on the same
 * root view, so the views are looked up again, a new adapter is attached over the same list and a
 * new query is sent.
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
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.w.NewsAdapter;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.y.ContentItem;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends Fragment {

    private LinearLayout adView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CoordinatorLayout coordinatorLayout;
    private TextView tvNoItem;
    private ShimmerFrameLayout shimmerFrameLayout;
    private NewsAdapter newsPageAdapter;
    /**
     * Owned by the fragment and passed by reference to each new NewsAdapter. The query callback
     * clears and refills it in place, so every adapter built on refresh sees the same entries.
     */
    private final List<ContentItem> listNews = new ArrayList<>();
    private MainActivity activity;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_football, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(getResources().getString(R.string.news));
        // initComponent has to run before loadAd, because initComponent is what assigns adView.
        initComponent(view);
        loadAd();
        // The query is asynchronous, so setRefreshing(false) runs as soon as the request is sent
        // rather than when the results arrive. The banner ad is not loaded again on refresh.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            initComponent(view);
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    private void initComponent(View view) {
        adView = view.findViewById(R.id.adView);
        swipeRefreshLayout = view.findViewById(R.id.swipe_layout);
        coordinatorLayout = view.findViewById(R.id.coordinator_lyt);
        tvNoItem = view.findViewById(R.id.tv_noitem);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        // The shimmer restarts on every initComponent call. The completion callback in
        // setupAdapter stops it and hides the container.
        shimmerFrameLayout.startShimmer();
        RecyclerView newsPageList = view.findViewById(R.id.recyclerView);
        newsPageList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        newsPageList.setHasFixedSize(true);
        newsPageList.setNestedScrollingEnabled(false);
        newsPageAdapter = new NewsAdapter(getContext(), listNews);
        newsPageList.setAdapter(newsPageAdapter);
        setupAdapter();
    }

    private void loadAd() {
        if (AppConfig.adStatus) {
            AdsHelper.ShowBannerAds(getContext(), adView);
        }
    }

    private void setupAdapter() {
        // Asks for at most 60 documents, highest id first. On success the list is rebuilt from the
        // result. On failure the error is logged and the list keeps whatever it held before. In
        // both cases the shimmer is hidden and the adapter is notified.
        FirestoreManager.getSharedInstance().initFirestoreFootBall(getActivity())
                .collection("fb_news")
                .limit(60L)
                .orderBy("id", Query.Direction.DESCENDING)
                .get()
                .addOnCompleteListener(task -> {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);

                    if (task.isSuccessful()) {
                        listNews.clear();
                        coordinatorLayout.setVisibility(View.GONE);
                        // An empty result makes the coordinator layout visible with the no-item
                        // text, and the loop below then adds nothing, so the list ends empty. With
                        // any documents the layout stays hidden.
                        if (task.getResult().size() == 0) {
                            coordinatorLayout.setVisibility(View.VISIBLE);
                            tvNoItem.setText(getString(R.string.no_item_found));
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            ContentItem contentItem = new ContentItem();
                            // Firestore's getString returns null for a missing key, so any of
                            // these four fields may be null. The document's "content" key feeds
                            // the description.
                            contentItem.setImageUrl(document.getString("thumbnail_url"));
                            contentItem.setTitle(document.getString("title"));
                            contentItem.setDate(document.getString("date"));
                            contentItem.setDescription(document.getString("content"));
                            listNews.add(contentItem);
                        }

                    } else {
                        Log.d("MainActivity", "Error getting documents: ", task.getException());
                    }
                    newsPageAdapter.notifyDataSetChanged();
                });
    }
}
