/*
 * Shows a list cell holding a horizontal ViewPager2 carousel of News images, sized and styled by
 * the CarouselType. The outer ViewHolder's bind builds a fresh CarouselAdapter from the item's
 * fields, sets the pager's aspect ratio and swaps its page-change callback. It then jumps to the
 * stored position and writes the page counter. The adapter maps each page position back onto the
 * news list by modulo. For CATEGORY carousels it also lays the title over a gradient.
 */
package com.melroto.ui.cell;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import adapter.AdapterWrapper;
import adapter.Item;
import base.BaseCellItem;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.melroto.R;
import com.melroto.enums.CarouselType;
import com.melroto.model.News;

import java.util.ArrayList;

import vc.BaseFragment;
import listener.CarouselItemClickListener;

public final class CarouselItem extends BaseCellItem {
    public BaseFragment fragment;
    public CarouselType type;
    public ArrayList<News> items;
    /**
     * Page the pager opens on when bound. It may exceed the list size, since it indexes the
     * repeated pages and the counter reduces it by modulo.
     */
    public int position;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Bottom color of the title gradient on CATEGORY pages; it is passed into each new
     * CarouselAdapter.
     */
    public int color;

    @Override
    public final int getType() {
        return R.id.carousel_id;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.cell_carousel;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }


    public static final class CarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final BaseFragment fragment;
        public final int color;
        public final CarouselType type;
        public final ArrayList<News> items;

        public CarouselAdapter(BaseFragment fragment, ArrayList<News> news, CarouselType type, int color) {
            items = news;
            this.fragment = fragment;
            this.type = type;
            this.color = color;
        }

        /**
         * With 5 news items this gives 500 pages. An empty list gives 0 pages, so the modulo in
         * onBindViewHolder is never reached.
         */
        @Override
        public final int getItemCount() {
            // the list is repeated to give the pager an endless feel
            return items.size() * 100;
        }

        /**
         * Page 0 gets type 0 and all other pages type 1. RecyclerView pools holders by type, so
         * page 0's holder is not reused for other pages, though onCreateViewHolder builds the same
         * layout for both types.
         */
        @Override
        public final int getItemViewType(int pos) {
            return (pos == 0) ? 0 : 1;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Reduces the repeated page index to a list index: page 7 of a 5-item list shows item
            // 2.
            final News item = items.get(position % items.size());
            // The cast holds because onCreateViewHolder only creates ImageViewHolder.
            final ImageViewHolder vh = (ImageViewHolder) holder;
            // requireActivity throws IllegalStateException if the fragment is not attached; the
            // activity is the scope for the Glide requests below.
            final FragmentActivity context = fragment.requireActivity();

            RequestBuilder request = (type == CarouselType.CATEGORY) ?
                    Glide.with(context).load(item.image) :
                    Glide.with(context).load(item.mansetImage());

            request.transition(DrawableTransitionOptions.withCrossFade()).into(vh.image);
            if (type == CarouselType.CATEGORY) {
                vh.title.setText(item.title.trim());
                vh.title.setVisibility(View.VISIBLE);
                // fully transparent white fading into the category color
                int[] colors = {0x00FFFFFF, color};
                GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                gradient.setCornerRadius(0f);
                vh.title.setBackgroundDrawable(gradient);
            }else {
                vh.title.setVisibility(View.GONE);
            }
            // The listener gets the raw page position, not the list index produced by the modulo.
            vh.image.setOnClickListener(new CarouselItemClickListener(this, item, position));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_carousel_item, null);
            // Inflating with a null parent drops the root's XML layout size, so MATCH_PARENT is
            // set here; ViewPager2 throws IllegalStateException when a page does not fill the
            // pager.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new ImageViewHolder(view);
        }

        public static class ImageViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.image)
            public ImageView image;

            @BindView(R.id.title)
            public TextView title;

            public ImageViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    public static class ViewHolder extends AdapterWrapper.ViewHolder {

        @BindView(R.id.viewPager)
        ViewPager2 viewPager;

        @BindView(R.id.page_number)
        TextView pageNumber;

        /** The callback of the item bound last; a rebind replaces it, so none act on another item. */
        CarouselPageChangeCallback pageChangeCallback;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public final void bind(Item item) {
            final CarouselItem ci = (CarouselItem) item;

            viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            // A new adapter on each bind points the pager at the current item's list, type and
            // color. The ratio set next makes MANSET2 carousels 620:250 and all other types
            // 620:360.
            viewPager.setAdapter(new CarouselAdapter(ci.fragment, ci.items, ci.type, ci.color));

            ((ConstraintLayout.LayoutParams) viewPager.getLayoutParams()).dimensionRatio =
                    (ci.type == CarouselType.MANSET2) ? "620:250" : "620:360";
            if (pageChangeCallback != null) {
                viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
            }
            // registers the page change callback on the pager
            viewPager.registerOnPageChangeCallback(pageChangeCallback = new CarouselPageChangeCallback(this, ci));
            // jumps to the stored page without animation
            viewPager.setCurrentItem(ci.position, false);

            // Shows a 1-based counter: with 5 items and position 12 it is 12 % 5 + 1 = 3, giving
            // "3/5". An empty list throws ArithmeticException here.
            pageNumber.setText((ci.position % ci.items.size() + 1) + "/" + ci.items.size());
        }

        @Override
        public final void unbind(Item item) {
            final CarouselItem ci = (CarouselItem) item;
        }
    }
}
