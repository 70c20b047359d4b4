/*
 * Binds TV channel ContentItems to cards and decides what a tap does. Each bind reads the
 * statusOfUser and subscriptionStatus flags from the "user" preferences and captures them in that
 * row's click listener. On a tap, the listener either shows a toast or shows an AppLovin or AdMob
 * interstitial and then starts PlayerActivity with the channel's stream_url.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.w;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bongdatv.xem90phut.tructiepbongdatv.R;
import com.squareup.picasso.Picasso;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.AppConfig;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.activity.PlayerActivity;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.AdmobInterstitial;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.ApplovinInterstitial;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.ToastHelper;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.y.ContentItem;

import java.util.List;

/**
 * TV channels, shown as cards with the channel's image and name; a tap plays the channel under
 * the same rules as HighlightAdapter.
 */
public class TvAdapter extends RecyclerView.Adapter<TvAdapter.TvViewHolder> {

    private final List<ContentItem> items;
    private final Context ctx;

    public TvAdapter(Context ctx, List<ContentItem> items) {
        this.items = items;
        this.ctx = ctx;
    }

    /**
     * vType "TV" makes PlayerActivity play stream_url; NEW_TASK lets the start work from a context
     * that is not an activity, and CLEAR_TOP removes activities above an existing PlayerActivity
     * in the task.
     */
    private void moveScreen(ContentItem obj) {
        Intent viewPlay = new Intent(ctx, PlayerActivity.class);
        viewPlay.putExtra("vType", "TV");
        viewPlay.putExtra("stream_url", obj.getStream_url());
        viewPlay.putExtra("stream_from", obj.getStream_from());
        viewPlay.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(viewPlay);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TvViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Reuses the highlight card layout, which must contain the image and name ids that
        // TvViewHolder looks up.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_highlight_view, viewGroup, false);
        return new TvViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TvViewHolder holder, int i) {
        ContentItem obj = items.get(i);
        holder.name.setText(obj.getTitle());
        Picasso.get().load(obj.getImageUrl()).placeholder(R.drawable.poster_placeholder).into(holder.image);
        // Both flags default to false and are read at bind time, so a row picks up a change only
        // when it is bound again.
        SharedPreferences prefs = ctx.getSharedPreferences("user", Context.MODE_PRIVATE);
        boolean statusOfUser = prefs.getBoolean("statusOfUser", false);
        boolean subscriptionStatus = prefs.getBoolean("subscriptionStatus", false);
        // The checks run in a fixed order: without statusOfUser the user always gets the
        // in-development toast, even when subscribed; otherwise a subscriber, or anyone when
        // AppConfig.checkPlay is set, plays; everyone else gets the not-yet-live toast. Example:
        // statusOfUser true, subscriptionStatus false and checkPlay true reach the ad-and-play
        // branch.
        holder.itemView.setOnClickListener(v -> {
            if (!statusOfUser) {
                new ToastHelper(ctx).toastIconSuccess("Chức năng này đang được phát triển!");
            } else if (subscriptionStatus || AppConfig.checkPlay) {
                // statusLoadAdsApplovin picks the ad network; in both cases moveScreen is called
                // as soon as showInterstitialAd returns, not from a callback when the ad closes.
                if (AppConfig.statusLoadAdsApplovin) {
                    ApplovinInterstitial.getSharedInstance().showInterstitialAd(ctx);
                } else {
                    AdmobInterstitial.getSharedInstanceAdmob().showInterstitialAd(ctx);
                }
                moveScreen(obj);
            } else {
                new ToastHelper(ctx).toastIconSuccess("Trận này chưa phát, thử lại sau nha.");
            }
        });
    }

    public class TvViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;

        public TvViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.image);
            name = v.findViewById(R.id.name);
        }
    }
}
