/*
 * Shows up to 80 highlight videos from the Firestore collection "fb_highlight", highest
 * "update_time" first, inside the same layout the football list uses. The flow matches the live
 * list: onViewCreated calls initComponent, which binds views, starts the shimmer, wraps
 * listHighLight in a new HighlightAdapter and calls setupAdapter. The query's completion listener
 * hides the shimmer, refills the list and notifies the adapter. Swiping repeats initComponent, and
 * loadAd depends on adView having been bound by the first initComponent.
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
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.w.HighlightAdapter;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.y.ContentItem;

import java.util.ArrayList;
import java.util.List;

public class HighlightFragment extends Fragment {

    private MainActivity activity;
    private LinearLayout adView;

    private SwipeRefreshLayout swipeRefreshLayout;
    private ShimmerFrameLayout shimmerFrameLayout;
    private CoordinatorLayout coordinatorLayout;
    private TextView tvNoItem;
    /**
     * One list for the fragment's life; every refresh's adapter is built over it, so refilling it
     * in the listener is what the adapter displays.
     */
    private final List<ContentItem> listHighLight = new ArrayList<>();
    private HighlightAdapter highLightPageAdapter;

    public HighlightFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the football layout, so every view id looked up in initComponent must exist in
        // fragment_football.
        return inflater.inflate(R.layout.fragment_football, null);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle(getResources().getString(R.string.highlight));

        initComponent(view);

        loadAd();

        // Rebinding on swipe also creates a new adapter and sends a new query; the spinner is
        // switched off at once, without waiting for the result.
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

        // shimmer layout
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        shimmerFrameLayout.startShimmer();

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false)); // set LayoutManager to RecyclerView
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        highLightPageAdapter = new HighlightAdapter(getContext(), listHighLight);
        recyclerView.setAdapter(highLightPageAdapter);

        setupAdapter();
    }

    private void loadAd() {
        if (AppConfig.adStatus) { // show ads banner
            AdsHelper.ShowBannerAds(getContext(), adView);
        }
    }

    private void setupAdapter() {
        FirestoreManager.getSharedInstance().initFirestoreFootBall(getActivity())
                .collection("fb_highlight")
                .limit(80L)
                .orderBy("update_time", Query.Direction.DESCENDING)
                .get()
                .addOnCompleteListener(task -> {

                    // The loading placeholder goes away on success and failure alike.
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);

                    if (task.isSuccessful()) {
                        // Emptied before refilling, so repeated refreshes replace entries instead
                        // of adding copies.
                        listHighLight.clear();
                        // The no-item view is made visible on an empty result and hidden on any
                        // other.
                        coordinatorLayout.setVisibility(View.GONE);
                        if (task.getResult().size() == 0) {
                            coordinatorLayout.setVisibility(View.VISIBLE);
                            tvNoItem.setText(getString(R.string.no_item_found));
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            ContentItem highlight_item = new ContentItem();
                            // Each getString returns null when the field is absent from the
                            // document, and throws if the field holds a non-string value.
                            highlight_item.setImageUrl(document.getString("thumbnail_url"));
                            highlight_item.setTitle(document.getString("title"));
                            // The video type comes from the field named "highlight", separate from
                            // the address stored in "highlight_url".
                            highlight_item.setVideoType(document.getString("highlight"));
                            highlight_item.setStream_url(document.getString("highlight_url"));
                            highlight_item.setStream_from(document.getString("stream_from"));

                            listHighLight.add(highlight_item);
                        }
                    } else {
                        // A failed query leaves the earlier entries in place and only logs the
                        // exception.
                        Log.d("MainActivity", "Error getting documents: ", task.getException());
                    }

                    // Called after either branch, so the list view matches the current contents of
                    // listHighLight.
                    highLightPageAdapter.notifyDataSetChanged();
                });
    }
}
