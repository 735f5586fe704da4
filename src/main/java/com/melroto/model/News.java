/*
 * Gson model of a news item. It carries its body, images, source, links, redirect target,
 * categories, comment count and attached videos and galleries. fullDate formats updated_at, and
 * mansetImage builds the large headline image address from position_image.
 */
package com.melroto.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class News implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("spot")
    public String subtitle;
    @SerializedName("content")
    public String body;
    @SerializedName("updated_at")
    public Date date;
    @SerializedName("detailphoto")
    public String image;
    /**
     * position_image holds only a file name; mansetImage turns it into a full address.
     */
    @SerializedName("position_image")
    public String imageManset;
    @SerializedName("source")
    public String source;
    @SerializedName("mobilelink")
    public String url;
    /**
     * When redirected is set, redirectContent says where to go: a content type, an id and possibly
     * a video.
     */
    @SerializedName("redirected")
    public boolean redirected;
    @SerializedName("redirect_content")
    public Redirect redirectContent;
    @SerializedName("categories")
    public List<Category> categories;
    @SerializedName("counters")
    public Counter counters;
    @SerializedName("videos")
    public List<Gallery> videos;
    /**
     * The galleries key fills photos, while videos uses the same Gallery type.
     */
    @SerializedName("galleries")
    public List<Gallery> photos;
    @SerializedName("option_link")
    public String optionLink;

    /**
     * Numeric day.month.year and 24-hour time, in the default zone. A null date prints the current
     * time.
     */
    public String fullDate() {
        return new DateTime(date).toString("dd.MM.yyyy HH:mm");
    }

    /**
     * Concatenates the headline image base path with imageManset, so the field must be a bare file
     * name.
     */
    public String mansetImage() {
        return "https://img.news.example/news/bigmanset/" + this.imageManset;
    }

    public static class Redirect implements Serializable {
        @SerializedName("video")
        public String video;
        @SerializedName("type")
        public String type;
        @SerializedName("id")
        public int id;
    }

    public static class Counter implements Serializable {
        @SerializedName("comments")
        public int comments;
    }
}
