/*
 * Shows a category's news or gallery cards as one sideways-paging list row with a colored header.
 * The holder sets up the nested RecyclerView once in its constructor. Each bind builds a fresh
 * CarouselAdapter from the model and restyles the header by category id. A page indicator appears
 * only for id 9999, and a scroll listener keeps it on the visible card.
 */
package com.melroto.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.R;
import com.melroto.enums.CarouselType;
import com.melroto.model.Category;
import com.melroto.model.Gallery;
import com.melroto.model.News;
import com.melroto.ui.fragments.HomeFragment;
import com.rd.PageIndicatorView;

import java.util.ArrayList;

import base.BaseCellItem;

import carousel.CarouselAdapter;

import decoration.SpacingDecoration;

import listener.CarouselHeaderClickListener;

import adapter.Item;
import adapter.AdapterWrapper;

public final class Carousel2Item extends BaseCellItem {
    public ArrayList<News> news;
    public ArrayList<Gallery> galleries;
    public CarouselType carouselType;
    public Category category;
    public HomeFragment homeFragment;
    public int cardWidth;

    @Override
    public int getType() {
        return R.id.carousel2_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_carousel2;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends AdapterWrapper.ViewHolder {
        public static final int initialIndex = 0;

        @BindView(R.id.rl_header)
        RelativeLayout header;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.bant)
        ImageView bant;
        @BindView(R.id.all_text)
        TextView allText;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.indicator)
        PageIndicatorView indicator;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // PagerSnapHelper makes a fling settle with one card snapped in place, so the idle
            // state seen by the scroll listener lands on a whole position.
            new PagerSnapHelper().attachToRecyclerView(recyclerView);

            // The space between items comes from default_margin_left, truncated to whole pixels.
            int itemSpacing = (int)(itemView.getContext().getResources().
                    getDimension(R.dimen.default_margin_left));

            // The items scroll sideways.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // The decoration is added once per holder rather than in bind, so spacing does not
            // pile up when the row is reused.
            recyclerView.addItemDecoration(new SpacingDecoration(itemSpacing));

            // When scrolling stops, the indicator selects the first visible position halved, so
            // two positions share one dot; position 5 selects dot 2.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // the carousel has stopped scrolling
                    if(newState == RecyclerView.SCROLL_STATE_IDLE)
                        indicator.setSelection(((LinearLayoutManager)recyclerView.
                                getLayoutManager()).findFirstVisibleItemPosition() / 2);
                }
            });
        }

        @Override
        public void bind(Item item) {
            Carousel2Item model = (Carousel2Item)item;

            // A new header listener gets the current model on each bind, so a click reports the
            // category now shown.
            header.setOnClickListener(new CarouselHeaderClickListener(model));

            Context context = image.getContext();
            // A new adapter from the model's lists replaces the old one on every bind, so a reused
            // row never shows the previous item's cards.
            CarouselAdapter adapter = new CarouselAdapter(context, model.homeFragment,
                    model.category, model.carouselType, model.news,
                    model.galleries, model.cardWidth);
            recyclerView.setAdapter(adapter);

            if(model.category.id == 9999){
                image.setVisibility(View.GONE);
                bant.setVisibility(View.VISIBLE);
                allText.setVisibility(View.VISIBLE);
                itemView.setBackgroundColor(itemView.getContext().getResources()
                        .getColor(R.color.background_cell));

                // The dot count is half the news list size, rounded down to match the halved
                // selection; 7 items give 3 dots.
                indicator.setCount(model.news.size() / 2);
                indicator.setVisibility(View.VISIBLE);
                // The selection is read just after the new adapter is set. If nothing is laid out
                // yet, findFirstVisibleItemPosition returns -1, and -1 / 2 is 0 in Java, so the
                // first dot is chosen.
                indicator.setSelection(((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition() / 2);
            }else {
                itemView.setBackgroundColor(itemView.getContext().getResources()
                        .getColor(R.color.background_trend));
                image.setVisibility(View.VISIBLE);
                bant.setVisibility(View.GONE);
                allText.setVisibility(View.GONE);

                // Only ids 9960 and 999999999 set an icon. Any other id keeps the image the view
                // already holds.
                if(model.category.id == 9960)
                    image.setImageResource(R.drawable.tab_video);
                else if(model.category.id == 999999999)
                    image.setImageResource(R.drawable.ic_category_trend);

                indicator.setVisibility(View.GONE);
            }

            // The category color is stored without the leading #, so "8c6646" becomes #8c6646.
            // parseColor throws on a malformed value. The title text and the icon tint share that
            // color.
            title.setText(model.category.title.trim());
            title.setTextColor(Color.parseColor("#" + model.category.color));
            image.setColorFilter(Color.parseColor("#" + model.category.color));
        }

        @Override
        public void unbind(Item item) {
            Carousel2Item model = (Carousel2Item)item;
        }
    }
}
