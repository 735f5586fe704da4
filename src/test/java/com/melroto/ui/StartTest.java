/*
 * Covers launcher routing through RouterActivity, which finishes itself and forwards either to
 * MainActivity or, with an itemId extra, straight to the detail screen for that story.
 * MainActivity opens the walkthrough on the first launch only. The inherited helpers are used two
 * ways: opened where an intent for a given class must exist, and next where the answer may be null
 * because nothing was started.
 */
package com.melroto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melroto.R;
import com.melroto.model.News;
import com.melroto.ui.activities.MainActivity;
import com.melroto.ui.activities.NewsDetailActivity;
import com.melroto.ui.activities.RouterActivity;
import com.melroto.ui.activities.WalkthroughActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppLaunch {

    @Test
    public void launcherOpensHomeAndTheWalkthroughOnlyOnFirstLaunch() {
        RouterActivity router = router(new Intent());
        assertTrue(router.isFinishing());
        Intent toMain = opened(router, MainActivity.class);

        MainActivity main = start(MainActivity.class, toMain);
        assertEquals(R.id.home, ((BottomNavigationView) main.findViewById(R.id.bottom_nav_view)).getSelectedItemId());
        Intent intro = opened(main, WalkthroughActivity.class);
        WalkthroughActivity walkthrough = start(WalkthroughActivity.class, intro);
        // The click must finish the walkthrough; the second launch below then has to start
        // MainActivity without it.
        walkthrough.findViewById(R.id.walkthrough).performClick();
        assertTrue(walkthrough.isFinishing());

        // A fresh router routes again, and a null from next shows that this MainActivity started
        // nothing further.
        MainActivity again = start(MainActivity.class, next(router(new Intent())));
        assertNull(next(again));
    }

    @Test
    public void itemIdOpensThatStory() {
        RouterActivity router = router(new Intent().putExtra("itemId", "1003"));
        assertTrue(router.isFinishing());
        Intent detail = opened(router, NewsDetailActivity.class);
        // The itemId string 1003 arrives as a one-item News list under the data key, with its id
        // parsed to the number 1003.
        assertEquals(1003, ((List<News>) detail.getSerializableExtra("data")).get(0).id);
        // The router opens only the detail screen, not MainActivity as well.
        assertNull(next(router));
        NewsDetailActivity story = start(NewsDetailActivity.class, detail);
        // The headline is only in the view tree once the story has loaded from the server, so
        // await polls the text of every view.
        await(() -> texts(story.getWindow().getDecorView()).contains("Avrupa'da enerji zirvesi sona erdi"));
    }
}
