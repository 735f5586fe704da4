/*
 * Robolectric tests that show a CurrencyWeatherPrayItem with a fixed city, temperature and six
 * prayer times through CellHost, then check its ViewHolder. They cover the weather icon chosen for
 * each state string, the currency row turning on a two-second timer with an arrow set by the sign
 * of each change, and the next prayer picked from the current time. Icons are compared by resource
 * id, and the prayer test freezes the Joda clock, which the @After method sets back.
 */
package com.melroto.ui.cell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.melroto.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeatherCellTest {
    /**
     * JUnit 4 makes a fresh test instance for each test method, so no host is shared between
     * tests.
     */
    final CellHost host = new CellHost();

    CurrencyWeatherPrayItem.ViewHolder show(String weather, List<List<String>> currencies) {
        CurrencyWeatherPrayItem item = new CurrencyWeatherPrayItem();
        item.cityName = "İstanbul";
        item.temperature = "18";
        item.weatherState = weather;
        item.currencies = currencies;
        item.prayTimes = Arrays.asList("05:42", "07:08", "13:16", "16:38", "19:13", "20:34");
        return host.show(item);
    }

    /**
     * Robolectric's shadow records the resource id a drawable was created from, so icons compare
     * as ints rather than as drawable objects.
     */
    static int res(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    static int res(ImageView view) {
        return res(view.getDrawable());
    }

    @After
    public void clock() {
        // Without this, the fixed time set in nextPrayerIsTheFirstTimeStillAhead would stay in
        // force for every later test.
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void weatherStateGivesItsIcon() {
        List<List<String>> gold = Arrays.asList(Arrays.asList("ALTIN", "2.145,60", "+0.45"));
        // Each row pairs a state string with its expected icon. "Kapalı" shares the w_az_bulutlu
        // icon, and a state that is not listed, such as "Bilinmeyen", falls back to w_acik.
        Object[][] cases = {
                {"Parçalı Bulutlu", R.drawable.w_bulutlu}, {"Açık", R.drawable.w_acik},
                {"Az Bulutlu", R.drawable.w_az_bulutlu}, {"Kapalı", R.drawable.w_az_bulutlu},
                {"Yağmur", R.drawable.w_hafif_yagmur}, {"Kar", R.drawable.w_hafif_kar},
                {"Karla Karışık Yağışlı", R.drawable.w_karla_karisik_yagmurlu}, {"Pus", R.drawable.w_sisli},
                {"Toz veya Kum Fırtınası", R.drawable.w_firtina}, {"Bilinmeyen", R.drawable.w_acik}};
        for (Object[] c : cases) {
            CurrencyWeatherPrayItem.ViewHolder holder = show((String) c[0], gold);
            assertEquals((String) c[0], (int) c[1], res(holder.weatherIcon));
            assertEquals("18°", holder.temperature.getText().toString());
        }
    }

    @Test
    public void currenciesTurnEveryTwoSecondsWithTheirArrow() {
        CurrencyWeatherPrayItem.ViewHolder holder = show("Açık", Arrays.asList(
                Arrays.asList("BIST100", "9.150,25", "+1.24"),
                Arrays.asList("DOLAR", "32,15", "0"),
                Arrays.asList("EURO", "34,87", "-0.12")));
        // Three currencies are checked over four steps, and the fourth step equals the first,
        // which shows the rotation wraps. Arrows follow the sign of the change: "+1.24" gives
        // green, "0" gives the dash and "-0.12" gives red.
        int[][] shown = {
                {R.drawable.ic_currency_bist, R.drawable.ic_currency_arrow_green},
                {R.drawable.ic_currency_dollar, R.drawable.ic_currency_dash},
                {R.drawable.ic_currency_euro, R.drawable.ic_currency_arrow_red},
                {R.drawable.ic_currency_bist, R.drawable.ic_currency_arrow_green}};
        String[] text = {"9.150,25", "32,15", "34,87", "9.150,25"};
        for (int i = 0; i < shown.length; i++) {
            assertEquals(text[i], holder.currValue.getText().toString());
            assertEquals(shown[i][0], res(holder.currIcon));
            assertEquals(shown[i][1], res(holder.currValue.getCompoundDrawables()[0]));
            // Moving the main looper two seconds on fires the rotation once. The first row is
            // checked before any advance.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
    }

    @Test
    public void nextPrayerIsTheFirstTimeStillAhead() {
        List<List<String>> gold = Arrays.asList(Arrays.asList("ALTIN", "2.145,60", "+0.45"));
        // Each case is {now, label, time}. At 13:16 the 13:16 entry no longer counts, so 16:38 is
        // next. At 21:00, past the last time, the choice wraps to the first time, 05:42.
        String[][] cases = {{"04:00", "İmsak", "05:42"}, {"13:16", "İkindi", "16:38"},
                {"13:15", "Öğle", "13:16"}, {"21:00", "İmsak", "05:42"}};
        for (String[] c : cases) {
            DateTimeUtils.setCurrentMillisFixed(DateTime.parse("2024-03-12T" + c[0]).getMillis());
            CurrencyWeatherPrayItem.ViewHolder holder = show("Açık", gold);
            assertEquals(c[0], c[1], holder.time.getText().toString());
            assertEquals(c[0], c[2], holder.hour.getText().toString());
        }
    }
}
