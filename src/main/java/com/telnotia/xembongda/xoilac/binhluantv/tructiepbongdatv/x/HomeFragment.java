/*
 * Builds a home screen with a timed image slider and three vertical lists (live matches, news,
 * highlights), all filled from Firestore collections. onViewCreated binds the views and attaches
 * each RecyclerView adapter to its own backing list. It then starts four independent queries. Each
 * query's completion callback appends its documents as ContentItem objects to the shared list and
 * notifies the matching adapter. Swipe-to-refresh clears the lists and reruns the queries, or
 * shows a no-internet panel. A Timer started in onResume and cancelled in onPause advances the
 * slider every five seconds, and tapping a slide opens the player or the slide's link.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.x;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;

import com.bongdatv.xem90phut.tructiepbongdatv.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.viewpagerindicator.CirclePageIndicator;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity.MainActivity;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity.PlayerActivity;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity.ViewMoreDetail;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.AppConfig;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.AdsHelper;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.FirestoreManager;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.NetworkCheck;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.ToastHelper;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.w.FootballAdapter;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.w.HighlightAdapter;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.w.TvAdapter;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.w.NewsAdapter;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.y.ContentItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends Fragment {

    /**
     * The adapters and SliderAdapter keep these exact list instances, so the lists are final and
     * are only cleared or appended in place, never reassigned.
     */
    private final List<ContentItem> listFootball = new ArrayList<>();
    private final List<ContentItem> listTv = new ArrayList<>();
    private final List<ContentItem> listNews = new ArrayList<>();
    private final List<ContentItem> listHighlight = new ArrayList<>();
    private final List<ContentItem> listSlider = new ArrayList<>();
    private FootballAdapter footballPageAdapter;
    private NewsAdapter newsPageAdapter;
    private HighlightAdapter highLightPageAdapter;
    private TvAdapter adapterTv;
    private RecyclerView recyclerViewFootBall;
    private RecyclerView recyclerViewNews;
    private RecyclerView recyclerViewHighLight;
    private Button btnMoreFootBall, btnMoreNews, btnMoreHighLight;
    private TextView tvNoItem;
    private CoordinatorLayout coordinatorLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * A cancelled java.util.Timer cannot schedule new tasks, so onResume replaces this field with
     * a fresh Timer after cancelling the old one.
     */
    private Timer timer;
    private ShimmerFrameLayout shimmerFrameLayout;

    private MainActivity activity;
    private NestedScrollView scrollView;

    ViewPager viewPager;
    CirclePageIndicator indicator;
    private SliderAdapter sliderAdapter;
    /**
     * getSlider reassigns this after switching to the backup server, so only queries started after
     * that point use the new instance.
     */
    FirebaseFirestore db;
    private LinearLayout adView,adView1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast assumes MainActivity is the host; under any other activity it throws
        // ClassCastException before the view is created.
        activity = (MainActivity) getActivity();
        return inflater.inflate(R.layout.fragment_home, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with startShimmer() in onStart; the fields used here are bound in onViewCreated, which runs
        // before onStart and onPause.
        shimmerFrameLayout.stopShimmer();
        timer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancels the Timer made in onViewCreated, or the one already stopped in onPause, before
        // creating a new one. The first slide step comes 5000 ms after resume and then repeats
        // every 5000 ms.
        timer.cancel();
        timer = new Timer();
        timer.scheduleAtFixedRate(new SliderTimerTask(), 5000, 5000);
    }

    @Override
    public void onStart() {
        super.onStart();
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle(getResources().getString(R.string.app_title));
        // Firebase
        db = FirestoreManager.getSharedInstance().initFirestoreFootBall(getActivity());

        // ads mob
        adView = view.findViewById(R.id.adView);
        adView1 = view.findViewById(R.id.adView1);
        // View
        btnMoreFootBall = view.findViewById(R.id.btn_more_football);
        btnMoreNews = view.findViewById(R.id.btn_more_news);
        btnMoreHighLight = view.findViewById(R.id.btn_more_highlight);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);

        viewPager = view.findViewById(R.id.viewPager);
        indicator = view.findViewById(R.id.indicator);

        tvNoItem = view.findViewById(R.id.tv_noitem);
        coordinatorLayout = view.findViewById(R.id.coordinator_lyt);
        swipeRefreshLayout = view.findViewById(R.id.swipe_layout);
        scrollView = view.findViewById(R.id.scrollView);
        view.findViewById(R.id.slider_layout);

        //recyclerview
        recyclerViewHighLight = view.findViewById(R.id.highlight_rv);
        recyclerViewNews = view.findViewById(R.id.news_rv);
        recyclerViewFootBall = view.findViewById(R.id.football_rv);
        //timer declare
        timer = new Timer();

        btnClick();

        // Nested scrolling is turned off so the enclosing NestedScrollView scrolls the whole page
        // while each list lays out inside it; the same setup repeats for news and highlights.
        recyclerViewFootBall.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerViewFootBall.setHasFixedSize(true);
        recyclerViewFootBall.setNestedScrollingEnabled(false);
        // The adapter holds listFootball itself, so getLatestFootball only appends to it and calls
        // notifyDataSetChanged.
        footballPageAdapter = new FootballAdapter(getContext(), listFootball);
        recyclerViewFootBall.setAdapter(footballPageAdapter);

        recyclerViewNews.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerViewNews.setHasFixedSize(true);
        recyclerViewNews.setNestedScrollingEnabled(false);
        newsPageAdapter = new NewsAdapter(getActivity(), listNews);
        recyclerViewNews.setAdapter(newsPageAdapter);

        recyclerViewHighLight.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewHighLight.setHasFixedSize(true);
        recyclerViewHighLight.setNestedScrollingEnabled(false);
        highLightPageAdapter = new HighlightAdapter(getContext(), listHighlight);
        recyclerViewHighLight.setAdapter(highLightPageAdapter);

        // start slide shimmer
        shimmerFrameLayout.startShimmer();

        // loadAds
        loadAd();

        // Both branches start the same queries, and the offline branch also shows a toast. In the
        // online branch the slider query runs only on API 20 (KITKAT_WATCH) or higher.
        if (new NetworkCheck(getContext()).isNetworkAvailable()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH)getSlider();
            getLatestFootball();
            getLatestNews();
            getDataByHighlight();

        } else {
            getSlider();
            getLatestFootball();
            getLatestNews();
            getDataByHighlight();
            if(getActivity()!=null)new ToastHelper(getActivity()).toastIconError(getString(R.string.no_internet));
        }

        /*Swipe to refresh*/
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Lists are cleared and adapters notified before the queries restart, so the callbacks
            // append to empty lists and earlier items are not shown twice.
            recyclerViewFootBall.removeAllViews();
            recyclerViewNews.removeAllViews();
            recyclerViewHighLight.removeAllViews();
            listNews.clear();
            listHighlight.clear();
            listFootball.clear();
            listSlider.clear();
            listTv.clear();
            // sliderAdapter is only assigned near the end of onViewCreated, but this lambda runs
            // on a user swipe, which comes after that assignment.
            sliderAdapter.notifyDataSetChanged();
            footballPageAdapter.notifyDataSetChanged();
            newsPageAdapter.notifyDataSetChanged();
            highLightPageAdapter.notifyDataSetChanged();
            if (new NetworkCheck(getContext()).isNetworkAvailable()) {
                coordinatorLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                getSlider();
                getLatestFootball();
                getLatestNews();
                getDataByHighlight();
                // The spinner is hidden once the queries are started, not when they finish; their
                // results arrive later through the callbacks.
                swipeRefreshLayout.setRefreshing(false);

            } else {
                // When offline, the scroll view is swapped for the coordinator panel with the
                // no-internet text, and the shimmer stops because no slider data will come.
                tvNoItem.setText(getString(R.string.no_internet));
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                coordinatorLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
            }

        });
        //slide
        sliderAdapter = new SliderAdapter(getActivity(), listSlider);
        viewPager.setAdapter(sliderAdapter);
        // Binds the dot indicator to the pager so it follows page changes, including the ones made
        // by SliderTimerTask.
        indicator.setViewPager(viewPager);

    }

    /**
     * Each "more" button opens ViewMoreDetail and passes a "type" extra and a display "title"
     * extra for its section.
     */
    private void btnClick() {
        //Football page Item
        btnMoreFootBall.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ViewMoreDetail.class);
            intent.putExtra("type", "FootBall");
            intent.putExtra("title", "Bóng Đá");
            getActivity().startActivity(intent);
        });


        //HighLight
        btnMoreHighLight.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ViewMoreDetail.class);
            intent.putExtra("type", "HighLight");
            intent.putExtra("title", "HighLight");
            getActivity().startActivity(intent);
        });

        //News
        btnMoreNews.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ViewMoreDetail.class);
            intent.putExtra("type", "News");
            intent.putExtra("title", "Tin tức");
            getActivity().startActivity(intent);
        });

    }

    /*Get LiveStream Football*/
    private void getLatestFootball() {
        // Asks fb_live for at most 10 documents, sorted by "order" ascending and then "status"
        // descending. Each document is mapped field by field into a ContentItem and appended to
        // listFootball. The "urls" field is cast to ArrayList<String>, and a missing field gives
        // null. The completion listener runs on failure too, so the adapter is notified either
        // way.
        db.collection("fb_live").limit(10L).orderBy("order", Query.Direction.ASCENDING).orderBy("status", Query.Direction.DESCENDING).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                for (DocumentSnapshot document : task.getResult()) {
                    ContentItem item = new ContentItem();
                    item.setHome_team_name(document.getString("home_team_name"));
                    item.setHome_team_logo(document.getString("home_team_logo"));
                    item.setAway_team_name(document.getString("away_team_name"));
                    item.setAway_team_logo(document.getString("away_team_logo"));
                    item.setDate(document.getString("starting_date"));
                    item.setSeason_name(document.getString("season_name"));
                    item.setStatusLive(document.getString("status"));
                    item.setLinkPlay((ArrayList<String>) document.get("urls"));
                    item.setReferer(document.getString("referer"));
                    listFootball.add(item);
                }
            } else {
                Log.d("MainActivity", "Error getting documents: ", task.getException());
            }

            footballPageAdapter.notifyDataSetChanged();
        });
    }

    /*Get News*/
    private void getLatestNews() {
        // Same pattern for news: at most 12 documents from fb_news, newest "id" first. The
        // "content" field is stored as the item's description.
        db.collection("fb_news").limit(12L).orderBy("id", Query.Direction.DESCENDING).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                for (DocumentSnapshot document : task.getResult()) {
                    ContentItem item = new ContentItem();
                    item.setImageUrl(document.getString("thumbnail_url"));
                    item.setTitle(document.getString("title"));
                    item.setDate(document.getString("date"));
                    item.setDescription(document.getString("content"));
                    listNews.add(item);
                }
            } else {
                Log.d("MainActivity", "Error getting documents: ", task.getException());
            }
            newsPageAdapter.notifyDataSetChanged();
        });
    }

    /*Get HighLight*/
    private void getDataByHighlight() {
        // Highlights: at most 10 documents from fb_highlight, most recent "update_time" first.
        // "highlight_url" becomes the stream URL.
        db.collection("fb_highlight").limit(10L).orderBy("update_time", Query.Direction.DESCENDING).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                for (DocumentSnapshot document : task.getResult()) {
                    ContentItem item = new ContentItem();
                    item.setImageUrl(document.getString("thumbnail_url"));
                    item.setTitle(document.getString("title"));
                    item.setStream_url(document.getString("highlight_url"));
                    item.setStream_from(document.getString("stream_from"));
                    listHighlight.add(item);
                }
            } else {
                Log.d("MainActivity", "Error getting documents: ", task.getException());
            }
            highLightPageAdapter.notifyDataSetChanged();
        });
    }

    //start View Pager
    public class SliderAdapter extends PagerAdapter {
        private final List<ContentItem> list;
        private final Context context;

        public SliderAdapter(Context context, List<ContentItem> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as the key object, so an identity
            // comparison matches a page to its view.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // The object is the view added in instantiateItem, so removing it detaches exactly
            // that page.
            container.removeView((View) object);

        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent; the view is added to the pager container below.
            View itemView = mLayoutInflater.inflate(R.layout.item_slider, null);
            View parentLayout = itemView.findViewById(R.id.lyt_parent);
            ContentItem item = list.get(position);
            TextView tvTitle = itemView.findViewById(R.id.textView);
            tvTitle.setText(item.getTitle());
            ImageView imageView = itemView.findViewById(R.id.imageview);
            // Picasso shows the placeholder drawable until the thumbnail has loaded into the
            // slide's ImageView.
            RequestCreator requestCreator = Picasso.get().load(item.getImageUrl());
            requestCreator.placeholder(R.drawable.poster_placeholder);
            requestCreator.into(imageView);

            container.addView(itemView, 0);
            parentLayout.setOnClickListener(view -> {

                Intent intent;
                // getVideoType() comes from the slider document's "type"; a document without it
                // opens its link.
                if ("live".equals(item.getVideoType())) {
                    intent = new Intent(getContext(), PlayerActivity.class);
                    intent.putExtra("vType", "FootBall");
                    intent.putStringArrayListExtra("links", item.getLinkPlay());
                    // CLEAR_TOP closes any activities above an existing PlayerActivity in the task
                    // rather than stacking another one on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink()));
                }
                startActivity(intent);
            });
            return itemView;

        }
    }

    /**
     * Runs on the Timer's background thread, so the page change is posted to the UI thread. The
     * getActivity() check skips ticks once the fragment is detached. The position wraps around:
     * with 3 slides it goes 0, 1, 2, 0. With no slides, size() - 1 is -1, so the task always sets
     * page 0.
     */
    private class SliderTimerTask extends TimerTask {
        @Override
        public void run() {
            try {
                if (getActivity() != null) getActivity().runOnUiThread(() -> {
                    if (viewPager.getCurrentItem() < listSlider.size() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                });
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Get slider items; switches to the backup server when the quota is exceeded
     */
    private void getSlider() {
        // Reads every document in fb_slider, with no limit and no ordering. Only a successful read
        // stops and hides the shimmer; on failure it keeps running.
        db.collection("fb_slider").get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                for (DocumentSnapshot document : task.getResult()) {
                    ContentItem item = new ContentItem();
                    item.setImageUrl(document.getString("thumbnail_url"));
                    item.setTitle(document.getString("title"));
                    item.setVideoType(document.getString("type"));
                    item.setLinkPlay( (ArrayList<String>)document.get("urls"));
                    item.setLink(document.getString("link"));
                    listSlider.add(item);
                }
            } else {
                if(getActivity()!=null)new ToastHelper(getActivity()).toastIconError(getString(R.string.fetch_error));
                // An exception without a cause reads as "null", which is no quota error.
                String error = String.valueOf(task.getException().getCause());
                Log.d("MainActivity", "Error getting documents: ", task.getException());
                // When the cause text contains the quota message, the flag is set and db is
                // rebuilt. Only queries started afterwards use the new instance; the failed slider
                // read is not repeated here.
                if(error.contains("Quota exceeded.")){
                    AppConfig.statusUseBackupServer = true;
                    db = FirestoreManager.getSharedInstance().initFirestoreFootBall(getActivity());
                }
            }
            // Runs on both success and failure, so the pager redraws from whatever listSlider
            // holds.
            sliderAdapter.notifyDataSetChanged();
        });

    }

    /**
     * Banners are requested for both containers only when AppConfig.adStatus is true; otherwise
     * nothing is loaded.
     */
    private void loadAd() {
        if (AppConfig.adStatus) {
            AdsHelper.ShowBannerAds(getContext(), adView);
            AdsHelper.ShowBannerAds(getContext(), adView1);
        }
    }


}
