/*
 * Binds a list of CommentItem objects to card_comment rows in a RecyclerView, showing each
 * commenter's name, comment text and a circular profile image loaded with Picasso. The adapter
 * keeps the list it was given and reads it on every bind and count. Changes to that list therefore
 * show only once the RecyclerView is told to refresh.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.w;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bongdatv.xem90phut.tructiepbongdatv.R;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.y.CommentItem;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    private final List<CommentItem> items;

    public CommentAdapter(List<CommentItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int i) {
        CommentItem item = items.get(i);

        holder.name.setText(item.getName());
        holder.comment.setText(item.getComment());
        RequestCreator requestCreator;
        // A null image URL loads the placeholder drawable itself, with the placeholder also as the
        // error image. Otherwise the URL is loaded, the placeholder shows while it loads, fit()
        // scales it to the view's measured size and centerCrop() fills the circle, cropping any
        // overflow.
        if (item.getImage() == null) {
            requestCreator = Picasso.get().load(R.drawable.poster_placeholder);
            requestCreator.error(R.drawable.poster_placeholder);
        } else {
            requestCreator = Picasso.get().load(item.getImage());
            requestCreator.placeholder(R.drawable.poster_placeholder);
            requestCreator.fit();
            requestCreator.centerCrop();
        }
        requestCreator.into(holder.imageView);
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_comment, viewGroup, false);
        return new CommentViewHolder(view);
    }

    /**
     * The holder caches the view lookups so findViewById runs once per inflated card, not on every
     * bind.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final CircularImageView imageView;
        private final TextView comment;

        public CommentViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name);
            v.findViewById(R.id.lyt_parent);
            imageView = v.findViewById(R.id.profile_img);
            comment = v.findViewById(R.id.comments);

        }
    }
}
