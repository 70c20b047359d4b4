/*
 * Shows football matches as cards in a RecyclerView. On tap it reads SharedPreferences flags and
 * the match's live status to decide between two outcomes. One is an interstitial ad followed by
 * PlayerActivity opening with the match's play links and referer. The other is only a toast. Each
 * bind fills in names, logos, date and season, sets the status button's visibility, attaches the
 * click handler and runs an entry animation. lastPosition and on_attach persist across binds: they
 * limit the animation to positions not yet animated and change its type once the user has
 * scrolled.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.w;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bongdatv.xem90phut.tructiepbongdatv.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity.PlayerActivity;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.AppConfig;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.AdmobInterstitial;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.ApplovinInterstitial;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.ItemAnimation;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.ToastHelper;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.y.ContentItem;

import java.util.List;

public class FootballAdapter extends RecyclerView.Adapter<FootballAdapter.FootballViewHolder> {

    private final List<ContentItem> items;
    private final Context ctx;
    /**
     * Highest position animated so far. It starts at -1 so that position 0 qualifies.
     */
    private int lastPosition = -1;
    /**
     * True until the first scroll-state change. While true, setAnimation passes the position as
     * the animation type; afterwards it passes -1.
     */
    private boolean on_attach = true;

    public FootballAdapter(Context ctx, List<ContentItem> items) {
        this.items = items;
        this.ctx = ctx;
    }

    /**
     * Football playback is described by vType "FootBall", the list of play links and a referer.
     * NEW_TASK lets startActivity work even when ctx is not an Activity.
     */
    private void moveScreen(ContentItem obj) {
        Intent viewPlay = new Intent(ctx, PlayerActivity.class);
        viewPlay.putExtra("vType", "FootBall");
        viewPlay.putStringArrayListExtra("links", obj.getLinkPlay());
        viewPlay.putExtra("referer", obj.getReferer());
        viewPlay.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(viewPlay);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Any scroll-state change, including the start of a drag, clears on_attach, and nothing
        // sets it back to true for this adapter.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                on_attach = false;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(FootballViewHolder holder, int position) {
        // The flags are re-read on every bind and captured into the click lambda below. A card
        // therefore acts on the values from its most recent bind, not the values at tap time.
        SharedPreferences prefs = ctx.getSharedPreferences("user", Context.MODE_PRIVATE);
        boolean statusOfUser = prefs.getBoolean("statusOfUser",false);
        boolean subscriptionStatus = prefs.getBoolean("subscriptionStatus",false);
        ContentItem obj = items.get(position);
        holder.home_team_name.setText(obj.getHome_team_name());
        holder.away_team_name.setText(obj.getAway_team_name());
        holder.minute.setText(obj.getDate());
        holder.season_name.setText(obj.getSeason_name());
        // The status button is visible when the match's live status is "1" or the user has a
        // subscription. Otherwise INVISIBLE keeps its space so the card layout does not shift.
        // Example: status "0" with no subscription leaves it INVISIBLE.
        if (obj.getStatusLive().equals("1")) {
            holder.status.setVisibility(View.VISIBLE);
        } else {
            if (subscriptionStatus) {
                holder.status.setVisibility(View.VISIBLE);
            } else {
                holder.status.setVisibility(View.INVISIBLE);
            }
        }

        String home_team_logo = obj.getHome_team_logo();
        String away_team_logo = obj.getAway_team_logo();
        RequestCreator requestCreatorHome;
        // A null logo URL loads the placeholder. The error image is set on both paths, so a URL
        // that fails to load also falls back to the placeholder.
        if (home_team_logo == null) {
            requestCreatorHome = Picasso.get().load(R.drawable.poster_placeholder);
        } else {
            requestCreatorHome = Picasso.get().load(obj.getHome_team_logo());

        }
        requestCreatorHome.error(R.drawable.poster_placeholder);
        requestCreatorHome.into(holder.home_team_logo);

        RequestCreator requestCreatorAway;
        if (away_team_logo == null) {
            requestCreatorAway = Picasso.get().load(R.drawable.poster_placeholder);
        } else {
            requestCreatorAway = Picasso.get().load(obj.getAway_team_logo());
        }
        requestCreatorAway.error(R.drawable.poster_placeholder);
        requestCreatorAway.into(holder.away_team_logo);

        // If statusOfUser is false, the status button is hidden and a toast is shown. If it is
        // true and either a subscription exists or the status is "1", the ad is shown and the
        // player opens. Otherwise only a toast appears. Example: statusOfUser true, no
        // subscription, status "0" gives the toast only.
        holder.lyt_parent.setOnClickListener(v -> {
            if (!statusOfUser) {
                holder.status.setVisibility(View.INVISIBLE);
                new ToastHelper(ctx).toastIconSuccess("Chức năng này đang được phát triển!");
            }else {
                if (subscriptionStatus || obj.getStatusLive().equals("1")) {
                    showADS(obj);
                } else {
                    new ToastHelper(ctx).toastIconSuccess("Trận này chưa phát, thử lại sau nha.");
                }
            }
        });
        setAnimation(holder.itemView, position);
    }

    /**
     * AppConfig.statusLoadAdsApplovin picks the ad provider. In both branches moveScreen is called
     * right after the show call returns.
     */
    private void showADS(ContentItem obj) {
        if (AppConfig.statusLoadAdsApplovin) {
            ApplovinInterstitial.getSharedInstance().showInterstitialAd(ctx);
        } else {
            AdmobInterstitial.getSharedInstanceAdmob().showInterstitialAd(ctx);
        }
        moveScreen(obj);
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Only positions beyond lastPosition animate, so scrolling back does not replay the
        // animation. Example: after positions 0 to 5 are bound, lastPosition is 5, rebinding 3 is
        // skipped, and binding 6 animates and sets it to 6.
        if (position > lastPosition) {
            int animationType = on_attach ? position : -1;
            ItemAnimation.animate(viewToAnimate, animationType, 2);
            lastPosition = position;
        }
    }

    @Override
    public FootballViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_football_view, viewGroup, false);
        return new FootballViewHolder(view);
    }

    public class FootballViewHolder extends RecyclerView.ViewHolder {
        public ImageView home_team_logo;
        public ImageView away_team_logo;
        public TextView home_team_name;
        public TextView away_team_name;
        public Button status;
        public TextView season_name;
        public TextView minute;
        public LinearLayout lyt_parent;

        public FootballViewHolder(View v) {
            super(v);
            home_team_logo = v.findViewById(R.id.home_team_logo);
            away_team_logo = v.findViewById(R.id.away_team_logo);
            home_team_name = v.findViewById(R.id.home_team_name);
            away_team_name = v.findViewById(R.id.away_team_name);
            status = v.findViewById(R.id.status);
            season_name = v.findViewById(R.id.season_name);
            minute = v.findViewById(R.id.minute);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

}
