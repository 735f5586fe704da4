package com.melroto.model;

import fc.b_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class H7homeNews {
    @b_2("headlines")
    public ArrayList<News> headlines;
    @b_2("eleven_headlines")
    public ArrayList<News> eleven_headlines;
    @b_2("last_headlines")
    public ArrayList<News> last_headlines;
    @b_2("galleries")
    public ArrayList<Gallery> galleries;
    @b_2("categories")
    public ArrayList<HomeCategoryNews> categories;
    /**
     * writers, prayerTimes and weather carry no annotated key, unlike the rest.
     */
    public ArrayList<Article> writers;
    @b_2("breaking_news")
    public News breaking_news;
    public List<String> prayerTimes;
    /**
     * The annotated key is "curreny" while the field is named currency; the key must match the
     * payload.
     */
    @b_2("curreny")
    public List<List<String>> currency;
    public List<List<String>> weather;

    public static class HomeCategoryNews implements Serializable {
        @b_2("category")
        public Category category;
        @b_2("news")
        public ArrayList<News> news;
    }
}
