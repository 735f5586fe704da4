/*
 * Tests the prayer times screen using helpers inherited from AppLaunch and a local NewsApiServer
 * whose requests list records each request line. The clock is fixed through Joda's DateTimeUtils
 * so the current period and countdown are predictable. The first test reaches the screen from the
 * home cell, then changes city through CitiesActivity and expects the same list to reload for the
 * new city. The second gives the app a city plate whose request is expected to fail and checks
 * that the screen stays open.
 */
package com.melroto.ui;

import static com.melroto.ui.NewsListTest.row;
import static com.melroto.ui.NewsListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melroto.App;
import com.melroto.R;
import com.melroto.model.City;
import com.melroto.server.NewsApiServer;
import com.melroto.ui.activities.CitiesActivity;
import com.melroto.ui.activities.MainActivity;
import com.melroto.ui.activities.PrayActivity;
import com.melroto.ui.cell.CurrencyWeatherPrayItem;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrayActivityTest extends AppLaunch {

    @After
    public void clock() {
        // Restores the system clock; without it a fixed time would leak into later tests in the
        // same process.
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void homePrayerCellOpensTheTimesAndACityChangeReloadsThem() {
        // Before İmsak, the night's Yatsı is still the current period.
        DateTimeUtils.setCurrentMillisFixed(new DateTime().withTime(3, 0, 0, 0).getMillis());
        MainActivity main = launch();
        next(main);
        HomeTest.cell(main, item -> item instanceof CurrencyWeatherPrayItem).findViewById(R.id.ll_pray).performClick();
        PrayActivity pray = start(PrayActivity.class, opened(main, PrayActivity.class));
        RecyclerView list = pray.findViewById(R.id.recyclerView);
        // await polls until the loaded times have been bound into four rows, since the load
        // finishes asynchronously.
        await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("İstanbul", text(row(list, 0), R.id.title));
        assertEquals("Yatsı", text(row(list, 1), R.id.title));
        assertEquals("20:34", text(row(list, 1), R.id.hour));
        assertEquals("İmsak vaktine kalan süre", text(row(list, 2), R.id.title));
        // The countdown ticks while the test waits: its minutes are checked.
        assertTrue(text(row(list, 2), R.id.remaining_time).startsWith("02:4"));

        // The clock moves to 14:00 before the city change, so the reloaded rows show the Öğle
        // period counting down to İkindi.
        DateTimeUtils.setCurrentMillisFixed(new DateTime().withTime(14, 0, 0, 0).getMillis());
        row(list, 0).performClick();
        CitiesActivity cities = start(CitiesActivity.class, opened(pray, CitiesActivity.class));
        RecyclerView rows = cities.findViewById(R.id.recyclerView);
        // Row 1 of the city list is expected to be Ankara, whose plate 6 appears in the request
        // checked below.
        row(rows, 1).performClick();

        // The list from the existing PrayActivity is awaited again, so picking a city must reload
        // that screen in place rather than depend on a new one.
        await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("Ankara", text(row(list, 0), R.id.title));
        assertTrue(NewsApiServer.requests.contains("GET /api/widget/praytimes/6?format=json"));
        assertEquals("Öğle", text(row(list, 1), R.id.title));
        assertEquals("İkindi vaktine kalan süre", text(row(list, 2), R.id.title));
        // From 14:00 the expected remaining time starts with 2:2, which leaves room for the
        // countdown ticking while the test runs.
        assertTrue(text(row(list, 2), R.id.remaining_time).startsWith("02:2"));
    }

    @Test
    public void serverErrorLeavesTheScreenStanding() {
        City nowhere = new City();
        // Plate 99 becomes the path segment of the request checked below.
        nowhere.plate = 99;
        App.instance.city = nowhere;
        PrayActivity pray = start(PrayActivity.class, new Intent(App.instance, PrayActivity.class));
        // The spinner going away marks the end of the load, whether or not it succeeded.
        await(() -> pray.findViewById(R.id.spinner).getVisibility() == View.GONE);
        assertTrue(NewsApiServer.requests.contains("GET /api/widget/praytimes/99?format=json"));
        assertFalse(pray.isFinishing());
    }
}
