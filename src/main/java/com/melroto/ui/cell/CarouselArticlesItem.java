/*
 * Shows a sideways-scrolling strip of articles with a clickable header as one list row. The item
 * holds the article list and a HomeFragment. The holder fixes the layout manager and spacing once
 * in its constructor. Each bind then wires the header listener and sets a new
 * ArticlesCarouselAdapter built from the model.
 */
package com.melroto.ui.cell;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.R;
import com.melroto.model.Article;
import com.melroto.ui.fragments.HomeFragment;

import java.util.ArrayList;

import base.BaseCellItem;

import carousel.ArticlesCarouselAdapter;

import decoration.SpacingDecoration;

import listener.ArticlesHeaderClickListener;

import adapter.Item;
import adapter.AdapterWrapper;

public final class CarouselArticlesItem extends BaseCellItem {
    public ArrayList<Article> articles;
    public HomeFragment homeFragment;

    @Override
    public int getType() {
        return R.id.carousel_articles_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_carousel_articles;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends AdapterWrapper.ViewHolder {
        public static final int initialIndex = 0;

        @BindView(R.id.rl_header)
        RelativeLayout header;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The space between items comes from default_margin_left, truncated to whole pixels.
            int itemSpacing = (int)(itemView.getContext().getResources().
                    getDimension(R.dimen.default_margin_left));

            // The articles scroll sideways.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // Spacing is added here once per holder, since adding it in bind would stack another
            // decoration on every reuse.
            recyclerView.addItemDecoration(new SpacingDecoration(itemSpacing));
        }

        @Override
        public void bind(Item item) {
            CarouselArticlesItem model = (CarouselArticlesItem)item;

            // The listener receives the whole item currently bound, so a header click acts on this
            // row's articles and fragment.
            header.setOnClickListener(new ArticlesHeaderClickListener(model));

            Context context = recyclerView.getContext();
            // A new adapter per bind replaces the old one, so a recycled row shows only this
            // item's articles. Article taps go to a new ArticleListener made from this model.
            ArticlesCarouselAdapter adapter = new ArticlesCarouselAdapter(context, model.articles,
                    new ArticleListener(model));
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void unbind(Item item) {
            CarouselArticlesItem model = (CarouselArticlesItem)item;
        }
    }
}
