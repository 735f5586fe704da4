/*
 * One-second countdown tied to a prayer cell's holder: each tick rewrites the remaining time, and
 * finishing hands control back to the holder to start the next countdown.
 */
package com.melroto.ui.cell;

import android.os.CountDownTimer;

import java.util.Locale;

/**
 * Counts down to the next prayer time as "HH:mm:ss"; at zero the cell starts the next countdown.
 */
public final class PrayCountDownTimer extends CountDownTimer {
    public final PrayCounterItem.ViewHolder holder;

    public PrayCountDownTimer(PrayCounterItem.ViewHolder holder, long millis) {
        super(millis, 1000L);
        this.holder = holder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounded up, so the first tick, a few milliseconds after the start, shows the full time.
        long seconds = (millisUntilFinished + 999L) / 1000L;
        // For example 3,725,000 ms gives 3725 s, shown as "01:02:05"; Locale.ROOT keeps the digits
        // ASCII.
        holder.remainingTime.setText(String.format(Locale.ROOT, "%02d:%02d:%02d",
                seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        holder.startCountdown();
    }
}
