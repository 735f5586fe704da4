package com.melroto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melroto.App;
import com.melroto.R;
import com.melroto.model.City;
import com.melroto.server.NewsApiServer;
import com.melroto.ui.activities.CitiesActivity;
import com.melroto.ui.activities.PrayActivity;

import java.util.function.BooleanSupplier;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PrayActivityTest {
    private ActivityController<PrayActivity> controller;

    @BeforeClass
    public static void startServer() {
        System.setProperty("api.url", NewsApiServer.start());
    }

    @Before
    public void resetServer() {
        NewsApiServer.reset();
    }

    @After
    public void tearDown() {
        // Destroying the screen unregisters it from the shared EventBus.
        controller.destroy();
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void showsTimesPeriodAndCountdownAndReloadsOnCityChange() {
        // Before İmsak, the night's Yatsı is still the current period.
        DateTimeUtils.setCurrentMillisFixed(new DateTime().withTime(3, 0, 0, 0).getMillis());
        PrayActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 4 && "İstanbul".equals(text(list, 0, R.id.title)));
        assertEquals("Yatsı", text(list, 1, R.id.title));
        assertEquals("20:34", text(list, 1, R.id.hour));
        assertEquals("İmsak vaktine kalan süre", text(list, 2, R.id.title));
        assertEquals("02:42:00", text(list, 2, R.id.remaining_time));

        DateTimeUtils.setCurrentMillisFixed(new DateTime().withTime(14, 0, 0, 0).getMillis());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CitiesActivity.class.getName(), next.getComponent().getClassName());
        CitiesActivity cities = Robolectric.buildActivity(CitiesActivity.class, next).setup().get();
        RecyclerView cityList = cities.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        cityList.findViewHolderForAdapterPosition(1).itemView.performClick();

        waitFor(() -> list.getAdapter().getItemCount() == 4 && "Ankara".equals(text(list, 0, R.id.title)));
        assertTrue(NewsApiServer.requests.contains("GET /api/widget/praytimes/6?format=json"));
        assertEquals("Öğle", text(list, 1, R.id.title));
        assertEquals("İkindi vaktine kalan süre", text(list, 2, R.id.title));
        assertEquals("02:25:00", text(list, 2, R.id.remaining_time));
    }

    @Test
    public void serverErrorLeavesTheScreenStanding() {
        City nowhere = new City();
        nowhere.plate = 99;
        App.instance.city = nowhere;
        PrayActivity activity = start();
        View spinner = activity.findViewById(R.id.spinner);
        waitFor(() -> spinner.getVisibility() == View.GONE);
        assertTrue(NewsApiServer.requests.contains("GET /api/widget/praytimes/99?format=json"));
        assertFalse(activity.isFinishing());
    }

    private PrayActivity start() {
        controller = Robolectric.buildActivity(PrayActivity.class).setup();
        return controller.get();
    }

    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
