/*
 * Drives NewsDetailActivity under Robolectric with the extras the list screens send: a category's
 * stories and the index of the tapped one. The tests then check paging and the page counter,
 * sharing, the body WebView and its link handling, the gallery and video buttons, comments and
 * reloading. Each test builds its screen with detail, which fetches the list synchronously from
 * App.instance.api. It then calls page, which waits until the pager's current fragment has a list
 * with a comments header, and only then are rows read. The row, text and menu helpers are reused
 * from NewsListTest.
 */
package com.melroto.ui;

import static com.melroto.ui.NewsListTest.menu;
import static com.melroto.ui.NewsListTest.row;
import static com.melroto.ui.NewsListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melroto.App;
import com.melroto.R;
import com.melroto.enums.CommentType;
import com.melroto.enums.ListType;
import com.melroto.model.BaseItem;
import com.melroto.model.Category;
import com.melroto.model.News;
import com.melroto.server.NewsApiServer;
import com.melroto.ui.activities.CommentsActivity;
import com.melroto.ui.activities.NewsDetailActivity;
import com.melroto.ui.activities.NewsListActivity;
import com.melroto.ui.activities.PhotoGalleryActivity;
import com.melroto.ui.activities.VideoDetailActivity;
import com.melroto.ui.fragments.NewsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The news detail screen as the lists start it: the stories of a list and the tapped one's place. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest extends AppLaunch {
    final NewsListTest lists = new NewsListTest();

    @Before
    public void settings() {
        // Delegates so that config is in place before any detail activity is started by the test.
        lists.settings();
    }

    /** Category 1 as its list holds it: 1016, 1001, 1011, 1012, 1007. */
    NewsDetailActivity detail(int categoryId, int index) {
        // blockingGet makes the fetch synchronous, so the list is ready before the intent is
        // built. For example, index 1 in category 1 points at 1001, which the counter shows as 2 /
        // 5.
        List<News> data = App.instance.api.getNewsByCategory(categoryId).blockingGet();
        // The whole list goes as one Serializable ArrayList extra together with a position, not as
        // a single story; newsId in NewsListTest reads it back the same way.
        Intent intent = new Intent(App.instance, NewsDetailActivity.class)
                .putExtra("data", new ArrayList<>(data)).putExtra("index", index);
        return start(NewsDetailActivity.class, intent);
    }

    /** The list of the page on screen, once its story and comments are in. */
    static RecyclerView page(NewsDetailActivity activity) {
        // The counter and buttons live outside the pager, so the page itself is found through the
        // pager's current item.
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        // A one-slot array lets the lambda pass its result out, since a captured local has to be
        // effectively final.
        RecyclerView[] list = new RecyclerView[1];
        await(() -> {
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
            // While the pager is still laying out, either the fragment or its view may be missing.
            // Both are checked before requireView is called, because requireView throws on a
            // missing view.
            list[0] = page == null || page.getView() == null ? null : page.requireView().findViewById(R.id.recyclerView);
            // The page counts as ready only once the comments header row is in its adapter. The
            // story header alone is not enough, because the tests go on to read comment rows.
            return list[0] != null && position(list[0], R.id.section_header_id) >= 0;
        });
        return list[0];
    }

    /**
     * Linear scan for the first adapter position with the given view type; view types here are ids
     * such as R.id.comment_id. It returns -1 when there is none, which page relies on while
     * loading.
     */
    static int position(RecyclerView list, int type) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == type) return i;
        }
        return -1;
    }

    /**
     * Only the first row of a type is returned. Later rows, such as a second comment, are reached
     * by an offset from position.
     */
    static View rowOf(RecyclerView list, int type) {
        return row(list, position(list, type));
    }

    /** A tap on a bar button; its listener takes the next tap once the main loop has turned. */
    static void click(NewsDetailActivity activity, int id) {
        // performClick runs the listener synchronously. idle then lets the pager's page change and
        // the counter update finish before the caller asserts.
        activity.findViewById(id).performClick();
        idle();
    }

    static String counter(NewsDetailActivity activity) {
        // The counter is read from the decor view because it sits in the bar outside the pager. It
        // shows position + 1 over the list size.
        return text(activity.getWindow().getDecorView(), R.id.page_number);
    }

    @Test
    public void pagesMoveByButtonsAndSwipeAndShareTheStoryOnScreen() {
        NewsDetailActivity activity = detail(1, 1);
        RecyclerView list = page(activity);
        // Index 1 shows as 2, because the counter is one-based.
        assertEquals("2 / 5", counter(activity));
        View header = rowOf(list, R.id.news_detail_main_id);
        assertEquals("İstanbul'da yeni metro hattı hizmete açıldı", text(header, R.id.title));
        assertEquals("Gündem", text(header, R.id.category));
        assertEquals(View.GONE, header.findViewById(R.id.spinner).getVisibility());

        // From page 2, next gives page 3. The three previous taps that follow stop at page 1, so
        // going back past the first page is clamped rather than wrapping.
        click(activity, R.id.next);
        assertEquals("3 / 5", counter(activity));
        click(activity, R.id.previous);
        click(activity, R.id.previous);
        click(activity, R.id.previous);
        assertEquals("1 / 5", counter(activity));
        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(4);
        // Setting the pager item directly stands for a swipe. The counter follows the pager
        // itself, not just the buttons.
        ShadowLooper.idleMainLooper();
        assertEquals("5 / 5", counter(activity));
        // next on the last page leaves 5 / 5; there is no wrap to the first page.
        click(activity, R.id.next);
        assertEquals("5 / 5", counter(activity));
        // Waits for page five's list, so the share below uses the story now on screen (1007) and
        // not the one the screen opened with.
        page(activity);

        // Sharing goes through a chooser, so the text sits in the wrapped EXTRA_INTENT. There, the
        // title and the link are joined by a newline.
        click(activity, R.id.share);
        Intent send = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Kış lastiği uygulaması sona eriyor\nhttps://m.news.example/haber/1007", send.getStringExtra(Intent.EXTRA_TEXT));
        // The menu's messaging entry targets one fixed package and joins the title and the link
        // with a space instead.
        shadowOf(activity).clickMenuItem(R.id.whatsapp);
        Intent whatsapp = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals("Kış lastiği uygulaması sona eriyor https://m.news.example/haber/1007", whatsapp.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bodyComesFromTheTemplateAndItsLinksOpenTheViewerOrTheBrowser() {
        NewsDetailActivity activity = detail(1, 1);
        RecyclerView list = page(activity);
        WebView webView = rowOf(list, R.id.news_detail_webview_id).findViewById(R.id.webView);
        // The body is handed to loadDataWithBaseURL, so the last such call holds the filled-in
        // template.
        String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        // Checks the fixed font rule, a sentence of the story and the embed script. The missing $
        // shows that no template placeholder was left unreplaced.
        assertTrue(html, html.contains("font-size: 17px; line-height: 22px") && html.contains("Yeni hat sabah saatlerinde")
                && html.contains("platform.twitter.com/widgets.js") && !html.contains("$"));
        assertEquals("Haber Merkezi", text(rowOf(list, R.id.news_detail_source_id), R.id.title));

        String image = "https://img.news.example/haber/metro-harita.jpg";
        // An image address is taken over (true) and opens the photo viewer with a list holding
        // just that one image.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, image));
        assertEquals(Collections.singletonList(image), opened(activity, PhotoGalleryActivity.class).getSerializableExtra("photos"));
        String link = "https://www.example.org/ulasim/metro";
        // Any other link is taken over as well, and leads to the next started intent carrying that
        // address as its data.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        assertEquals(Uri.parse(link), next(activity).getData());
    }

    @Test
    public void galleryAndVideoButtonsOpenTheStorysGalleryAndVideo() {
        NewsDetailActivity activity = detail(1, 1);
        View header = rowOf(page(activity), R.id.news_detail_main_id);
        // Story 1001 has a gallery but no video, so only the gallery button shows.
        assertEquals(View.GONE, header.findViewById(R.id.video).getVisibility());
        // The gallery opens as a list screen of type GALLERY_DETAIL, with a category built from
        // the gallery's id 201 and its title.
        header.findViewById(R.id.gallery).performClick();
        Intent gallery = opened(activity, NewsListActivity.class);
        assertEquals(ListType.GALLERY_DETAIL, gallery.getSerializableExtra("type"));
        assertEquals(201, ((Category) gallery.getSerializableExtra("category")).id);
        assertEquals("Fotoğraf Galeri", ((Category) gallery.getSerializableExtra("category")).title);

        // 1005, second in the Spor list, has a video.
        activity = detail(10, 1);
        header = rowOf(page(activity), R.id.news_detail_main_id);
        // The opposite case: this story has a video and no gallery.
        assertEquals(View.GONE, header.findViewById(R.id.gallery).getVisibility());
        header.findViewById(R.id.video).performClick();
        // The video is passed whole as a BaseItem, and its id, total and media address are carried
        // over.
        BaseItem video = (BaseItem) opened(activity, VideoDetailActivity.class).getSerializableExtra("video");
        assertEquals(301, video.id);
        assertEquals(2, video.total);
        assertEquals("https://media.news.example/video/301.mp4", video.video);
    }

    @Test
    public void outerPageBuildsItsHeaderFromTheLoadedStoryWithItsGalleryButton() {
        // Only id and title are set here, so the full header can only come from the story fetched
        // by id 1001.
        News partial = new News();
        partial.id = 1001;
        partial.title = "Metro";
        ArrayList<News> data = new ArrayList<>(Collections.singletonList(partial));
        // outer true is the case in which the page loads the story itself instead of showing the
        // one it was passed.
        NewsDetailActivity activity = start(NewsDetailActivity.class, new Intent(App.instance, NewsDetailActivity.class)
                .putExtra("index", 0).putExtra("data", data).putExtra("outer", true));
        View header = rowOf(page(activity), R.id.news_detail_main_id);
        // The title differs from the partial "Metro", which shows that the header was built from
        // the loaded story.
        assertEquals("İstanbul'da yeni metro hattı hizmete açıldı", text(header, R.id.title));
        assertEquals(View.VISIBLE, header.findViewById(R.id.gallery).getVisibility());
        // One story in the list gives 1 / 1.
        assertEquals("1 / 1", counter(activity));
    }

    @Test
    public void pageMadeAgainLoadsItsStoryAgain() {
        NewsDetailActivity activity = detail(1, 1);
        page(activity);
        // f1 is the tag of the page at index 1, the one on screen.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f1");
        // The log is cleared first, so the await below can only be satisfied by requests made
        // after the reattach.
        NewsApiServer.requests.clear();
        // Detaching and then attaching destroys and rebuilds the fragment's view. commitNow keeps
        // the two steps in order and finishes them before the wait.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        // Both the story detail and the first page of comments must be requested again.
        await(() -> NewsApiServer.requests.contains("GET /api/news/detail/1001")
                && NewsApiServer.requests.contains("GET /api/news/comments/1001?page=1"));
    }

    @Test
    public void storyLoadedWithoutCategoriesKeepsTheCategoryShown() {
        NewsDetailActivity activity = detail(1, 1);
        RecyclerView list = page(activity);
        News full = App.instance.api.getNews(1001).blockingGet();
        // With categories null, the page must keep the category label it already shows rather than
        // blank it out.
        full.categories = null;
        // Calls the static load callback directly on the on-screen fragment, as a finished fetch
        // would.
        NewsFragment.onNewsLoaded((NewsFragment) activity.getSupportFragmentManager().findFragmentByTag("f1"), full);
        assertEquals("Gündem", text(rowOf(list, R.id.news_detail_main_id), R.id.category));
    }

    @Test
    public void commentsSectionShowsTheCommentsAndSendsANewOne() {
        // 1002, second in the Ekonomi list: two comments, one answered.
        NewsDetailActivity activity = detail(2, 1);
        RecyclerView list = page(activity);
        assertEquals("Yorumlar", text(rowOf(list, R.id.section_header_id), R.id.title));
        // The header shows the section title and the number of comments.
        assertEquals("2", text(rowOf(list, R.id.section_header_id), R.id.count));
        // Comments follow the header. first + 2 is the second top-level comment because the first
        // one's answer sits between them.
        int first = position(list, R.id.comment_id);
        assertEquals("Levent", text(row(list, first), R.id.user_name));
        assertEquals("Gül", text(row(list, first + 2), R.id.user_name));
        // The toolbar's comment action shows the same count as a badge.
        assertEquals("2", text(menu(activity).findItem(R.id.comment).getActionView(), R.id.badge));

        View box = rowOf(list, R.id.add_comment_id);
        assertEquals("Yorum yap", text(box, R.id.label));
        ((EditText) box.findViewById(R.id.comment_text)).setText("Faiz kararı yerinde.");
        // The await holds until the post to the story's comments endpoint is logged and the header
        // count has risen from 2 to 3.
        box.findViewById(R.id.send).performClick();
        await(() -> NewsApiServer.requests.contains("POST /api/news/comments/1002")
                && "3".equals(text(rowOf(list, R.id.section_header_id), R.id.count)));
        // The new comment is the first comment row, so it is placed at the top.
        assertEquals("Faiz kararı yerinde.", text(row(list, position(list, R.id.comment_id)), R.id.comment));
        assertEquals("3", text(menu(activity).findItem(R.id.comment).getActionView(), R.id.badge));

        // A tap on the badge's action view opens the comment screen for story 1002 with the news
        // type.
        menu(activity).findItem(R.id.comment).getActionView().performClick();
        Intent comments = opened(activity, CommentsActivity.class);
        assertEquals(1002, comments.getIntExtra("id", 0));
        assertEquals(CommentType.NEWS, comments.getSerializableExtra("type"));
    }

    @Test
    public void commentsHeaderOpensTheStorysCommentsAndOtherRowsNothing() {
        NewsDetailActivity activity = detail(2, 1);
        RecyclerView list = page(activity);
        rowOf(list, R.id.news_detail_main_id).performClick();
        // The story header has no tap action, so no activity is started.
        assertNull(next(activity));
        rowOf(list, R.id.section_header_id).performClick();
        Intent comments = opened(activity, CommentsActivity.class);
        assertEquals(1002, comments.getIntExtra("id", 0));
        assertEquals(CommentType.NEWS, comments.getSerializableExtra("type"));
    }

    @Test
    public void logoClosesEveryDetailScreen() {
        // Two detail screens are opened one after the other. The logo on the second must finish
        // both, not only itself.
        NewsDetailActivity first = detail(1, 0);
        NewsDetailActivity second = detail(2, 0);
        click(second, R.id.logo);
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }
}
