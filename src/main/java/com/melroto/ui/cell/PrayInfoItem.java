package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.base.BaseDateTime;
import org.joda.time.chrono.IslamicChronology;

import items.BaseItem;

import utils.AppUtils;

import adapter.AdapterWrapper;
import adapter.Item;

/**
 * A list cell for one prayer time, showing its name, its icon, its time text and today's date in
 * both Gregorian and Hijri form.
 */
public final class PrayInfoItem extends BaseItem {
    /**
     * Must be 0 to 5. It indexes the six names below and also builds the icon resource name, e.g.
     * 3 gives "ic_pray_3".
     */
    public int prayerIndex;
    public String timeText;

    @Override
    public int getType() {
        return R.id.pray_info_id;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cell_pray_info;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends AdapterWrapper.BaseViewHolder {
        @BindView
        TextView day;
        @BindView
        TextView title;
        @BindView
        TextView hour;
        @BindView
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.a(itemView, this);
        }

        @Override
        public void bindViewHolder(Item item) {
            PrayInfoItem prayInfoItem = (PrayInfoItem) item;
            hour.setText(prayInfoItem.timeText);
            String[] names = {"İmsak", "Güneş", "Öğle", "İkindi", "Akşam", "Yatsı"};
            // An index outside 0 to 5 throws ArrayIndexOutOfBoundsException here.
            title.setText(names[prayInfoItem.prayerIndex]);
            DateTime d = new DateTime();
            image.setImageResource(AppUtils.getResourceId(image.getContext(), "ic_pray_" + prayInfoItem.prayerIndex));

            // Slot 0 is blank so a Hijri month number from 1 to 12 indexes the array directly,
            // e.g. month 9 gives "Ramazan".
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
            org.joda.time.chrono.d_2 chronoConstant = IslamicChronology.z0;
            kg.a_2 chronology = kg.c_2.a(IslamicChronology.A0(DateTimeZone.e(), IslamicChronology.B0));
            BaseDateTime ld;
            // The date is reused when it already carries the target chronology. Otherwise the same
            // instant is rebuilt in that chronology.
            if (chronology == d.getChronology()) {
                ld = d;
            } else {
                ld = new DateTime(d.p(), chronology);
            }
            // The first line is the Gregorian date as "dd MMMM yyyy". The second line joins three
            // Hijri fields, with the middle one mapped through the months array.
            String s = d.j("dd MMMM yyyy") + "\n" + ld.getChronology().e().c(ld.p()) + " " + months[ld.getChronology().y().c(ld.p())] + " " + ld.getChronology().L().c(ld.p());
            day.setText(s);
        }

        @Override
        public void unbindViewHolder(Item item) {
            PrayInfoItem prayInfoItem = (PrayInfoItem) item;
        }
    }
}
