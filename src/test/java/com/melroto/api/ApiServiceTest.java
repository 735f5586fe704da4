/*
 * Exercises App.instance.api against NewsApiServer, whose base URL the class setup publishes as
 * the api.url system property, and checks request paths, the mapping of JSON into the model
 * classes and how errors are delivered. Each call either blocks with blockingGet or is observed
 * with test(), so the assertions run only after the response has been mapped. The server starts
 * once per class and is reset before every test, so the exact request log compared in the first
 * test holds only that test's calls.
 */
package com.melroto.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melroto.App;
import com.melroto.model.Gallery;
import com.melroto.model.H7homeNews;
import com.melroto.model.News;
import com.melroto.server.NewsApiServer;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    @BeforeClass
    public static void startServer() {
        // The property is set once for the whole class, before any test builds a request from
        // api.url.
        System.setProperty("api.url", NewsApiServer.start());
    }

    @Before
    public void resetServer() {
        // The exact list comparison below depends on this, because requests from earlier tests
        // would otherwise still be in the log.
        NewsApiServer.reset();
    }

    @Test
    public void relativeAndAbsoluteUrlsReachTheSetting() {
        App.instance.api.getNewsByCategory(2).blockingGet();
        // This URL names a different host, yet the log expects its path on the same server, so the
        // client has to send absolute URLs to the host in api.url.
        int latest = App.instance.api.getLatestNews("https://i11.news.example/sondakika/last-news.json").blockingGet().news.size();

        // List equality also checks order, so the category call must be recorded before the
        // latest-news call.
        assertEquals(Arrays.asList("GET /api/news/category/2", "GET /sondakika/last-news.json"), NewsApiServer.requests);
        assertEquals(18, latest);
    }

    @Test
    public void newsMapsIntoTheModel() throws Exception {
        News news = App.instance.api.getNews(1001).blockingGet();
        assertEquals("Kadıköy ile Kartal arasındaki yolculuk süresi 20 dakikaya iniyor.", news.subtitle);
        assertEquals("metro-hatti.jpg", news.imageManset);
        assertEquals("https://m.news.example/haber/1001", news.url);
        // The expected value is parsed with App.DATE_FORMAT, so the expected instant follows the
        // app's own pattern and default time zone.
        assertEquals(new SimpleDateFormat(App.DATE_FORMAT).parse("2024-03-14 09:30:00"), news.date);
        assertEquals(1, news.categories.get(0).id);
        assertEquals("Gündem", news.categories.get(0).title);
        assertEquals(12, news.counters.comments);
        assertEquals(201, news.photos.get(0).id);

        // The response for id 1013 is a redirect: the flag, the redirect content and the option
        // link must all be mapped, and the first entry of videos must carry the same video URL as
        // the redirect content.
        News redirect = App.instance.api.getNews(1013).blockingGet();
        assertTrue(redirect.redirected);
        assertEquals("video", redirect.redirectContent.type);
        assertEquals(302, redirect.redirectContent.id);
        assertEquals("https://media.news.example/video/302.mp4", redirect.redirectContent.video);
        assertEquals("https://www.example.org/video/302", redirect.optionLink);
        assertEquals(redirect.redirectContent.video, redirect.videos.get(0).video);
    }

    @Test
    public void galleryAndHomeFeedMap() {
        Gallery gallery = App.instance.api.getGallery(201).blockingGet();
        assertEquals("photos", gallery.type);
        assertEquals(3, gallery.total_images);
        assertEquals("https://cdn.news.example/fotogaleri/album/w800_h600_metro-1.jpg", gallery.images.get(0).imagePath());
        assertEquals("<p>İstasyonlar ilk yolcularını karşıladı.</p>", gallery.images.get(0).title);

        H7homeNews home = App.instance.api.getHomeNews().blockingGet();
        assertEquals(1001, home.headlines.get(0).id);
        assertEquals(999999999, home.categories.get(0).category.id);
        assertEquals(1006, home.categories.get(0).news.get(0).id);
        assertEquals(Arrays.asList("BIST100", "9.150,25", "+1.24"), home.currency.get(0));
        assertEquals("Parçalı Bulutlu", home.weather.get(0).get(1));
        assertEquals("Ayşe Kaya", home.writers.get(0).writer.get(0).name);
        assertEquals(1016, home.breaking_news.id);
    }

    @Test
    public void unknownIdReachesTheCallerAsAnError() {
        // test() records the error without throwing, so a 404 has to reach onError as an
        // HttpException rather than arrive as an empty News.
        App.instance.api.getNews(4242).test()
                .assertError(e -> e instanceof HttpException && ((HttpException) e).code() == 404);
    }
}
