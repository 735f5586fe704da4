/*
 * Describes a list cell that shows one prayer time with its name, icon and today's date in both
 * the Gregorian and Hijri calendars. The adapter uses getType and getLayoutRes to pick and inflate
 * cell_pray_info, and getViewHolder wraps the inflated view. bind then fills the views from
 * prayerIndex and timeText, which the caller must set before the cell is bound.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.R;

import org.joda.time.Chronology;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.base.BaseDateTime;
import org.joda.time.chrono.IslamicChronology;

import base.BaseCellItem;

import util.AppUtils;

import adapter.AdapterWrapper;
import adapter.Item;

public final class PrayInfoItem extends BaseCellItem {
    /**
     * Picks both the prayer name and the ic_pray_ drawable suffix. Values outside 0 to 5 make bind
     * throw ArrayIndexOutOfBoundsException.
     */
    public int prayerIndex;
    public String timeText;

    @Override
    public int getType() {
        return R.id.pray_info_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_pray_info;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends AdapterWrapper.ViewHolder {
        @BindView(R.id.day)
        TextView day;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.hour)
        TextView hour;
        @BindView(R.id.image)
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(Item item) {
            PrayInfoItem prayInfoItem = (PrayInfoItem) item;
            hour.setText(prayInfoItem.timeText);
            String[] names = {"İmsak", "Güneş", "Öğle", "İkindi", "Akşam", "Yatsı"};
            // Example: prayerIndex 2 shows "Öğle" and, below, loads the drawable named ic_pray_2.
            title.setText(names[prayInfoItem.prayerIndex]);
            DateTime now = new DateTime();
            image.setImageResource(AppUtils.getDrawableId(image.getContext(), "ic_pray_" + prayInfoItem.prayerIndex));

            // Joda's Islamic months run from 1 to 12, so slot 0 pads the array and the month value
            // can index it directly. For example, month 9 picks "Ramazan".
            String[] months = {
                    "",
                    "Muharrem",
                    "Safer",
                    "Rebiülevvel",
                    "Rebiülahir",
                    "Cemayizelevvel",
                    "Cemayizelahir",
                    "Recep",
                    "Şaban",
                    "Ramazan",
                    "Şevval",
                    "Zilkade",
                    "Zilhicce"
            };

            // Convert today's date to the Islamic (Hijri) calendar
            IslamicChronology.LeapYearPatternType leapYearPattern = IslamicChronology.LEAP_YEAR_16_BASED;
            // The 16-based leap-year pattern and the default time zone decide which Hijri day the
            // current instant falls on. Another leap-year pattern can shift the day by one in some
            // years.
            Chronology chronology = DateTimeUtils.getChronology(IslamicChronology.getInstance(DateTimeZone.getDefault(), leapYearPattern));
            BaseDateTime hijriDate;
            // A DateTime built with no arguments uses the ISO chronology, so this normally takes
            // the else branch. That branch reinterprets the same instant in the Islamic calendar.
            if (chronology == now.getChronology()) {
                hijriDate = now;
            } else {
                hijriDate = new DateTime(now.getMillis(), chronology);
            }
            // The first line is the Gregorian day, full month name and year in the default locale.
            // The second line is the Hijri day, Turkish month name and Hijri year, all read from
            // the same millisecond instant.
            String dateText = now.toString("dd MMMM yyyy") + "\n" + hijriDate.getChronology().dayOfMonth().get(hijriDate.getMillis()) + " " + months[hijriDate.getChronology().monthOfYear().get(hijriDate.getMillis())] + " " + hijriDate.getChronology().year().get(hijriDate.getMillis());
            day.setText(dateText);
        }

        /**
         * The cell holds no per-item resources, so unbinding does nothing beyond the type cast.
         */
        @Override
        public void unbind(Item item) {
            PrayInfoItem prayInfoItem = (PrayInfoItem) item;
        }
    }
}
