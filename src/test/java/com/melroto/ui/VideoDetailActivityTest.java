/*
 * Exercises the video detail screen with a BaseItem built in setUp, opened through open. Before
 * each start, open writes the autoplay mode to shared preferences so the activity reads it on
 * creation. The tests check that the player gets the item's video URL and that playing at once
 * follows the mode and, for mode 1, the active network type. They also check that the fullscreen
 * button moves the player view into a landscape dialog and back into its container in portrait,
 * that the sound button toggles volume and icon together, that the latest comment loads from the
 * local server, and that sharing sends title and URL.
 */
package com.melroto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melroto.App;
import com.melroto.R;
import com.melroto.model.BaseItem;
import com.melroto.server.NewsApiServer;
import com.melroto.ui.activities.VideoDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest extends AppLaunch {
    /**
     * Rebuilt before every test and passed whole as the video extra; its fields are the values the
     * assertions compare against.
     */
    private BaseItem item;

    @Before
    public void setUp() {
        // MainActivity keeps the settings the API sends.
        App.instance.config = App.instance.api.getSettings().blockingGet();
        // The item as NewsFragment builds it for a video gallery.
        item = new BaseItem();
        item.id = 301;
        item.title = "Derbinin geniş özeti";
        item.subtitle = "<p>Karşılaşmanın tüm önemli anları</p>";
        item.url = "https://m.news.example/galeri/301";
        // The video path is built on the test server's api.url system property, and the player
        // must receive exactly this string.
        item.video = System.getProperty("api.url") + "video/301.mp4";
        item.total = 3;
    }

    private VideoDetailActivity open(int autoplayMode) {
        // commit writes synchronously, so the mode is stored before the activity is created and
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Haber7", Context.MODE_PRIVATE)
                .edit().putInt("autoplay_mode", autoplayMode).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("video", item);
        return start(VideoDetailActivity.class, intent);
    }

    @Test
    public void playerGetsTheUrlAndPlaysOrWaitsByTheSetting() {
        // Mode 0 is expected to play at once, before any network has been set.
        VideoDetailActivity always = open(0);
        assertEquals(item.video, always.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(always.player.getPlayWhenReady());

        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With mode 1, a mobile active network must leave the player paused and a Wi-Fi one must
        // let it play, so each start reads the connection type along with the mode.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertFalse(open(1).player.getPlayWhenReady());
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(open(1).player.getPlayWhenReady());

        // Mode 2 still loads the URL but does not play, and it leaves the controller fully visible
        // so playback can be started by hand.
        VideoDetailActivity never = open(2);
        assertEquals(item.video, never.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertFalse(never.player.getPlayWhenReady());
        assertTrue(never.playerView.isControllerFullyVisible());
    }

    @Test
    public void fullscreenInAndOut() {
        VideoDetailActivity activity = open(2);
        activity.playerView.findViewById(R.id.exo_fullscreen).performClick();
        // idle runs queued main-thread work so the dialog is showing before it is checked.
        idle();
        assertTrue(activity.fullscreenDialog.isShowing());
        // In fullscreen the player view must have left its container; the second click has to put
        // it back into that same container.
        assertFalse(activity.playerView.getParent() == activity.container);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        activity.playerView.findViewById(R.id.exo_fullscreen).performClick();
        idle();
        assertFalse(activity.fullscreenDialog.isShowing());
        assertSame(activity.container, activity.playerView.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    public void muteOnAndOff() {
        VideoDetailActivity activity = open(0);
        ImageButton sound = activity.findViewById(R.id.exo_sound);
        assertEquals(R.drawable.sound_on, shadowOf(sound.getDrawable()).getCreatedFromResId());
        sound.performClick();
        // Volume is compared with no tolerance: mute means exactly 0 and unmute exactly 1, and the
        // drawable switches with each click.
        assertEquals(0f, activity.player.getVolume(), 0f);
        assertEquals(R.drawable.sound_off, shadowOf(sound.getDrawable()).getCreatedFromResId());
        sound.performClick();
        assertEquals(1f, activity.player.getVolume(), 0f);
        assertEquals(R.drawable.sound_on, shadowOf(sound.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void latestCommentShowsWithTheCount() {
        VideoDetailActivity activity = open(2);
        // The comment block becomes visible only after the comments request returns, so its fields
        // are read after waiting for it.
        await(() -> activity.findViewById(R.id.lastComment).isShown());
        assertEquals("Tolga", text(activity, R.id.user_name));
        assertEquals("Harika maçtı.", text(activity, R.id.comment));
        assertEquals("Beğen (5)", text(activity, R.id.like));
        assertEquals("3", text(activity, R.id.count));
        // The screen asks for page 1 of the comments for item id 301.
        assertTrue(NewsApiServer.requests.contains("GET /api/video/comments/301?page=1"));
    }

    @Test
    public void shareSendsTitleAndUrl() {
        VideoDetailActivity activity = open(2);
        // The share item starts a chooser, and the actual send intent is the one wrapped in its
        // EXTRA_INTENT.
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Title and URL joined by a newline; the subtitle is not sent.
        assertEquals("Derbinin geniş özeti\nhttps://m.news.example/galeri/301", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static String text(VideoDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
