/*
 * Declares the news API for Retrofit. Each method becomes a Single that makes one HTTP request per
 * subscription and emits the body parsed by Gson.
 */
package com.melroto.api;

import com.melroto.model.AddCommentRequest;
import com.melroto.model.AddCommentResponse;
import com.melroto.model.AppConfig;
import com.melroto.model.Article;
import com.melroto.model.Articles;
import com.melroto.model.CategoryNews;
import com.melroto.model.Comment;
import com.melroto.model.Gallery;
import com.melroto.model.H7homeNews;
import com.melroto.model.News;
import com.melroto.model.Newspaper;
import com.melroto.model.Stories;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The news API; paths are relative to the app's base URL, the @Url calls take absolute URLs.
 */
public interface ApiService {
    /**
     * The path has no leading slash, so it is appended to the base URL's path rather than
     * replacing it.
     */
    @GET("settings")
    Single<AppConfig> getSettings();

    @GET("home")
    Single<H7homeNews> getHomeNews();

    /**
     * This method and getCityHomeData both parse to H7homeNews; plate is a City's plate, as
     * App.city holds.
     */
    @GET("widget/weather/{plate}")
    Single<H7homeNews> getCityHeadlines(@Path("plate") int plate, @Query("format") String format);

    @GET("widget/city/{plate}")
    Single<H7homeNews> getCityHomeData(@Path("plate") int plate, @Query("format") String format);

    @GET("widget/praytimes/{plate}")
    Single<List<String>> getPrayTimes(@Path("plate") int plate, @Query("format") String format);

    @GET("news/category/{id}")
    Single<List<News>> getNewsByCategory(@Path("id") int id);

    @GET("news/search")
    Single<List<News>> search(@Query("q") String query);

    @GET("news/detail/{id}")
    Single<News> getNews(@Path("id") int id);

    @GET("gallery")
    Single<List<Gallery>> getGalleries();

    @GET("gallery/detail/{id}")
    Single<Gallery> getGallery(@Path("id") int id);

    @GET("widget/newspapers")
    Single<List<Newspaper>> getNewspapers();

    @GET("column")
    Single<Articles> getArticles();

    @GET("column/detail/{id}")
    Single<Article> getArticle(@Path("id") int id);

    @GET("column/author/{id}")
    Single<ArrayList<Article>> getAuthorArticles(@Path("id") int id);

    /**
     * The given URL replaces the base, and page is appended as a query parameter.
     */
    @GET
    Single<List<Comment>> getComments(@Url String url, @Query("page") int page);

    /**
     * type fills the first path segment; SendClickListener passes news, video or article in lower
     * case.
     */
    @POST("{type}/comments/{id}")
    Single<AddCommentResponse> addComment(@Path("type") String type, @Path("id") int id, @Body AddCommentRequest request);

    /**
     * Takes a full URL; with api.url set, App's interceptor still moves the request to that host.
     */
    @GET
    Single<Stories> getLatestNews(@Url String url);

    @GET
    Single<List<News>> getNotifications(@Url String url);

    @GET
    Single<List<CategoryNews>> getLastCategoryNews(@Url String url);
}
