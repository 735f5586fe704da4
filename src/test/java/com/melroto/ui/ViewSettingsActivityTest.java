/*
 * Checks that choosing the dark or light theme stores darkMode in shared preferences and sets
 * AppCompatDelegate's default night mode at once. It also checks that App.onCreate applies the
 * saved theme on a later start. Picking an autoplay option stores its index, and a newly built
 * screen shows that option's label. The After method resets the default night mode, which is
 * process-wide static state, so other tests do not run in dark mode.
 */
package com.melroto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.melroto.App;
import com.melroto.R;
import com.melroto.ui.activities.ViewSettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ViewSettingsActivityTest {

    @After
    public void resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void themeAndAutoplayAreSavedAndApplied() {
        ViewSettingsActivity activity = Robolectric.buildActivity(ViewSettingsActivity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("Haber7", Context.MODE_PRIVATE);

        activity.findViewById(R.id.dark).performClick();
        // Runs work posted by the click before preferences and night mode are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("darkMode", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // The next start applies the saved theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Night mode was just reset to follow the system, so onCreate must read darkMode and set
        // it back to yes.
        App.instance.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // Each step builds a new activity, so every check reads what was persisted rather than
        // what one screen holds in memory.
        activity = Robolectric.buildActivity(ViewSettingsActivity.class).setup().get();
        activity.findViewById(R.id.light).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default of true makes this prove that false was written, not merely that the key is
        // missing.
        assertEquals(false, prefs.getBoolean("darkMode", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        activity = Robolectric.buildActivity(ViewSettingsActivity.class).setup().get();
        activity.findViewById(R.id.video_setting).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the dialog list is stored as autoplay_mode 1, the item index itself.
        shadowOf(dialog).clickOnItem(1);
        assertEquals(1, prefs.getInt("autoplay_mode", 0));

        activity = Robolectric.buildActivity(ViewSettingsActivity.class).setup().get();
        // The label comes from the stored mode when the screen is built, so a fresh activity shows
        // option 1's text.
        assertEquals("Sadece Wi-fi üzerinden", ((TextView) activity.findViewById(R.id.video_setting)).getText().toString());
    }
}
