/*
 * Tests MainActivity's navigation around the home feed: the drawer with its categories, search and
 * settings; the notifications menu; the bottom tabs for my page, gallery and newspapers; and what
 * the back button does step by step. Drawer tests open the drawer through the toolbar's
 * ImageButton and call frames() so that its slide completes. tab() taps a bottom-navigation item
 * and idles the looper. tabList() and groups() read the fragment the navigation host currently
 * shows. Each test launches through AppLaunch. Where it checks opened screens, it first drops
 * MainActivity's own startup intent with next(main).
 */
package com.melroto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melroto.App;
import com.melroto.R;
import com.melroto.enums.ListType;
import com.melroto.model.Category;
import com.melroto.server.NewsApiServer;
import com.melroto.ui.activities.MainActivity;
import com.melroto.ui.activities.NewsListActivity;
import com.melroto.ui.activities.NotificationSettingsActivity;
import com.melroto.ui.activities.PhotoGalleryActivity;
import com.melroto.ui.activities.SettingsActivity;
import com.melroto.ui.cell.CategoryHeaderItem;
import com.melroto.ui.fragments.AnyListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppLaunch {

    private static DrawerLayout openDrawer(MainActivity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The drawer toggle is the toolbar's ImageButton child, so every ImageButton in the
            // toolbar is clicked.
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        // Without drawn frames the slide never finishes, and isDrawerOpen would still be false.
        frames(main);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        return drawer;
    }

    /** The row of the drawer menu that shows text. */
    private static View row(MainActivity main, String text) {
        RecyclerView menu = main.recyclerView;
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Only rows attached as children are searched, so the row must be bound for the lookup
            // to find it.
            if (texts(menu.getChildAt(i)).contains(text)) return menu.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /** Android draws frames while the drawer slides; Robolectric draws none, so the test does. */
    private static void frames(MainActivity main) {
        View screen = main.getWindow().getDecorView();
        // Bitmap.createBitmap throws for a zero width or height, so the screen must already be
        // laid out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Three rounds of idling and drawing: each draw moves the slide on, and each idle runs
        // what the drawing posted.
        for (int i = 0; i < 3; i++) {
            idle();
            screen.draw(canvas);
        }
    }

    private static void tab(MainActivity main, int id) {
        // The search is scoped to the bottom navigation because ids such as settings and gallery
        // also name other views on this screen, for example the drawer's settings entry.
        main.findViewById(R.id.bottom_nav_view).findViewById(id).performClick();
        idle();
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up 50 ms apart at the same point count as a tap, not a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void drawerOpensCategoriesSearchAndSettings() {
        MainActivity main = launch();
        next(main);
        DrawerLayout drawer = openDrawer(main);
        assertTrue(texts(main.recyclerView).containsAll(Arrays.asList("Gündem", "Ekonomi", "Dünya", "Politika", "Spor")));
        row(main, "Ekonomi").performClick();
        Intent list = opened(main, NewsListActivity.class);
        assertEquals(ListType.CATEGORY, list.getSerializableExtra("type"));
        assertEquals(2, ((Category) list.getSerializableExtra("category")).id);
        // Choosing a category also closes the drawer, which takes drawn frames to finish.
        frames(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        openDrawer(main);
        EditText search = main.findViewById(R.id.search_box);
        search.setText("metro");
        // Sends the keyboard's search action to the box's editor-action handling.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        frames(main);
        Intent results = opened(main, NewsListActivity.class);
        assertEquals(ListType.SEARCH, results.getSerializableExtra("type"));
        // The query is passed on exactly as typed.
        assertEquals("metro", results.getStringExtra("search"));

        openDrawer(main);
        main.findViewById(R.id.settings).performClick();
        opened(main, SettingsActivity.class);
    }

    @Test
    public void notificationsMenuOpensTheirList() {
        MainActivity main = launch();
        next(main);
        shadowOf(main).clickMenuItem(R.id.notifications);
        Intent list = opened(main, NewsListActivity.class);
        assertEquals(ListType.NOTIFICATION, list.getSerializableExtra("type"));
        // The notification list also travels as a Category, which supplies the list's title.
        assertEquals("Bildirimler", ((Category) list.getSerializableExtra("category")).title);
    }

    /** The list of the tab shown (my page, gallery). */
    private static RecyclerView tabList(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
    }

    /** The category groups my page shows, in order. */
    private static List<String> groups(MainActivity main) {
        List<String> groups = new ArrayList<>();
        AnyListFragment page = (AnyListFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main).getChildFragmentManager().getFragments().get(0);
        // Only CategoryHeaderItem entries are collected, so the stories inside each group are
        // ignored.
        for (Object item : page.itemAdapter.getAdapterItems()) {
            if (item instanceof CategoryHeaderItem) groups.add(((CategoryHeaderItem) item).category.title);
        }
        return groups;
    }

    @Test
    public void myPageGroupsStoriesByEnabledCategory() {
        MainActivity main = launch();
        next(main);
        tab(main, R.id.mypage);
        // The groups arrive asynchronously, so the test waits until all five are present before
        // checking their order.
        await(() -> groups(main).size() == 5);
        assertEquals(Arrays.asList("Gündem", "Ekonomi", "Dünya", "Politika", "Spor"), groups(main));
        assertTrue(texts(tabList(main)).contains("Gündem"));

        // Its settings switch a category off; my page then shows the others only.
        shadowOf(main).clickMenuItem(R.id.settings);
        // Built here rather than with start(), so it can be torn down in the middle of the test
        // and is not destroyed a second time by the @After.
        ActivityController<NotificationSettingsActivity> settings =
                Robolectric.buildActivity(NotificationSettingsActivity.class, opened(main, NotificationSettingsActivity.class)).setup();
        RecyclerView rows = settings.get().findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // The mode control on the Ekonomi row switches that category off.
            if (texts(rows.getChildAt(i)).contains("Ekonomi")) rows.getChildAt(i).findViewById(R.id.mode).performClick();
        }
        // My page is checked only after the settings screen has gone, as when the user leaves it.
        settings.pause().stop().destroy();
        // One category switched off takes the groups from 5 to 4, and the remaining groups keep
        // their order.
        await(() -> groups(main).size() == 4);
        assertEquals(Arrays.asList("Gündem", "Dünya", "Politika", "Spor"), groups(main));
    }

    @Test
    public void unreadableStoredCategoriesLeaveEveryCategoryOnForMyPageAndNotifications() {
        // "?" cannot be read back as a category list. commit() writes it synchronously, so it is
        // stored before launch reads the preferences.
        PreferenceManager.getDefaultSharedPreferences(App.instance).edit().putString("categories", "?").commit();
        MainActivity main = launch();
        next(main);
        tab(main, R.id.mypage);
        // All five groups still appear, so the unreadable value counts as every category being on.
        await(() -> groups(main).size() == 5);

        shadowOf(main).clickMenuItem(R.id.notifications);
        NewsListActivity list = start(NewsListActivity.class, opened(main, NewsListActivity.class));
        await(() -> list.findViewById(R.id.spinner).getVisibility() == View.GONE);
        // Ten rows in the notification list show that the same unreadable value also enables every
        // category there.
        assertEquals(10, NewsListTest.titles(list.findViewById(R.id.recyclerView)).size());
    }

    @Test
    public void galleryTabListsGalleriesAndOpensOne() {
        MainActivity main = launch();
        next(main);
        tab(main, R.id.gallery);
        assertEquals("Galeri", ((TextView) main.findViewById(R.id.tab_title)).getText().toString());
        // The gallery list loads asynchronously after the tab is switched.
        await(() -> texts(tabList(main)).contains("Yeni metro hattından kareler"));
        RecyclerView rows = tabList(main);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("Yeni metro hattından kareler")) rows.getChildAt(i).performClick();
        }
        Intent gallery = opened(main, NewsListActivity.class);
        assertEquals(ListType.GALLERY_DETAIL, gallery.getSerializableExtra("type"));
        // The opened list is a GALLERY_DETAIL for gallery 201, the id the API test loads with
        // getGallery.
        assertEquals(201, ((Category) gallery.getSerializableExtra("category")).id);
    }

    @Test
    public void newspapersTabShowsTheCoversAndATapOpensTheBigOne() {
        MainActivity main = launch();
        next(main);
        tab(main, R.id.newspapers);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The pager becomes visible once the covers have loaded.
        await(() -> pager.getVisibility() == View.VISIBLE);
        assertTrue(NewsApiServer.requests.contains("GET /api/widget/newspapers"));
        assertEquals(View.GONE, main.findViewById(R.id.spinner).getVisibility());
        // The pager reports 400 pages, and its starting page must be a multiple of four.
        assertEquals(400, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem() % 4);

        // Real touch events at the centre reach the view of the page shown there.
        tap(pager, pager.getWidth() / 2f, pager.getHeight() / 2f);
        Intent photo = opened(main, PhotoGalleryActivity.class);
        // The viewer receives a one-item list with the big image of the tapped cover.
        assertEquals(Arrays.asList("https://img.news.example/gazete/marmara-postasi-big.jpg"), photo.getSerializableExtra("photos"));
    }

    @Test
    public void newspapersThatFailToLoadHideTheSpinner() {
        MainActivity main = launch();
        next(main);
        // Stopping the server before the tab opens makes the newspapers request fail.
        NewsApiServer.stop();
        try {
            tab(main, R.id.newspapers);
            await(() -> main.findViewById(R.id.spinner).getVisibility() == View.GONE);
            assertEquals(View.GONE, main.findViewById(R.id.viewPager).getVisibility());
        } finally {
            // Runs in finally so later tests in the class again find a running server, with
            // api.url set from the new start().
            System.setProperty("api.url", NewsApiServer.start());
        }
    }

    @Test
    public void backClosesTheDrawerThenReturnsHomeThenFinishes() {
        MainActivity main = launch();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_nav_view);
        DrawerLayout drawer = openDrawer(main);
        // The first back press only closes the open drawer.
        main.onBackPressed();
        frames(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());

        tab(main, R.id.newspapers);
        // The logo is hidden on tabs other than home.
        assertEquals(View.GONE, main.findViewById(R.id.logo).getVisibility());
        // The second back press returns to the home tab and shows the logo again.
        main.onBackPressed();
        idle();
        assertEquals(R.id.home, tabs.getSelectedItemId());
        assertEquals(View.VISIBLE, main.findViewById(R.id.logo).getVisibility());
        assertFalse(main.isFinishing());

        // On the home tab with the drawer closed, back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
