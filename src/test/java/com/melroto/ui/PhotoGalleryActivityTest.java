/*
 * Drives the photo gallery from an intent carrying three file URIs and a start index of 1. It
 * checks that the counter shows the one-based position over the total and that paging past the
 * last photo wraps to the first. It also checks that a tap on a photo hides and then shows the
 * action bar, and that the close button finishes the activity. The tap helper dispatches raw down
 * and up touch events, so the photo's own touch handling sees a tap rather than a click call.
 */
package com.melroto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melroto.R;
import com.melroto.ui.activities.PhotoGalleryActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryActivityTest {

    @Test
    public void counterFollowsPagesTapTogglesBarCloseFinishes() {
        ArrayList<String> photos = new ArrayList<>(Arrays.asList("file:///p/1.jpg", "file:///p/2.jpg", "file:///p/3.jpg"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoGalleryActivity.class)
                .putExtra("photos", photos).putExtra("index", 1);
        PhotoGalleryActivity activity = Robolectric.buildActivity(PhotoGalleryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView counter = activity.findViewById(R.id.page_number);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals("2 / 3", counter.getText().toString());

        // From index 1, two steps forward give 3 / 3 and then 1 / 3, so the pager must go on past
        // the last photo and land on the first again rather than stop.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        assertEquals("3 / 3", counter.getText().toString());
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        assertEquals("1 / 3", counter.getText().toString());

        View bar = activity.findViewById(R.id.action_bar);
        View photo = pager.getChildAt(0).findViewById(R.id.image);
        tap(photo);
        assertEquals(View.GONE, bar.getVisibility());
        tap(photo);
        assertEquals(View.VISIBLE, bar.getVisibility());

        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Down and up share one down time, are 50 ms apart and hit the same point. That is well under
     * the platform's long-press timeout and has no movement, so the events read as a single tap.
     */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
