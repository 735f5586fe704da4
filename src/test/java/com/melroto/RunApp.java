/*
 * Drives a whole app launch under Robolectric. It points the app at a local API server, follows
 * each activity the app starts from the launcher intent, and taps away a walkthrough if one shows.
 * It then lets loading finish and dumps the main screen's texts and a PNG of it.
 */
package com.melroto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.melroto.server.NewsApiServer;
import com.melroto.ui.activities.MainActivity;
import com.melroto.ui.activities.RouterActivity;
import com.melroto.ui.AppLaunch;

import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the app the way Android starts it, against the API stand-in: the launcher intent opens
 * RouterActivity, which opens the main screen. Prints the texts on the screen and saves it to
 * target/screen.png. Not part of the test run: mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    @BeforeClass
    public static void startServer() {
        // NewsApiServer.start returns the URL that is stored in api.url before any activity is
        // built.
        System.setProperty("api.url", NewsApiServer.start());
    }

    @Test
    public void run() throws Exception {
        // The host starts each activity the app asks for: the launcher intent opens RouterActivity,
        // which opens the main screen; on the first launch that opens the walkthrough.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), RouterActivity.class);
        Activity main = null;
        Activity top = null;
        // Each built activity runs through setup(), and the next activity it started is built in
        // turn. The loop ends when an activity starts nothing.
        while (intent != null) {
            top = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // main keeps the MainActivity even after it starts another activity on top of itself.
            if (top instanceof MainActivity) main = top;
            intent = shadowOf(top).getNextStartedActivity();
        }
        // top differs from main only when another activity, such as the walkthrough, opened over
        // the main screen.
        if (top != main) {
            System.out.println("== " + top.getClass().getSimpleName() + " (a tap closes it)");
            AppLaunch.texts(top.getWindow().getDecorView()).forEach(System.out::println);
            top.findViewById(R.id.walkthrough).performClick();
        }
        // The host's part while the app loads: run the main thread, give the network time.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        System.out.println("== " + main.getClass().getSimpleName());
        View screen = main.getWindow().getDecorView();
        AppLaunch.texts(screen).forEach(System.out::println);
        // Draws the decor view into a bitmap of its own size. NATIVE graphics mode makes the
        // drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // The quality of 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }
}
