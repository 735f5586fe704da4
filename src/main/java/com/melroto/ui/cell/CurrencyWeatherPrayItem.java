/*
 * Describes a cell that shows a city's weather, one currency quote and the next prayer time, and
 * builds its holder from the inflated layout. The holder's bind fills the views from the item's
 * public fields: it maps the weather text to an icon, shows the currency at currentIndex through
 * bindCurrency, and picks the first prayer time later than the current minute. bind then posts a
 * CurrencyRotationTask on the holder's Handler two seconds later, and unbind removes that task.
 */
package com.melroto.ui.cell;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.R;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;
import org.joda.time.format.DateTimeFormat;

import adapter.Item;
import adapter.AdapterWrapper;
import base.BaseCellItem;
import shortcut.TypedClickListener;
import weather.CityClickListener;

public final class CurrencyWeatherPrayItem extends BaseCellItem {
    /**
     * Set before binding; bind reads all three, and a null weatherState makes it throw
     * NullPointerException.
     */
    public String cityName, weatherState, temperature;
    /**
     * Each inner list is read as name, displayed value, change; the outer list needs an entry at
     * the holder's currentIndex.
     */
    public List<List<String>> currencies;
    /**
     * Times as "HH:mm" strings, matched by position to the names İmsak through Yatsı in bind.
     */
    public List<String> prayTimes;

    @Override
    public int getType() {
        return R.id.pray_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_pray;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends AdapterWrapper.ViewHolder {
        /**
         * Index used both for the first currency shown and for the prayer shown when no time is
         * later than now.
         */
        public static final int defaultIndex = 0;
        /**
         * Created without a Looper argument, so posts run on the thread that built the holder,
         * normally the main thread.
         */
        public final Handler handler = new Handler();
        @BindView(R.id.weather_icon)
        ImageView weatherIcon;
        @BindView(R.id.temperature)
        TextView temperature;
        @BindView(R.id.city)
        TextView city;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.hour)
        TextView hour;
        @BindView(R.id.curr_icon)
        ImageView currIcon;
        @BindView(R.id.curr_value)
        TextView currValue;
        @BindView(R.id.ll_city)
        LinearLayout llCity;
        @BindView(R.id.ll_pray)
        RelativeLayout llPray;
        /**
         * Task posted by the latest bind, kept so unbind can remove it from handler.
         */
        public CurrencyRotationTask pendingUpdate;
        /**
         * Picks which entry of currencies bindCurrency shows; nothing in this class changes it
         * from defaultIndex.
         */
        public int currentIndex = defaultIndex;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(Item item) {
            final CurrencyWeatherPrayItem currencyWeatherPrayItem = (CurrencyWeatherPrayItem) item;
            Context context = llCity.getContext();
            city.setText(currencyWeatherPrayItem.cityName);
            // The degree sign is appended to the raw text, e.g. "21" becomes "21°"; a null
            // temperature shows "null°".
            String temperatureText = currencyWeatherPrayItem.temperature + "°";
            temperature.setText(temperatureText);
            if (currencyWeatherPrayItem.weatherState.equalsIgnoreCase("KARLA KARIŞIK YAĞMURLU") || currencyWeatherPrayItem.weatherState.equalsIgnoreCase("KARLA KARIŞIK YAĞIŞLI")) {
                weatherIcon.setImageResource(R.drawable.w_karla_karisik_yagmurlu);
            } else if (currencyWeatherPrayItem.weatherState.equalsIgnoreCase("RÜZGAR VE YAĞIŞLI")) {
                weatherIcon.setImageResource(R.drawable.w_ruzgar_ve_yagisli);
            } else if (currencyWeatherPrayItem.weatherState.equalsIgnoreCase("HAFİF YAĞMUR") || currencyWeatherPrayItem.weatherState.equalsIgnoreCase("HAFIF YAĞMURLU") || currencyWeatherPrayItem.weatherState.equalsIgnoreCase("YAĞMUR OLASILIĞI") || currencyWeatherPrayItem.weatherState.equalsIgnoreCase("YAĞMUR")) {
                weatherIcon.setImageResource(R.drawable.w_hafif_yagmur);
            } else if (currencyWeatherPrayItem.weatherState.equalsIgnoreCase("AZ BULUTLU") || currencyWeatherPrayItem.weatherState.equalsIgnoreCase("ÇOK BULUTLU") || currencyWeatherPrayItem.weatherState.equalsIgnoreCase("KAPALI")) {
                weatherIcon.setImageResource(R.drawable.w_az_bulutlu);
            } else if (currencyWeatherPrayItem.weatherState.equalsIgnoreCase("RÜZGARLI") || currencyWeatherPrayItem.weatherState.equalsIgnoreCase("SOĞUK") || currencyWeatherPrayItem.weatherState.equalsIgnoreCase("GÜNEY KUVVETLİ RÜZGAR") || currencyWeatherPrayItem.weatherState.equalsIgnoreCase("KUZEY KUVVETLİ RÜZGAR")) {
                weatherIcon.setImageResource(R.drawable.w_ruzgarli);
            } else if (currencyWeatherPrayItem.weatherState.equalsIgnoreCase("PARÇALI BULUTLU") || currencyWeatherPrayItem.weatherState.equalsIgnoreCase("PARÇALI AZ BULUTLU")) {
                weatherIcon.setImageResource(R.drawable.w_bulutlu);
            } else if (currencyWeatherPrayItem.weatherState.equalsIgnoreCase("SICAK")) {
                weatherIcon.setImageResource(R.drawable.w_sicak);
            } else if (currencyWeatherPrayItem.weatherState.equalsIgnoreCase("YOĞUN KAR YAĞIŞLI")) {
                weatherIcon.setImageResource(R.drawable.w_karli);
            } else if (currencyWeatherPrayItem.weatherState.equalsIgnoreCase("DOLU")) {
                weatherIcon.setImageResource(R.drawable.w_dolu);
            } else if (currencyWeatherPrayItem.weatherState.equalsIgnoreCase("AÇIK")) {
                weatherIcon.setImageResource(R.drawable.w_acik);
            } else if (currencyWeatherPrayItem.weatherState.equalsIgnoreCase("PUS")) {
                weatherIcon.setImageResource(R.drawable.w_sisli);
            } else if (currencyWeatherPrayItem.weatherState.equalsIgnoreCase("HAFİF SAĞANAK YAĞIŞ") || currencyWeatherPrayItem.weatherState.equalsIgnoreCase("HAFİF SAĞNAK YAĞIŞLI")) {
                weatherIcon.setImageResource(R.drawable.w_hafif_yagis);
            } else if (currencyWeatherPrayItem.weatherState.equalsIgnoreCase("DUMAN")) {
                weatherIcon.setImageResource(R.drawable.w_duman);
            } else if (currencyWeatherPrayItem.weatherState.equalsIgnoreCase("HAFİF KAR YAĞIŞLI") || currencyWeatherPrayItem.weatherState.equalsIgnoreCase("KAR OLASILIĞI") || currencyWeatherPrayItem.weatherState.equalsIgnoreCase("KAR") || currencyWeatherPrayItem.weatherState.equalsIgnoreCase("HAFİF KAR")) {
                weatherIcon.setImageResource(R.drawable.w_hafif_kar);
            } else if (currencyWeatherPrayItem.weatherState.equalsIgnoreCase("TOZ VEYA KUM FIRTINASI")) {
                weatherIcon.setImageResource(R.drawable.w_firtina);
            } else {
                // Reached when weatherState equals none of the strings above, ignoring case; extra
                // spaces or words also land here and get the same w_acik icon as "AÇIK".
                weatherIcon.setImageResource(R.drawable.w_acik);
            }
            // Throws IndexOutOfBoundsException if currencies has no entry at currentIndex; with
            // the starting index that means an empty list.
            bindCurrency(currencyWeatherPrayItem.currencies.get(currentIndex));
            List<String> prayTimeList = currencyWeatherPrayItem.prayTimes;
            // Names are matched to prayTimes by position, so prayTimes is expected to hold at most
            // six times in this order.
            String[] prayNames = {"İmsak", "Güneş", "Öğle", "İkindi", "Akşam", "Yatsı"};
            // These first time and name stay when every time today has passed, e.g. at 23:00 with
            // a last time of 20:30.
            hour.setText(prayTimeList.get(defaultIndex));
            time.setText(prayNames[defaultIndex]);
            // Now is cut to "HH:mm" and parsed back with the same pattern as the prayer times, so
            // both sides share Joda's default date and only the minute of the day is compared.
            String nowText = new DateTime().toString("HH:mm");
            BaseDateTime dateTimeNow = DateTimeFormat.forPattern("HH:mm").parseDateTime(nowText);
            // Show the first prayer time that is still ahead of the current time
            for (int prayIndex = 0; prayIndex < prayTimeList.size(); prayIndex++) {
                String prayTime = prayTimeList.get(prayIndex);
                BaseDateTime prayDateTime = DateTimeFormat.forPattern("HH:mm").parseDateTime(prayTime);
                // Strictly later, so a time equal to the current minute is skipped. At 13:05 with
                // times 05:30, 07:00, 13:04, 16:20, 19:10, 20:30, index 3 is the first later one,
                // so 16:20 and İkindi are shown. A time not in "HH:mm" form throws
                // IllegalArgumentException.
                if (prayDateTime.getMillis() > dateTimeNow.getMillis()) {
                    hour.setText(prayTime);
                    time.setText(prayNames[prayIndex]);
                    break;
                }
            }

            llCity.setOnClickListener(new CityClickListener(context));
            llPray.setOnClickListener(new TypedClickListener(context, 1));

            // A fresh task is made for this item on every bind and runs about 2000 ms later on
            // handler unless unbind removes it first.
            pendingUpdate = new CurrencyRotationTask(this, currencyWeatherPrayItem);
            handler.postDelayed(pendingUpdate, 2000L);
        }

        /**
         * Shows one currency entry: index 1 as the text, index 0 picks the icon, index 2 picks the
         * arrow.
         */
        public void bindCurrency(List<String> currency) {
            currValue.setText(currency.get(1));
            String currencyName = currency.get(0);
            // Names other than these four leave currIcon showing the image from this view's
            // previous bind.
            if (currencyName.equalsIgnoreCase("BIST100")) {
                currIcon.setImageResource(R.drawable.ic_currency_bist);
            } else if (currencyName.equalsIgnoreCase("DOLAR")) {
                currIcon.setImageResource(R.drawable.ic_currency_dollar);
            } else if (currencyName.equalsIgnoreCase("EURO")) {
                currIcon.setImageResource(R.drawable.ic_currency_euro);
            } else if (currencyName.equalsIgnoreCase("ALTIN")) {
                currIcon.setImageResource(R.drawable.ic_currency_gold);
            }

            // Throws NumberFormatException if index 2 is not a number; only the sign matters, e.g.
            // "0.35" green, "-1.2" red, "0" or "0.00" the dash.
            float value = Float.parseFloat(currency.get(2));

            if (value > 0f) {
                // The arrow goes at the start of the value text; 0 for the other sides clears any
                // drawable there.
                currValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_currency_arrow_green, 0, 0, 0);
            } else if (value < 0f) {
                currValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_currency_arrow_red, 0, 0, 0);
            } else {
                currValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_currency_dash, 0, 0, 0);
            }
        }

        @Override
        public void unbind(Item item) {
            CurrencyWeatherPrayItem currencyWeatherPrayItem = (CurrencyWeatherPrayItem) item;
            // Removes any pending post of the task stored by bind, then drops the reference.
            handler.removeCallbacks(pendingUpdate);
            pendingUpdate = null;
        }
    }
}
