/*
 * Exercises the home feed in MainActivity's HomeFragment: the cells the feed builds, the screens
 * each part opens, reloading by pull-to-refresh or by the logo, and reloading weather and prayer
 * times after the city changes. home() reaches the fragment through the navigation host's child
 * fragment manager. cell() scrolls the home RecyclerView to the first adapter item that matches,
 * so its view is bound. cells() lists the item class names, so two loads can be compared. Where a
 * test checks opened screens, it first calls next(main) to drop the intent MainActivity starts by
 * itself at launch.
 */
package com.melroto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melroto.App;
import com.melroto.R;
import com.melroto.enums.ListType;
import com.melroto.model.Category;
import com.melroto.model.City;
import com.melroto.model.News;
import com.melroto.server.NewsApiServer;
import com.melroto.ui.activities.ArticleListActivity;
import com.melroto.ui.activities.CitiesActivity;
import com.melroto.ui.activities.MainActivity;
import com.melroto.ui.activities.NewsDetailActivity;
import com.melroto.ui.activities.NewsListActivity;
import com.melroto.ui.cell.AdmobItem;
import com.melroto.ui.cell.Carousel2Item;
import com.melroto.ui.cell.CarouselArticlesItem;
import com.melroto.ui.cell.CurrencyWeatherPrayItem;
import com.melroto.ui.cell.HomeCategoryHeaderItem;
import com.melroto.ui.fragments.HomeFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppLaunch {

    private static HomeFragment home(MainActivity main) {
        // Child fragment 0 is the screen the navigation host shows, which is the home tab at
        // launch.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getFragments().get(0);
    }

    /** Scrolls the home list to the first cell that matches and returns its view. */
    static View cell(MainActivity main, Predicate<Object> match) {
        List<?> items = home(main).adapter.getAdapterItems();
        int position = 0;
        while (!match.test(items.get(position))) position++;
        RecyclerView list = main.findViewById(R.id.homeRV);
        list.scrollToPosition(position);
        // A layout pass after scrolling is needed before the holder at position exists.
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The home cells other than ads (ads come with the settings, which may arrive after the first feed). */
    private static List<String> cells(MainActivity main) {
        List<String> cells = new ArrayList<>();
        for (Object item : home(main).adapter.getAdapterItems()) {
            if (!(item instanceof AdmobItem)) cells.add(item.getClass().getSimpleName());
        }
        return cells;
    }

    @Test
    public void feedShowsAndItsPartsOpenTheirScreens() {
        City ankara = new City();
        ankara.plate = 6;
        ankara.name = "Ankara";
        // Set before launch, so the first weather and city requests use plate 6.
        App.instance.city = ankara;
        MainActivity main = launch();
        next(main);
        List<String> screen = texts(main.getWindow().getDecorView());
        assertTrue(screen.contains("Marmara'da 4,1 büyüklüğünde deprem"));
        assertTrue(screen.contains("1/6"));

        // The breaking-news bar opens its story.
        main.findViewById(R.id.last_minute).performClick();
        // The data extra is a list of News. The bar's story is id 1016, the same id the API test
        // reads as breaking_news from the home response.
        assertEquals(1016, ((List<News>) opened(main, NewsDetailActivity.class).getSerializableExtra("data")).get(0).id);

        // The weather and prayer times of the app's city.
        await(() -> texts(main.findViewById(R.id.homeRV)).contains("12°"));
        // Both widget requests carry the city's plate, 6, and format=json.
        assertTrue(NewsApiServer.requests.contains("GET /api/widget/weather/6?format=json"));
        assertTrue(NewsApiServer.requests.contains("GET /api/widget/city/6?format=json"));
        assertTrue(texts(cell(main, item -> item instanceof CurrencyWeatherPrayItem)).contains("Ankara"));

        // The last-minute strip: eight stories; a card opens the strip's stories at that one.
        View strip = cell(main, item -> item instanceof Carousel2Item);
        assertTrue(texts(strip).contains("Son Dakika"));
        RecyclerView cards = strip.findViewById(R.id.recyclerView);
        assertEquals(8, cards.getAdapter().getItemCount());
        cards.getChildAt(1).performClick();
        Intent story = opened(main, NewsDetailActivity.class);
        // The index is the adapter position of the tapped card, 1.
        assertEquals(1, story.getIntExtra("index", -1));
        // The strip's url redirect (1011) is left out of the stories paged through.
        assertEquals(7, ((List<?>) story.getSerializableExtra("data")).size());

        // The columnists' strip header opens the columnists.
        cell(main, item -> item instanceof CarouselArticlesItem).findViewById(R.id.rl_header).performClick();
        opened(main, ArticleListActivity.class);

        // A category block header opens the category's list.
        cell(main, item -> item instanceof HomeCategoryHeaderItem).performClick();
        Intent list = opened(main, NewsListActivity.class);
        assertEquals(ListType.CATEGORY, list.getSerializableExtra("type"));
        // The first category header in the feed is Gündem.
        assertEquals("Gündem", ((Category) list.getSerializableExtra("category")).title);

        // The gallery strip header opens the gallery tab.
        cell(main, item -> item instanceof Carousel2Item && ((Carousel2Item) item).category.id == 9960)
                .findViewById(R.id.rl_header).performClick();
        idle();
        // This header switches the bottom tab and the tab title instead of starting an activity.
        assertEquals(R.id.gallery, ((BottomNavigationView) main.findViewById(R.id.bottom_nav_view)).getSelectedItemId());
        assertEquals("Galeri", ((TextView) main.findViewById(R.id.tab_title)).getText().toString());
    }

    @Test
    public void pullToRefreshAndTheLogoShowTheFeedOnce() throws Exception {
        MainActivity main = launch();
        List<String> cells = cells(main);
        View refresh = main.findViewById(R.id.swipeRefresh);
        long t = SystemClock.uptimeMillis();
        // The press starts at y 20. Moves in 40 px steps take the finger to y 600, far enough for
        // the layout to count the gesture as a pull.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 600; y += 40) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        // Right after release the layout is refreshing, but the screen's listener has not been
        // called yet.
        assertTrue(((SwipeRefreshLayout) refresh).isRefreshing());
        // Android calls the refresh listener when the spinner's settle animation ends, from the
        // drawing of the screen; Robolectric runs the animation without that call, so it is made here.
        Field settled = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
        settled.setAccessible(true);
        ((Animation.AnimationListener) settled.get(refresh)).onAnimationEnd(null);
        // Count 2 means the launch load plus the refresh. The adapter check waits for the new
        // items to be bound.
        await(() -> NewsApiServer.requests.stream().filter("GET /api/home"::equals).count() == 2
                && home(main).adapter.getAdapterItemCount() > 0);
        // The same cells in the same order: a refresh that appended a second copy or dropped a
        // part would fail here.
        assertEquals(cells, cells(main));

        // The toolbar logo reloads the feed too.
        main.findViewById(R.id.logo).performClick();
        // Count 3: the logo tap added one more home request.
        await(() -> NewsApiServer.requests.stream().filter("GET /api/home"::equals).count() == 3
                && home(main).adapter.getAdapterItemCount() > 0);
        assertEquals(cells, cells(main));
    }

    @Test
    public void cityChangeReloadsWeatherAndPrayerTimes() {
        MainActivity main = launch();
        next(main);
        // Only the ll_city area inside the weather cell opens CitiesActivity.
        cell(main, item -> item instanceof CurrencyWeatherPrayItem).findViewById(R.id.ll_city).performClick();
        // Starts the exact intent MainActivity asked for, as the host would.
        CitiesActivity cities = start(CitiesActivity.class, opened(main, CitiesActivity.class));
        RecyclerView rows = cities.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only bound rows are children, so this relies on Ankara's row being among the rows
            // laid out.
            if (texts(rows.getChildAt(i)).contains("Ankara")) rows.getChildAt(i).performClick();
        }
        assertTrue(cities.isFinishing());
        // The home cell must show weather for the new city, and the city request must use Ankara's
        // plate, 6.
        await(() -> texts(main.findViewById(R.id.homeRV)).contains("12°"));
        assertTrue(texts(main.findViewById(R.id.homeRV)).contains("Ankara"));
        assertTrue(NewsApiServer.requests.contains("GET /api/widget/city/6?format=json"));
    }
}
