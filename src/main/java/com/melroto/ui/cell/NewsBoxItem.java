/*
 * Describes a news tile cell. Its holder shows the trimmed headline, loads the news image with
 * Glide cropped to fill with rounded corners, and then applies the item's side margins to the
 * image; unbind does nothing.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melroto.R;
import com.melroto.model.Category;
import com.melroto.model.News;

import adapter.Item;
import adapter.AdapterWrapper;
import base.BaseCellItem;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class NewsBoxItem extends BaseCellItem {
    public News news;
    /**
     * Pixel margins, copied into the image's layout params on each bind.
     */
    public int leftMargin, rightMargin;
    public Category category;

    @Override
    public int getType() {
        return R.id.news_box_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_news_box;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends AdapterWrapper.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(Item item) {
            NewsBoxItem newsBoxItem = (NewsBoxItem) item;
            // getDimension gives pixels for the current density as a float, and the cast
            // truncates, e.g. 8dp at density 2.625 gives 21.0, so 21.
            int cornerRadius = (int) image.getContext().getResources().getDimension(R.dimen.default_image_corner);
            // trim drops surrounding whitespace; a null title throws NullPointerException.
            title.setText(newsBoxItem.news.title.trim());

            // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap
            // and stay visible at the view's edges; Glide.with ties the request to the image's
            // context.
            Glide.with(image.getContext())
                    .load(newsBoxItem.news.image)
                    .transform(new CenterCrop(), new RoundedCorners(cornerRadius))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(image);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) image.getLayoutParams();
            layoutParams.leftMargin = newsBoxItem.leftMargin;
            layoutParams.rightMargin = newsBoxItem.rightMargin;
        }

        @Override
        public void unbind(Item item) {
            NewsBoxItem newsBoxItem = (NewsBoxItem) item;
        }
    }
}
