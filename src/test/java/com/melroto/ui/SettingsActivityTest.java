/*
 * Clicks the first four settings rows in turn and reads the intent each click starts. The first
 * two are expected to open app screens, matched by class name, and the last two web pages, matched
 * by data URI.
 */
package com.melroto.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.melroto.R;
import com.melroto.ui.activities.NotificationSettingsActivity;
import com.melroto.ui.activities.SettingsActivity;
import com.melroto.ui.activities.ViewSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void eachRowOpensItsScreenOrPage() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        String[] opened = {ViewSettingsActivity.class.getName(), NotificationSettingsActivity.class.getName(),
                "https://www.newsportal.example/kullanim-sozlesmesi", "https://www.newsportal.example/yardim"};
        for (int i = 0; i < opened.length; i++) {
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass sees
            // only the start caused by its own click.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The expected array mixes class names and URIs in row order, so indexes 0 and 1
            // compare the component and 2 and 3 the data string.
            assertEquals(opened[i], i < 2 ? next.getComponent().getClassName() : next.getDataString());
        }
    }
}
