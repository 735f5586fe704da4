/*
 * Covers the columnist screens: the article list and its two sections, the detail screen that
 * fills a WebView from a template, where links inside that WebView lead, sharing, and the dialog
 * that lists one author's articles. loaded() starts a screen through AppLaunch and waits until its
 * spinner is gone. quoteDetail() builds the intent that a tap on a list row would produce, so the
 * detail tests don't have to go through the list. The expected titles, names and ids come from the
 * data NewsApiServer serves.
 */
package com.melroto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melroto.App;
import com.melroto.R;
import com.melroto.model.Article;
import com.melroto.server.NewsApiServer;
import com.melroto.ui.activities.ArticleDetailActivity;
import com.melroto.ui.activities.ArticleListActivity;
import com.melroto.ui.activities.PhotoGalleryActivity;
import com.melroto.ui.dialogs.AuthorArticleList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest extends AppLaunch {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private <T extends android.app.Activity> T loaded(Class<T> type, Intent intent) {
        T activity = start(type, intent);
        // The spinner turning GONE is the signal that the screen's request has come back. Views
        // read before that would still be empty.
        await(() -> activity.findViewById(R.id.spinner).getVisibility() == View.GONE);
        return activity;
    }

    /** The detail screen as the list's row tap starts it, for the first quote writer's article. */
    private ArticleDetailActivity quoteDetail() {
        // Takes the first entry of the second section, quote. The other flag is set to true, as
        // the list sets it for a row of that section (see the row-6 tap in the list test).
        Article article = App.instance.api.getArticles().blockingGet().quote.get(0);
        Intent intent = new Intent(App.instance, ArticleDetailActivity.class)
                .putExtra("article", article).putExtra("other", true);
        return loaded(ArticleDetailActivity.class, intent);
    }

    @Test
    public void listShowsBothSectionsAndATapOpensTheArticle() {
        ArticleListActivity activity = loaded(ArticleListActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> texts = new ArrayList<>();
        // RecyclerView binds only rows near the viewport, so each position is scrolled to and the
        // looper idled before its view holder exists.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            texts.add(text(row, R.id.title));
        }
        // The second header at position 5 means the first section holds the four articles at
        // positions 1 to 4. The first article of the quote section therefore sits at position 6.
        assertEquals("Yazarlar", texts.get(0));
        assertEquals("Faiz kararı ne anlatıyor?", texts.get(1));
        assertEquals("Alıntı Yazarlar", texts.get(5));
        assertEquals("Gençlere güvenmek", texts.get(6));

        // The tap must start the detail screen with the tapped row's Article, id 405, and with
        // other set to true.
        list.findViewHolderForAdapterPosition(6).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(405, ((Article) started.getSerializableExtra("article")).id);
        assertTrue(started.getBooleanExtra("other", false));
    }

    @Test
    public void detailShowsTheHeaderAndTheBodyFromTheTemplate() {
        ArticleDetailActivity activity = quoteDetail();
        // The title bar shows the name as given, while the header upper-cases it with Turkish
        // rules. That is why the lowercase i becomes the dotted capital seen in the expected name.
        assertEquals("Mehmet Demir", text(activity.getWindow().getDecorView(), R.id.nav_title));
        assertEquals("MEHMET DEMİR", text(activity.getWindow().getDecorView(), R.id.name));
        assertEquals("ALINTI YAZARLAR", text(activity.getWindow().getDecorView(), R.id.subtitle));
        assertEquals("Gençlere güvenmek", text(activity.getWindow().getDecorView(), R.id.title));
        // The body is loaded as data with a base URL rather than fetched by URL, so the finished
        // HTML can be read back from the shadow.
        String page = shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        // The page itself is the assertion message, so a failure prints the whole generated HTML.
        assertTrue(page, page.contains("font-size: 17px; line-height: 22px")
                && page.contains("<p>Milli takımın yeni yüzleri umut veriyor.</p>") && !page.contains("$"));
        // Even though the list already supplied an Article, the screen fetches the detail again by
        // the article's id.
        assertTrue(NewsApiServer.requests.contains("GET /api/column/detail/405"));
    }

    @Test
    public void imageLinksOpenTheViewerAndOtherLinksTheBrowser() {
        ArticleDetailActivity activity = quoteDetail();
        WebView webView = activity.findViewById(R.id.webView);
        String image = "https://img.news.example/foto/1.JPG";
        // The client is called directly. A return of true means the app handled the link itself.
        // The URL ends in an upper-case .JPG, so the image check must ignore case.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, image));
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoGalleryActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives a one-item list that holds exactly the tapped image URL.
        assertEquals(Collections.singletonList(image), viewer.getSerializableExtra("photos"));

        String page = "https://m.news.example/yazarlar/401";
        // Links that are not images are handled as well, and passed on as an ACTION_VIEW intent
        // with the unchanged URL.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, page));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(page), browser.getData());
    }

    @Test
    public void shareSendsAuthorTitleAndUrl() {
        ArticleDetailActivity activity = quoteDetail();
        // clickMenuItem calls the activity's option handling without a visible menu.
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share intent is wrapped in a chooser, so the SEND intent with the text is found
        // inside EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text has three lines: author, title and article URL. The URL carries the
        // article id 405.
        assertEquals("Mehmet Demir\nGençlere güvenmek\nhttps://m.news.example/yazarlar/405",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void authorDialogListsTheAuthorsArticlesAndATapShowsTheChosenOne() {
        ArticleDetailActivity activity = quoteDetail();
        activity.findViewById(R.id.all_text).performClick();
        // Lets the fragment transaction commit, so the dialog can be found by its tag.
        ShadowLooper.idleMainLooper();
        AuthorArticleList dialog = (AuthorArticleList) activity.getSupportFragmentManager()
                .findFragmentByTag("AuthorArticleList");
        View root = dialog.requireView();
        // The dialog shows its own spinner while it loads the author's articles.
        await(() -> root.findViewById(R.id.spinner).getVisibility() == View.GONE);
        ListView list = root.findViewById(R.id.list_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // With a null convertView the adapter inflates a new row, so rows can be read without
            // any layout pass.
            titles.add(text(list.getAdapter().getView(i, null, list), R.id.title));
        }
        // The request goes to author 502, not to article 405, and returns both of that author's
        // articles in this order.
        assertEquals(List.of("Derbinin ardından", "Gençlere güvenmek"), titles);
        assertTrue(NewsApiServer.requests.contains("GET /api/column/author/502"));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Waiting for the spinner alone is not enough, because it may already be GONE before the
        // new load starts. The logged request for 402 shows that the reload really happened.
        await(() -> activity.findViewById(R.id.spinner).getVisibility() == View.GONE
                && NewsApiServer.requests.contains("GET /api/column/detail/402"));
        assertEquals("Derbinin ardından", text(activity.getWindow().getDecorView(), R.id.title));
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL()
                .data.contains("Beraberlik iki takıma da yetmedi."));
        // The dialog may still be in the middle of being removed, so both states count as
        // dismissed.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }
}
