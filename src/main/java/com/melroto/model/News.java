package com.melroto.model;

import fc.b_2;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class News implements Serializable {
    @b_2("id")
    public int id;
    @b_2("title")
    public String title;
    @b_2("spot")
    public String subtitle;
    @b_2("content")
    public String body;
    @b_2("updated_at")
    public Date date;
    @b_2("detailphoto")
    public String image;
    /**
     * Holds only a file name; mansetImage() adds the base path.
     */
    @b_2("position_image")
    public String imageManset;
    @b_2("source")
    public String source;
    @b_2("mobilelink")
    public String url;
    /**
     * When redirected is set, redirectContent carries the target's video, type and id.
     */
    @b_2("redirected")
    public boolean redirected;
    @b_2("redirect_content")
    public Redirect redirectContent;
    @b_2("categories")
    public List<Category> categories;
    @b_2("counters")
    public Counter counters;
    @b_2("videos")
    public List<Gallery> videos;
    @b_2("galleries")
    public List<Gallery> photos;
    @b_2("option_link")
    public String optionLink;

    public String fullDate() {
        return new DateTime(date).toString("dd.MM.yyyy HH:mm");
    }

    /**
     * A null imageManset yields a URL ending in "null", because string concatenation turns null
     * into that text.
     */
    public String mansetImage() {
        return "https://img.news.example/news/bigmanset/" + this.imageManset;
    }

    public static class Redirect implements Serializable {
        @b_2("video")
        public String video;
        @b_2("type")
        public String type;
        @b_2("id")
        public int id;
    }

    public static class Counter implements Serializable {
        @b_2("comments")
        public int comments;
    }
}
