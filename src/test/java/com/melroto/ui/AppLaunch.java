/*
 * Base class for the screen tests. Per class it starts NewsApiServer. Per test it resets the
 * server, switches ButterKnife's debounce flag back on, starts activities through Robolectric
 * controllers that it records, and tears them all down afterwards. launch() follows
 * RouterActivity's next intent into MainActivity and waits until the home feed is on screen.
 * idle() and await() advance the main looper so that posted work and network callbacks finish
 * before the assertions run, and next(), opened() and texts() read what a screen started or shows.
 */
package com.melroto.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.melroto.server.NewsApiServer;
import com.melroto.ui.activities.MainActivity;
import com.melroto.ui.activities.RouterActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android does (the launcher intent opens RouterActivity) against the API
 * stand-in, and destroys what a test started, so no screen of an earlier test takes events.
 */
public abstract class AppLaunch {
    /**
     * Newest first, so destroy() tears down later screens before the screens that opened them.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        System.setProperty("api.url", NewsApiServer.start());
    }

    @Before
    public void reset() throws Exception {
        NewsApiServer.reset();
        // ButterKnife's debounced clicks turn themselves back on in a main-looper post, which
        // Robolectric drops when an earlier test ends before running it.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, which is why the target passed is null.
        enabled.setBoolean(null, true);
    }

    @After
    public void destroy() {
        for (ActivityController<?> controller : started) {
            // setup() left each controller resumed, so teardown walks back through pause, stop and
            // destroy in lifecycle order.
            controller.pause().stop().destroy();
        }
        // Runs whatever the teardown posted, so none of it is still pending when the next test
        // resets the server.
        idle();
    }

    /** The host starts an activity the app asked for. */
    public <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(0, controller);
        // Work posted during setup, such as the first layout passes, runs before the caller reads
        // the activity.
        idle();
        return controller.get();
    }

    public RouterActivity router(Intent intent) {
        // The MAIN action and LAUNCHER category make the intent look like a home-screen tap.
        // Because setClass is called on the caller's own intent, any extras the caller added are
        // kept.
        return start(RouterActivity.class, intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), RouterActivity.class));
    }

    /** From the launcher to the main screen with the home feed loaded. */
    public MainActivity launch() {
        // Under Robolectric, RouterActivity only records the activity it asks for. next() reads
        // that intent and start() plays the host by launching it.
        MainActivity main = start(MainActivity.class, next(router(new Intent())));
        // Both conditions are needed: the home request may already be logged while its response is
        // still being bound, and until then the list has no children.
        await(() -> NewsApiServer.requests.contains("GET /api/home") && ((RecyclerView) main.findViewById(com.melroto.R.id.homeRV)).getChildCount() > 0);
        return main;
    }

    public static Intent next(Activity activity) {
        // Robolectric removes the intent it returns, so each call gives the following started
        // activity, or null once none is left. Tests call next(main) to drop an intent they don't
        // check.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The next screen the activity asked for, which must be screen. */
    public static Intent opened(Activity activity, Class<?> screen) {
        Intent intent = next(activity);
        // If the screen started nothing, intent is null and this line fails with a
        // NullPointerException instead of an assertion message.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static void idle() {
        // Each call moves the looper clock 500 ms, so posts delayed by up to half a second also
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    public static void await(BooleanSupplier condition) {
        // The deadline uses real time, because the HTTP work runs on other threads on the real
        // clock while the main looper's clock is simulated.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // Gives the network threads real time to deliver before the looper is idled again.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts shown under view, in screen order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is false for a view that is hidden or sits inside a hidden parent, so off-screen
        // text is left out. Empty texts are skipped too.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth-first, with the parent before its children, so the order follows the view
            // tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
