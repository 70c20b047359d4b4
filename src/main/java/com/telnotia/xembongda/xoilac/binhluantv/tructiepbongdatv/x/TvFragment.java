/*
 * Shows a three-column grid of TV entries read from the "fb_tv" Firestore collection, following
 * the same flow as the news list. initComponent looks up the views, sets up the grid and calls
 * setupAdapter, whose callback refills listTv and redraws the adapter. Every document in the
 * collection is fetched, since no limit or ordering is applied. Each document becomes a
 * ContentItem that carries its stream fields and the constant video type "tv". Pull-to-refresh
 * reruns initComponent on the same view and sends the query again.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.adview.AppLovinAdView;
import com.bongdatv.xem90phut.tructiepbongdatv.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity.MainActivity;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.AppConfig;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.AdsHelper;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.FirestoreManager;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.GridSpacingItemDecoration;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.DisplayUtils;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.w.TvAdapter;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.y.ContentItem;

import java.util.ArrayList;
import java.util.List;

public class TvFragment extends Fragment {

    private LinearLayout adView;
    private AppLovinAdView adViewApplovin;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CoordinatorLayout coordinatorLayout;
    private TextView tvNoItem;
    private ShimmerFrameLayout shimmerFrameLayout;
    private TvAdapter adapterTv;
    /**
     * Shared by every TvAdapter created here. Each refresh clears and refills it in place rather
     * than replacing it.
     */
    private final List<ContentItem> listTv = new ArrayList<>();
    private MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_football, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(getResources().getString(R.string.tivi));
        initComponent(view);
        // Runs after initComponent, because that call assigns adView. Refreshes do not load the ad
        // again.
        loadAd();
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // setRefreshing(false) runs right after the asynchronous query is sent, so the
            // indicator hides before the new data arrives.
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
        shimmerFrameLayout.startShimmer();
        RecyclerView tvList = view.findViewById(R.id.recyclerView);
        int mNoOfColumns = 3;
        tvList.setLayoutManager(new GridLayoutManager(getContext(), mNoOfColumns));
        // initComponent runs again on every refresh with the same RecyclerView. The count check
        // keeps a second spacing decoration from being stacked on the first. The spacing is 12
        // passed through DisplayUtils.dpToPx.
        if (tvList.getItemDecorationCount() == 0) tvList.addItemDecoration(new GridSpacingItemDecoration(mNoOfColumns,
                DisplayUtils.dpToPx(getActivity(), 12), true));
        tvList.setHasFixedSize(true);
        tvList.setNestedScrollingEnabled(false);
        adapterTv = new TvAdapter(getContext(), listTv);
        tvList.setAdapter(adapterTv);
        setupAdapter();
    }

    private void loadAd() {
        if (AppConfig.adStatus) {
            AdsHelper.ShowBannerAds(getContext(), adView);
        }
    }

    /**
     * On success listTv is cleared and rebuilt from the result. On failure the error is logged and
     * the previous entries stay. The shimmer is stopped and hidden, and the adapter notified, in
     * both cases.
     */
    private void setupAdapter() {
        FirestoreManager.getSharedInstance()
                .initFirestoreFootBall(getActivity())
                .collection("fb_tv")
                .get()
                .addOnCompleteListener(task -> {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);

                    if (task.isSuccessful()) {
                        listTv.clear();
                        coordinatorLayout.setVisibility(View.GONE);
                        // With zero documents the empty-state layout and its text are shown, and
                        // the loop adds nothing.
                        if (task.getResult().size() == 0) {
                            coordinatorLayout.setVisibility(View.VISIBLE);
                            tvNoItem.setText(getString(R.string.no_item_found));
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            ContentItem contentItem = new ContentItem();
                            // Missing keys give null from getString. The "image" and "name" keys
                            // land in imageUrl and title, the same fields the news list fills from
                            // other keys.
                            contentItem.setImageUrl(document.getString("image"));
                            contentItem.setTitle(document.getString("name"));
                            // The type is fixed to "tv" for every entry. The id comes from the
                            // Firestore document ID, not from a stored field.
                            contentItem.setVideoType("tv");
                            contentItem.setId(document.getId());
                            contentItem.setStream_url(document.getString("stream_url"));
                            contentItem.setStream_from(document.getString("stream_from"));
                            contentItem.setStream_label(document.getString("stream_label"));
                            contentItem.setTv_type(document.getString("type"));
                            contentItem.setGet_authorization_fpt(document.getString("get_authorization_fpt"));
                            contentItem.setReferer(document.getString("referer"));
                            contentItem.setCookie(document.getString("cookie"));
                            contentItem.setCurrent_program_title(document.getString("current_program_title"));
                            contentItem.setDescription(document.getString("description"));
                            // The unchecked cast expects an array of strings. A missing key gives
                            // null, and a stored value that is not a list throws
                            // ClassCastException here.
                            contentItem.setAdditional_media_source((List<String>) document.get("additional_media_source"));
                            listTv.add(contentItem);
                        }

                    } else {
                        Log.d("MainActivity", "Error getting documents: ", task.getException());
                    }
                    adapterTv.notifyDataSetChanged();
                });

    }
}
