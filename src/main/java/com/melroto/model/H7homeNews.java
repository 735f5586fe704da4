/*
 * Gson model of the home screen payload. It holds several headline lists, galleries, per-category
 * news groups, columnist articles, an optional breaking news item, and raw string tables for
 * prayer times, currency and weather.
 */
package com.melroto.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class H7homeNews {
    @SerializedName("headlines")
    public ArrayList<News> headlines;
    @SerializedName("eleven_headlines")
    public ArrayList<News> eleven_headlines;
    @SerializedName("last_headlines")
    public ArrayList<News> last_headlines;
    @SerializedName("galleries")
    public ArrayList<Gallery> galleries;
    @SerializedName("categories")
    public ArrayList<HomeCategoryNews> categories;
    public ArrayList<Article> writers;
    @SerializedName("breaking_news")
    public News breaking_news;
    public List<String> prayerTimes;
    /**
     * Reads the JSON key spelled curreny; renaming the annotation would stop this field from being
     * filled. Each inner list is one row of strings.
     */
    @SerializedName("curreny")
    public List<List<String>> currency;
    public List<List<String>> weather;

    /**
     * One home-page block: a category together with its news items.
     */
    public static class HomeCategoryNews implements Serializable {
        @SerializedName("category")
        public Category category;
        @SerializedName("news")
        public ArrayList<News> news;
    }
}
