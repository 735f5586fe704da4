/*
 * Shows the header cell of a news detail screen. The item carries text, an image URL and two
 * flags, and its ViewHolder copies them into the cell_news_detail_main views on each bind. Because
 * the holder's fields are filled in the constructor through required lookups, bind can use every
 * view directly. A spinner shows while the category is empty. The gallery and video links, and the
 * divider beside them, appear only when their flags are set.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melroto.R;
import com.melroto.ui.fragments.NewsFragment;

import action.VideoClickListener;

import adapter.AdapterWrapper;
import adapter.Item;

import base.BaseCellItem;

import click.ItemClickListener;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Header cell of a news detail list. bind calls trim on title and subtitle and isEmpty on
 * category, so all three must be non-null when the cell is bound.
 */
public final class NewsDetailMainItem extends BaseCellItem {
    public String imageUrl, title, subtitle, date, category;
    /**
     * Each flag shows its own link, and either one being true also shows the divider line.
     */
    public boolean hasGallery, hasVideo;
    public NewsFragment newsFragment;

    @Override
    public final int getLayoutRes() {
        return R.layout.cell_news_detail_main;
    }

    @Override
    public final int getType() {
        return R.id.news_detail_main_id;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends AdapterWrapper.ViewHolder {
        public static final int NONE = 0;

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.subtitle)
        TextView subtitle;

        @BindView(R.id.date)
        TextView date;

        @BindView(R.id.category)
        TextView category;

        @BindView(R.id.gallery)
        TextView gallery;

        @BindView(R.id.video)
        TextView video;

        @BindView(R.id.line)
        View line;

        @BindView(R.id.spinner)
        ProgressBar spinner;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public final void bind(Item cellItem) {
            NewsDetailMainItem item = (NewsDetailMainItem) cellItem;

            title.setText(item.title.trim());
            subtitle.setText(item.subtitle.trim());
            category.setText(item.category);
            date.setText(item.date);

            // Loading on every bind gives a recycled holder the new item's image. Glide's into
            // call replaces any earlier request on the same view, so the previous item's load does
            // not land here.
            Glide.with(image.getContext())
                .load(item.imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(image);

            // The category stays empty until the details are loaded
            if (item.category.isEmpty())
                spinner.setVisibility(View.VISIBLE);
            else
                spinner.setVisibility(View.GONE);

            if (item.hasGallery) gallery.setVisibility(View.VISIBLE);
            else gallery.setVisibility(View.GONE);

            if (item.hasVideo) video.setVisibility(View.VISIBLE);
            else video.setVisibility(View.GONE);

            // The divider goes with the links, so it is hidden only when neither link is shown.
            if (item.hasGallery || item.hasVideo)
                line.setVisibility(View.VISIBLE);
            else
                line.setVisibility(View.GONE);

            // Listeners are set again on every bind, replacing those of the item this recycled
            // holder showed before.
            gallery.setOnClickListener(new ItemClickListener(1, item));
            video.setOnClickListener(new VideoClickListener(item));
        }

        @Override
        public final void unbind(Item cellItem) {
            // Nothing is released here, and the click listeners stay until the next bind replaces
            // them.
            NewsDetailMainItem item = (NewsDetailMainItem) cellItem;
        }
    }
}
