/*
 * Self-rescheduling runnable: each run advances the holder's index, binds that currency and posts
 * itself again on the holder's handler.
 */
package com.melroto.ui.cell;

/**
 * Shows the next currency of the weather cell every two seconds, from the first again after the
 * last.
 */
public final class CurrencyRotationTask implements Runnable {
    public final CurrencyWeatherPrayItem.ViewHolder holder;
    public final CurrencyWeatherPrayItem item;

    public CurrencyRotationTask(CurrencyWeatherPrayItem.ViewHolder holder, CurrencyWeatherPrayItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void run() {
        // Needs a non-empty list; with 3 currencies, index 2 wraps to 0.
        holder.currentIndex = (holder.currentIndex + 1) % item.currencies.size();
        holder.bindCurrency(item.currencies.get(holder.currentIndex));
        holder.handler.postDelayed(this, 2000L);
    }
}
