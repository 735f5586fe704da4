/*
 * Counts down to the next of a day's times. bind stores the item's HH:mm strings on the holder,
 * and startCountdown finds the first one later than now, labels it with the matching name and
 * starts a PrayCountDownTimer for the gap. When every time has passed, it counts to the first time
 * of the next day instead. Each bind creates a new timer, and unbind cancels only the most recent
 * one.
 */
package com.melroto.ui.cell;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.R;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Seconds;
import org.joda.time.format.DateTimeFormat;

import adapter.AdapterWrapper;
import adapter.Item;

import base.BaseCellItem;

public final class PrayCounterItem extends BaseCellItem {
    /**
     * HH:mm strings, read in list order. Each index also picks a name from six fixed titles, so
     * the list must hold no more than six entries.
     */
    public List<String> times;

    @Override
    public final int getLayoutRes() {
        return R.layout.cell_pray_counter;
    }

    @Override
    public final int getType() {
        return R.id.pray_counter_id;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }


    public static class ViewHolder extends AdapterWrapper.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.remaining_time)
        TextView remainingTime;

        public List<String> times;
        /**
         * A new timer is created on every bind. unbind cancels it so a recycled holder does
         * not keep counting.
         */
        public CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public final void bind(Item cellItem) {
            times = ((PrayCounterItem) cellItem).times;
            startCountdown();
        }

        @Override
        public final void unbind(Item cellItem) {
            PrayCounterItem item = (PrayCounterItem) cellItem;
            // Only the timer from the latest startCountdown is cancelled here.
            countDownTimer.cancel();
        }

        public final void startCountdown() {
            String[] titles = {"İmsak", "Güneş", "Öğle", "İkindi", "Akşam", "Yatsı"};
            // The first name is the default label. It is kept both when the first time is next and
            // when every time of the day has passed.
            title.setText(titles[0] + " vaktine kalan süre");

            // Formatting to HH:mm and parsing back drops the seconds and puts now on the same
            // default date as each parsed time, so comparisons use only the time of day.
            String now = new DateTime().toString("HH:mm");

            DateTime nowTime = DateTimeFormat.forPattern("HH:mm").parseDateTime(now);

            int index;
            String time;
            DateTime entryTime;
            for (index = 0; index < times.size(); index++) {

                time = times.get(index);
                entryTime = DateTimeFormat.forPattern("HH:mm").parseDateTime(time);

                if (entryTime.getMillis() > nowTime.getMillis()) {
                    if (index != 0) {
                        title.setText(titles[index] + " vaktine kalan süre");
                    }

                    int seconds = Seconds.secondsBetween(nowTime, entryTime).getSeconds();
                    // For example, now 13:05 and next time 15:20 give 8100 seconds, or 8100000 ms.
                    long millis = seconds * 1000L;

                    countDownTimer = new PrayCountDownTimer(this, millis);
                    countDownTimer.start();


                    // break leaves index below times.size(), which skips the next-day branch.
                    break;
                }

            }

            // Every time of today has passed: count down to the first time of the next day
            if (index == times.size()) {

                String endOfDay = "23:59";
                DateTime endOfDayTime = DateTimeFormat.forPattern("HH:mm").parseDateTime(endOfDay);

                int secondsLeftToday = Seconds.secondsBetween(nowTime, endOfDayTime).getSeconds();

                String startOfDay = "00:01";
                DateTime startOfDayTime = DateTimeFormat.forPattern("HH:mm").parseDateTime(startOfDay);
                DateTime firstTime = DateTimeFormat.forPattern("HH:mm").parseDateTime(times.get(0));

                int secondsBetweenDays = Seconds.secondsBetween(startOfDayTime, firstTime).getSeconds();
                // The two extra minutes cover 23:59 to 00:01, which neither span includes. For
                // example, now 22:30 and first time 05:10 give 5340 + 18540 + 120 = 24000 s,
                // exactly 6 h 40 min.
                long millis = (secondsLeftToday + secondsBetweenDays + 60 * 2) * 1000L;

                countDownTimer = new PrayCountDownTimer(this, millis);
                countDownTimer.start();

            }


        }


    }
}
