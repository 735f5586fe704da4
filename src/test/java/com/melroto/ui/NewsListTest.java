/*
 * Starts NewsListActivity with the extras its callers pass (type, category, search) and checks
 * what each list type shows and where a tap leads. The cases covered are the category carousel,
 * the latest list, notifications filtered by stored choices, search, and gallery detail. list
 * waits for the loading spinner to hide before any rows are read. The static helpers row, text,
 * titles and menu bind a row by scrolling to it or read toolbar state, and NewsDetailTest imports
 * them too. Opened screens are checked through the intents the activity starts, and
 * NewsApiServer.requests shows which endpoints were called.
 */
package com.melroto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melroto.App;
import com.melroto.R;
import com.melroto.enums.ListType;
import com.melroto.model.Article;
import com.melroto.model.BaseItem;
import com.melroto.model.Category;
import com.melroto.model.News;
import com.melroto.server.NewsApiServer;
import com.melroto.ui.activities.ArticleDetailActivity;
import com.melroto.ui.activities.NewsDetailActivity;
import com.melroto.ui.activities.NewsListActivity;
import com.melroto.ui.activities.NotificationSettingsActivity;
import com.melroto.ui.activities.VideoDetailActivity;
import com.melroto.ui.cell.AdmobItem;
import com.melroto.ui.cell.NewsItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import storage.PreferenceStore;

/** The list screen as its callers start it, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest extends AppLaunch {

    @Before
    public void settings() {
        // The main screen loads the settings (ad units) before any list opens.
        App.instance.config = App.instance.api.getSettings().blockingGet();
    }

    /**
     * Fills only the fields the lists read. color is given without a leading #, as the toolbar
     * check below shows.
     */
    static Category category(int id, String title, String color) {
        Category category = new Category();
        category.id = id;
        category.title = title;
        category.color = color;
        return category;
    }

    /**
     * Any extra may be null, as search is outside search lists.
     */
    NewsListActivity list(ListType type, Category category, String search) {
        Intent intent = new Intent(App.instance, NewsListActivity.class)
                .putExtra("type", type).putExtra("category", category).putExtra("search", search);
        NewsListActivity activity = start(NewsListActivity.class, intent);
        // The spinner turning GONE marks the end of the first load; rows read before that would
        // still be missing.
        await(() -> activity.findViewById(R.id.spinner).getVisibility() == View.GONE);
        return activity;
    }

    static View row(RecyclerView list, int position) {
        // Scrolling and then idling lays the row out so that a bound holder exists; rows off
        // screen would otherwise have none.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        // Assumes the id names a TextView inside root; a missing view fails with a null pointer.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The titles of the story rows, in list order. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Only story rows count, so ads, search boxes and other row types are skipped.
            if (list.getAdapter().getItemViewType(i) == R.id.news_id) titles.add(text(row(list, i), R.id.title));
        }
        return titles;
    }

    static Menu menu(Activity activity) {
        // Idling first lets the toolbar menu be inflated and its item visibility set before it is
        // read.
        ShadowLooper.idleMainLooper();
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    static int newsId(Intent detail) {
        List<News> data = (List<News>) detail.getSerializableExtra("data");
        // Reads the story the detail screen would show: the passed list at the passed index. A
        // missing index gives -1, and get then throws.
        return data.get(detail.getIntExtra("index", -1)).id;
    }

    @Test
    public void categoryListShowsItsStoriesInTheCarouselAndATapOpensTheStory() {
        NewsListActivity activity = list(ListType.CATEGORY, category(3, "Dünya", "2E7D32"), null);
        assertEquals("Dünya", text(activity.getWindow().getDecorView(), R.id.nav_title));
        // The category's color string becomes the toolbar background once a # is put in front of
        // it.
        assertEquals(Color.parseColor("#2E7D32"), ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Three stories: all go to the carousel, none below it.
        assertEquals(1, list.getAdapter().getItemCount());
        ViewPager2 carousel = row(list, 0).findViewById(R.id.viewPager);
        // Moves one page without animation, and the page now current is the one tapped below.
        carousel.setCurrentItem(carousel.getCurrentItem() + 1, false);
        ShadowLooper.idleMainLooper();
        // ViewPager2's first child is its inner RecyclerView, which holds the page views.
        RecyclerView pages = (RecyclerView) carousel.getChildAt(0);
        pages.findViewHolderForAdapterPosition(carousel.getCurrentItem()).itemView.findViewById(R.id.image).performClick();
        Intent detail = opened(activity, NewsDetailActivity.class);
        // The second carousel story is 1009, and the detail screen gets all three stories along
        // with it.
        assertEquals(1009, newsId(detail));
        assertEquals(3, ((List<?>) detail.getSerializableExtra("data")).size());
        assertTrue(NewsApiServer.requests.contains("GET /api/news/category/3"));
    }

    @Test
    public void latestListShowsAllStoriesNewestFirstAndEachRedirectGoesWhereItPoints() {
        // A category object carries the title even for the latest list; id 9999 is simply what is
        // passed.
        NewsListActivity activity = list(ListType.LATEST, category(9999, "Son Dakika", "DA2027"), null);
        assertEquals("Son Dakika", text(activity.getWindow().getDecorView(), R.id.nav_title));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> titles = titles(list);
        assertEquals(18, titles.size());
        assertEquals("Marmara'da 4,1 büyüklüğünde deprem", titles.get(0));
        assertEquals("Gündem", text(row(list, 0), R.id.category));

        // Row 2 is an ordinary story and opens the detail screen on 1008.
        row(list, 2).performClick();
        assertEquals(1008, newsId(opened(activity, NewsDetailActivity.class)));

        // 1011 url, 1012 gallery, 1013 video, 1014 column
        row(list, titles.indexOf("Hafta sonu için yağmur uyarısı")).performClick();
        Intent browser = next(activity);
        // A url redirect opens a view intent on its address instead of a detail screen.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://www.example.org/hava-durumu"), browser.getData());

        row(list, titles.indexOf("Fotoğraflarla baharın ilk günleri")).performClick();
        // A gallery redirect opens a gallery-detail list for its gallery, 202.
        Intent gallery = opened(activity, NewsListActivity.class);
        assertEquals(ListType.GALLERY_DETAIL, gallery.getSerializableExtra("type"));
        assertEquals(202, ((Category) gallery.getSerializableExtra("category")).id);

        row(list, titles.indexOf("Maçın özeti: son dakika golü")).performClick();
        BaseItem video = (BaseItem) opened(activity, VideoDetailActivity.class).getSerializableExtra("video");
        assertEquals(302, video.id);
        assertEquals("https://media.news.example/video/302.mp4", video.video);

        row(list, titles.indexOf("Ekonomide yeni dönem: bütçe dengesi")).performClick();
        // A column redirect opens the article screen with the article and outer set to true.
        Intent column = opened(activity, ArticleDetailActivity.class);
        assertEquals(401, ((Article) column.getSerializableExtra("article")).id);
        assertTrue(column.getBooleanExtra("outer", false));
    }

    @Test
    public void notificationsShowOnlyEnabledCategoriesAndPageThroughThoseOnly() {
        List<Category> stored = new ArrayList<>();
        for (int id : new int[]{1, 2, 3, 4, 10}) {
            Category category = category(id, "", "");
            // value is the on flag for each stored category; only ids 1 and 10 are switched on.
            category.value = id == 1 || id == 10;
            stored.add(category);
        }
        // Saved under the key "categories" before the list starts, so the notification list sees
        // these choices.
        new PreferenceStore(App.instance, Category.class, "categories").save(stored);

        NewsListActivity activity = list(ListType.NOTIFICATION, category(0, "Bildirimler", null), null);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The ten newest, less those of Ekonomi (1006, 1002), Dünya (1003) and Politika (1004).
        assertEquals(Arrays.asList("Marmara'da 4,1 büyüklüğünde deprem", "Milli takımın aday kadrosu açıklandı",
                "İstanbul'da yeni metro hattı hizmete açıldı", "Hafta sonu için yağmur uyarısı",
                "Derbide kazanan çıkmadı", "Fotoğraflarla baharın ilk günleri"), titles(list));

        // Row 2 holds the third title, 1001. The detail screen gets only the six stories shown,
        // not all that were fetched.
        row(list, 2).performClick();
        Intent detail = opened(activity, NewsDetailActivity.class);
        assertEquals(1001, newsId(detail));
        assertEquals(6, ((List<?>) detail.getSerializableExtra("data")).size());

        // Notifications hide share and offer settings, which opens the notification settings
        // screen.
        assertFalse(menu(activity).findItem(R.id.share).isVisible());
        shadowOf(activity).clickMenuItem(R.id.settings);
        opened(activity, NotificationSettingsActivity.class);
    }

    @Test
    public void searchShowsItsBoxAndResultsAndASecondSearchReplacesThem() {
        NewsListActivity activity = list(ListType.SEARCH, category(0, "deprem", ""), "deprem");
        // The nav title is "Arama" here, not the category title that was passed.
        assertEquals("Arama", text(activity.getWindow().getDecorView(), R.id.nav_title));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Row 0 is the search box, filled in with the query.
        EditText box = row(list, 0).findViewById(R.id.search_box);
        assertEquals("deprem", box.getText().toString());
        assertEquals(Arrays.asList("Marmara'da 4,1 büyüklüğünde deprem", "Asya'da deprem: hasar tespit çalışmaları sürüyor"), titles(list));

        box.setText("derbi");
        // The search action starts a new query. The await needs the request, a hidden spinner and
        // exactly one result before it ends.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> NewsApiServer.requests.contains("GET /api/news/search?q=derbi")
                && activity.findViewById(R.id.spinner).getVisibility() == View.GONE && titles(list).size() == 1);
        assertEquals(Arrays.asList("Derbide kazanan çıkmadı"), titles(list));
        // The box stays at row 0 and now holds the new text.
        assertEquals("derbi", ((EditText) row(list, 0).findViewById(R.id.search_box)).getText().toString());
        // Row 1 is the first result, since results start after the box; it opens 1005.
        row(list, 1).performClick();
        assertEquals(1005, newsId(opened(activity, NewsDetailActivity.class)));
    }

    @Test
    public void galleryDetailShowsItsImagesWithCaptionsAndSharesTheGallery() {
        NewsListActivity activity = list(ListType.GALLERY_DETAIL, category(201, "Fotoğraf Galeri", null), null);
        assertEquals("Fotoğraf Galeri", text(activity.getWindow().getDecorView(), R.id.nav_title));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View header = row(list, 0);
        assertEquals("Yeni metro hattından kareler", text(header, R.id.title));
        // The header's second line gives the number of images.
        assertEquals("3 Fotoğraf", text(header, R.id.category));
        assertEquals("Peronlarda yoğun ilgi vardı.", text(row(list, 2), R.id.subtitle));
        // Row 2 is the second image: it shows its caption and its place as 2/3.
        assertEquals("2/3", text(row(list, 2), R.id.date));
        // A banner follows the second image; the sticky one never loads, so its bar stays hidden.
        assertEquals(5, list.getAdapter().getItemCount());
        // Position 3 is the banner and position 4 the third image. So the five rows are the
        // header, three images and one ad.
        assertTrue(((com.mikepenz.fastadapter.FastAdapter<?>) list.getAdapter()).getItem(3) instanceof AdmobItem);
        assertTrue(((com.mikepenz.fastadapter.FastAdapter<?>) list.getAdapter()).getItem(4) instanceof NewsItem);
        assertEquals(View.GONE, activity.findViewById(R.id.bottom).getVisibility());

        // Gallery detail hides settings and keeps share.
        assertFalse(menu(activity).findItem(R.id.settings).isVisible());
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent send = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        // Title and gallery link are joined by a newline inside the chooser's wrapped intent.
        assertEquals("Yeni metro hattından kareler\nhttps://m.news.example/galeri/201", send.getStringExtra(Intent.EXTRA_TEXT));
        // Only the chooser was started; no second intent follows it.
        assertNull(next(activity));
    }
}
