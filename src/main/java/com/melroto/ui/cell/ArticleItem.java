/*
 * Shows one article as a list row: its first writer's name, its trimmed title and a cropped image
 * with rounded corners. The item holds the article, and the holder reads it on each bind. Glide
 * loads the image into the row.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melroto.R;
import com.melroto.model.Article;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import base.BaseCellItem;

import adapter.Item;
import adapter.AdapterWrapper;

public final class ArticleItem extends BaseCellItem {
    public boolean highlighted;
    public Article article;

    @Override
    public int getType() {
        return R.id.news_bar_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_article;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends AdapterWrapper.ViewHolder {
        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.title)
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(Item item) {
            ArticleItem model = (ArticleItem)item;

            // getDimension returns pixels as a float, so the radius is truncated; 12.75 pixels
            // becomes 12.
            int cornerRadius = (int)(image.getContext().getResources().
                    getDimension(R.dimen.article_image_corner));

            // Only the first writer is shown, so the writer list must hold at least one entry or
            // get(0) throws.
            name.setText(model.article.writer.get(0).name);
            title.setText(model.article.title.trim());

            // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image
            // and line up with the view's edges. The new image cross-fades over the old one.
            Glide.with(image.getContext())
                    .load(model.article.image)
                    .transform(new CenterCrop(), new RoundedCorners(cornerRadius))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(image);
        }

        @Override
        public void unbind(Item item) {
            ArticleItem model = (ArticleItem)item;
        }
    }
}
