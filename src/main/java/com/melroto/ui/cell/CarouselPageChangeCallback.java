/*
 * Page callback of a headline carousel: each selection is recorded in the shared item and written
 * to the counter, and the scroll state decides whether refresh is allowed.
 */
package com.melroto.ui.cell;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Keeps a headline carousel's page in its item and the "n/N" counter up to date; while a page is
 * dragged, pull-to-refresh is off.
 */
public final class CarouselPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final CarouselItem.ViewHolder holder;
    public final CarouselItem item;

    public CarouselPageChangeCallback(CarouselItem.ViewHolder holder, CarouselItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onPageSelected(int position) {
        item.position = position;
        // The modulo wraps a pager that has more pages than items: with 5 items, position 12 shows
        // "3/5".
        holder.pageNumber.setText((position % item.items.size() + 1) + "/" + item.items.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (item.refreshLayout != null) {
            // Only the idle state turns refresh back on, so a horizontal drag is not taken as a
            // pull.
            item.refreshLayout.setEnabled(state == ViewPager2.SCROLL_STATE_IDLE);
        }
    }
}
