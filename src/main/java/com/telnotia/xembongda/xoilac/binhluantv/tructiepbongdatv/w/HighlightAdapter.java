/*
 * Lists highlight videos as cards with a title and thumbnail. On tap it either shows an
 * interstitial ad and opens PlayerActivity with the item's stream URL and source, or shows a
 * toast. The choice depends on flags in the "user" SharedPreferences and on AppConfig.checkPlay.
 * It follows the same pattern as FootballAdapter: on_attach and lastPosition drive a one-time
 * entry animation per position, and the preferences are read on each bind and captured into the
 * click handlers.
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

import com.balysv.materialripple.MaterialRippleLayout;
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

public class HighlightAdapter extends RecyclerView.Adapter<HighlightAdapter.HighlightViewHolder> {

    private final List<ContentItem> items;
    private final Context ctx;
    /**
     * Highest position animated so far. It starts at -1 so the first card animates.
     */
    private int lastPosition = -1;
    /**
     * Cleared by the first scroll-state change. After that, setAnimation passes -1 instead of the
     * position.
     */
    private boolean on_attach = true;

    public HighlightAdapter(Context ctx, List<ContentItem> items) {
        this.items = items;
        this.ctx = ctx;
    }

    /**
     * Highlights pass vType "HighLight" plus stream_url and stream_from, rather than the links
     * list and referer used for football.
     */
    private void moveScreen(ContentItem obj) {
        Intent viewPlay = new Intent(ctx, PlayerActivity.class);
        viewPlay.putExtra("vType", "HighLight");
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
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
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
    public HighlightViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_highlight_view, viewGroup, false);
        return new HighlightViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HighlightViewHolder holder, int i) {

        ContentItem obj = items.get(i);
        holder.name.setText(obj.getTitle());
        RequestCreator requestCreator;
        // A null thumbnail URL loads the placeholder. For a URL, the placeholder shows while
        // loading and also replaces a failed load.
        if (obj.getImageUrl() == null) {
            requestCreator = Picasso.get().load(R.drawable.poster_placeholder);
            requestCreator.error(R.drawable.poster_placeholder);
        } else {
            requestCreator = Picasso.get().load(obj.getImageUrl());
            requestCreator.error(R.drawable.poster_placeholder);
            requestCreator.placeholder(R.drawable.poster_placeholder);
        }
        requestCreator.into(holder.image);
        // Read on each bind, so a card uses the flag values from its latest bind when tapped.
        SharedPreferences prefs = ctx.getSharedPreferences("user", Context.MODE_PRIVATE);
        boolean statusOfUser = prefs.getBoolean("statusOfUser",false);
        boolean subscriptionStatus = prefs.getBoolean("subscriptionStatus",false);
        // Unlike football, the play gate uses the global AppConfig.checkPlay, not a per-item
        // status, so all highlights become playable together when it is true. Example:
        // statusOfUser true, no subscription, checkPlay false gives the toast only.
        holder.lyt_parent.setOnClickListener(v -> {
            if (!statusOfUser) {
                new ToastHelper(ctx).toastIconSuccess("Chức năng này đang được phát triển!");
            }else {
                if (subscriptionStatus || AppConfig.checkPlay) {
                    showADS(obj);
                } else {
                    new ToastHelper(ctx).toastIconSuccess("Trận này chưa phát, thử lại sau nha.");
                }
            }
        }
        );
        // The thumbnail gets the same decision logic as the card, so tapping the image or the card
        // behaves alike. Both copies must be changed together.
        holder.image.setOnClickListener(v -> {
                    if (!statusOfUser) {
                        new ToastHelper(ctx).toastIconSuccess("Chức năng này đang được phát triển!");
                    }else {
                        if (subscriptionStatus || AppConfig.checkPlay) {
                            showADS(obj);
                        } else {
                            new ToastHelper(ctx).toastIconSuccess("Trận này chưa phát, thử lại sau nha.");
                        }
                    }
                }
        );
        setAnimation(holder.itemView, i);
    }
    /**
     * The provider is chosen by AppConfig.statusLoadAdsApplovin, and moveScreen follows the show
     * call in either case.
     */
    private void showADS(ContentItem obj) {
        if (AppConfig.statusLoadAdsApplovin) {
            ApplovinInterstitial.getSharedInstance()
                    .showInterstitialAd(ctx);
        } else {
            AdmobInterstitial.getSharedInstanceAdmob()
                    .showInterstitialAd(ctx);
        }
        moveScreen(obj);
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Only positions beyond lastPosition animate, so rebinding an earlier card while scrolling
        // back shows no animation.
        if (position > lastPosition) {
            int animationType = on_attach ? position : -1;
            ItemAnimation.animate(viewToAnimate, animationType, 2);
            lastPosition = position;
        }
    }


    public class HighlightViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public MaterialRippleLayout lyt_parent;

        public HighlightViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.image);
            name = v.findViewById(R.id.name);
            lyt_parent = v.findViewById(R.id.lyt_parent);

        }
    }
}
