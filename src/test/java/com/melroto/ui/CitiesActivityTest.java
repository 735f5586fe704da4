/*
 * Checks that picking a city in CitiesActivity does four things: it sets the app's city, stores
 * the city as JSON under the city key of the default shared preferences, posts a CityChangedEvent
 * on the default EventBus, and finishes the screen. The test object itself subscribes through
 * on(), which collects every posted city into posted. It is registered only around the click, so
 * events from elsewhere don't end up in the list.
 */
package com.melroto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melroto.R;
import com.melroto.model.City;
import com.melroto.ui.activities.CitiesActivity;

import events.CityChangedEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CitiesActivityTest {
    public final List<City> posted = new ArrayList<>();

    @Subscribe
    public void on(CityChangedEvent event) {
        posted.add(event.city);
    }

    @Test
    public void choosingACitySetsSavesPostsAndCloses() {
        CitiesActivity activity = Robolectric.buildActivity(CitiesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Runs the first layout, so the adapter has bound rows 0 and 1 before their holders are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        View istanbul = list.findViewHolderForAdapterPosition(0).itemView;
        View ankara = list.findViewHolderForAdapterPosition(1).itemView;
        // Before the click, only the first row, the current city, shows its check mark.
        assertEquals(View.VISIBLE, istanbul.findViewById(R.id.check).getVisibility());
        assertEquals(View.GONE, ankara.findViewById(R.id.check).getVisibility());

        EventBus.getDefault().register(this);
        try {
            // EventBus's default thread mode delivers on the posting thread, so the event is
            // already in posted when the click returns and the subscriber is unregistered.
            ankara.performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(6, activity.app.city.plate);
        String saved = PreferenceManager.getDefaultSharedPreferences(activity).getString("city", null);
        // The stored string must read back through Gson as a City.
        assertEquals("Ankara", new Gson().fromJson(saved, City.class).name);
        assertEquals("Ankara", posted.get(0).name);
        assertTrue(activity.isFinishing());
    }
}
