/*
 * Checks that the notification settings screen lists the stored categories except the first entry,
 * keeps the first listed row checked and disabled, and writes a toggled switch back to shared
 * preferences while posting one CategoriesChangedEvent. The test registers itself on the default
 * EventBus before the activity starts, so the on method records every event posted. It unregisters
 * in finally so that later tests never deliver events to this instance.
 */
package com.melroto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melroto.R;
import com.melroto.model.Category;
import com.melroto.ui.activities.CategoryListType;
import com.melroto.ui.activities.NotificationSettingsActivity;

import events.CategoriesChangedEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsActivityTest {
    /**
     * Filled by on. The test expects exactly one entry after pause and stop, so a second post
     * during the lifecycle would fail it.
     */
    public final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(CategoriesChangedEvent event) {
        events.add(event);
    }

    @Test
    public void switchIsSavedAndPostedAndCategoryOneStaysOn() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Three stored categories, all on. Only the last two are shown, so the adapter reports 2,
        // and row 0 matches stored index 1.
        prefs.edit().putString("categories", "[{\"term_taxonomy_id\":0,\"title\":\"Tümü\",\"value\":true},"
                + "{\"term_taxonomy_id\":1,\"title\":\"Gündem\",\"value\":true},{\"term_taxonomy_id\":2,\"title\":\"Ekonomi\",\"value\":true}]").commit();
        EventBus.getDefault().register(this);
        try {
            ActivityController<NotificationSettingsActivity> controller = Robolectric.buildActivity(NotificationSettingsActivity.class).setup();
            RecyclerView list = controller.get().findViewById(R.id.recyclerView);
            // Runs posted main-thread work so the rows are bound before their holders are looked
            // up by position.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, list.getAdapter().getItemCount());
            CompoundButton gundem = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mode);
            CompoundButton ekonomi = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mode);
            assertTrue(gundem.isChecked());
            assertFalse(gundem.isEnabled());

            ekonomi.performClick();
            // The assertions follow pause and stop, so both the write and the post must have
            // happened by the end of these lifecycle steps.
            controller.pause().stop();

            // Read back with the list type the screen uses. The click turned off stored index 2
            // (row 1), while index 1 stays true.
            ArrayList<Category> saved = new Gson().fromJson(prefs.getString("categories", ""), new CategoryListType().getType());
            assertTrue(saved.get(1).value);
            assertFalse(saved.get(2).value);
            assertEquals(1, events.size());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
