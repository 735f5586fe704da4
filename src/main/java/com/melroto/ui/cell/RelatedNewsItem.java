/*
 * Describes a cell that shows four related stories, each with a title, a rounded thumbnail and its
 * own tap handler. The adapter inflates cell_related_news and builds a ViewHolder. bind copies the
 * titles from masset1 to masset4, loads each asset's first file URL through loadImage, and
 * attaches one click listener per panel, each built from the holder and the item. openAsset turns
 * a tapped asset into either an in-app news detail screen or an external URL.
 */
package com.melroto.ui.cell;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.melroto.R;
import com.melroto.model.News;
import com.melroto.model.VidyomeResult;
import com.melroto.ui.activities.NewsDetailActivity;
import com.melroto.ui.fragments.NewsFragment;

import java.util.ArrayList;

import base.BaseCellItem;

import listeners.RelatedNewsClick1;
import listeners.RelatedNewsClick2;
import listeners.RelatedNewsClick3;
import listeners.RelatedNewsClick4;

import util.AppUtils;

import adapter.AdapterWrapper;
import adapter.Item;

public final class RelatedNewsItem extends BaseCellItem {
    public NewsFragment fragment;
    /**
     * All four assets must be non-null and have a non-empty files list, because bind reads
     * files.get(0) from each one.
     */
    public VidyomeResult.VMasset masset1, masset2,masset3,masset4;

    @Override
    public int getType() {
        return R.id.related_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_related_news;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends AdapterWrapper.ViewHolder {
        public static final int DEFAULT_INDEX = 0;
        @BindView
        TextView title1;
        @BindView
        ImageView image1;

        @BindView
        TextView title2;
        @BindView
        ImageView image2;
        @BindView
        TextView title3;
        @BindView
        ImageView image3;
        @BindView
        TextView title4;
        @BindView
        ImageView image4;
        @BindView
        LinearLayout llNews1;
        @BindView
        LinearLayout llNews2;
        @BindView
        LinearLayout llNews3;
        @BindView
        LinearLayout llNews4;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(Item item) {
            RelatedNewsItem relatedNewsItem = (RelatedNewsItem) item;
            // getDimension returns pixels for the current screen density. The int cast drops the
            // fraction, so 8.75 becomes 8.
            int cornerRadius = (int)image1.getContext().getResources().getDimension(R.dimen.default_image_corner);
            title1.setText(relatedNewsItem.masset1.title);
            title2.setText(relatedNewsItem.masset2.title);
            title3.setText(relatedNewsItem.masset3.title);
            title4.setText(relatedNewsItem.masset4.title);
            loadImage(image1, relatedNewsItem.masset1.files.get(DEFAULT_INDEX), cornerRadius);
            loadImage(image2, relatedNewsItem.masset2.files.get(DEFAULT_INDEX), cornerRadius);
            loadImage(image3, relatedNewsItem.masset3.files.get(DEFAULT_INDEX), cornerRadius);
            loadImage(image4, relatedNewsItem.masset4.files.get(DEFAULT_INDEX), cornerRadius);

            llNews1.setOnClickListener(new RelatedNewsClick1(this, relatedNewsItem));
            llNews2.setOnClickListener(new RelatedNewsClick2(this, relatedNewsItem));
            llNews3.setOnClickListener(new RelatedNewsClick3(this, relatedNewsItem));
            llNews4.setOnClickListener(new RelatedNewsClick4(this, relatedNewsItem));
        }

        /**
         * Assets whose type equals "feed", ignoring case, open NewsDetailActivity from the given
         * fragment. Any other type opens click_url through AppUtils.openUrl. A null type throws
         * NullPointerException.
         */
        public final void openAsset(NewsFragment fragment, VidyomeResult.VMasset masset) {
            if (masset.type.equalsIgnoreCase("feed")) {
                // The news id is the leading number of the landing URL's last path segment. For
                // example, "48213-some-headline" splits to "48213", which parses to 48213. A
                // non-numeric prefix throws NumberFormatException. A URL with no path segment
                // makes getLastPathSegment return null, so split throws.
                String[] parts = Uri.parse(masset.landing_url).getLastPathSegment().split("-");
                ArrayList<News> newsArray = new ArrayList<>();
                News news = new News();
                news.id = Integer.parseInt(parts[0]);
                news.title = masset.title;
                news.subtitle = "";
                // The detail entry reuses the asset's first file, the same one the cell shows as
                // its thumbnail.
                news.image = masset.files.get(0);
                newsArray.add(news);

                Intent intent = new Intent(fragment.getContext(), NewsDetailActivity.class);
                // The detail screen receives a one-element list, with index 0 pointing at that
                // element and outer set to true.
                intent.putExtra("index", 0);
                intent.putExtra("data", newsArray);
                intent.putExtra("outer", true);
                fragment.startActivity(intent);
            }
            else {
                // This branch uses the cell's own context and never touches the fragment argument.
                AppUtils.openUrl(image1.getContext(), masset.click_url);
            }

        }

        @Override
        public void unbind(Item item) {
          RelatedNewsItem relatedNewsItem = (RelatedNewsItem) item;
        }

        /**
         * Scales the image to fill the view with a centre crop, then rounds the corners of the
         * cropped result. Glide applies the transforms in the order given, so swapping them would
         * round corners that the crop then cuts away. The cross-fade fades the loaded image in.
         */
        public static void loadImage(ImageView target, String url, int cornerRadius) {
            CenterCrop centerCrop = new CenterCrop();
            RoundedCorners roundedCorners = new RoundedCorners(cornerRadius);
            Glide.with(target.getContext())
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(centerCrop, roundedCorners)
                    .into(target);
        }
    }
}
