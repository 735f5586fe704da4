/*
 * Gson model of an opinion article as the server sends it. @SerializedName maps the JSON keys
 * spot, content, link and columnists onto subtitle, body, url and writer. fullDate renders
 * updated_at for display, and the nested Writer holds each columnist's name and taxonomy id.
 */
package com.melroto.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class Article implements Serializable {
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("image")
    public String image;
    @SerializedName("spot")
    public String subtitle;
    @SerializedName("updated_at")
    public Date date;
    @SerializedName("content")
    public String body;
    @SerializedName("link")
    public String url;
    /**
     * ArticleDetailActivity reads only entry 0 of this list for the author, so screens that show
     * an article expect at least one writer.
     */
    @SerializedName("columnists")
    public List<Writer> writer;

    /**
     * Joda formats the date in the default time zone and locale: a two-digit day, the full month
     * name, the four-digit year, then a 24-hour time. A null date means "now" to Joda's DateTime
     * constructor.
     */
    public String fullDate() {
        return new DateTime(date).toString("dd MMMM yyyy, HH:mm");
    }

    public static class Writer implements Serializable {
        @SerializedName("title")
        public String name;
        @SerializedName("term_taxonomy_id")
        public int id;
    }
}
