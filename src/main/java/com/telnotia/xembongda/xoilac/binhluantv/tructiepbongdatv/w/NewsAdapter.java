/*
 * Binds a list of ContentItem news entries to RecyclerView cards. Each card shows the title and
 * the date as text and loads the image URL with Picasso, showing poster_placeholder until the
 * image arrives. The list is held by reference, so the caller's later changes appear only once the
 * caller notifies the adapter.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.w;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bongdatv.xem90phut.tructiepbongdatv.R;
import com.squareup.picasso.Picasso;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.y.ContentItem;

import java.util.List;

/**
 * News articles, shown as cards with the thumbnail, title and date.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    private final List<ContentItem> items;
    private final Context ctx;

    public NewsAdapter(Context ctx, List<ContentItem> items) {
        this.items = items;
        this.ctx = ctx;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed with attachToRoot false: the card gets layout params from the
        // RecyclerView, which attaches the view itself.
        View view = LayoutInflater.from(ctx).inflate(R.layout.card_news_view, viewGroup, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int i) {
        // Holders are recycled, so every field is set on each bind; Picasso cancels an earlier
        // load into the same ImageView, so a fast scroll does not leave another row's image
        // behind.
        ContentItem obj = items.get(i);
        holder.title.setText(obj.getTitle());
        holder.date.setText(obj.getDate());
        Picasso.get().load(obj.getImageUrl()).placeholder(R.drawable.poster_placeholder).into(holder.image);
    }

    /**
     * Looks up the three views once per inflated card, so binding does not search the view tree
     * again.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView date;

        public NewsViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.image);
            title = v.findViewById(R.id.title);
            date = v.findViewById(R.id.date);
        }
    }
}
