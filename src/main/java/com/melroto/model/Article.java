package com.melroto.model;

import fc.b_2;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class Article implements Serializable {
    @b_2("id")
    public int id;
    @b_2("title")
    public String title;
    @b_2("image")
    public String image;
    /**
     * The field name differs from its annotated key: subtitle is read from "spot".
     */
    @b_2("spot")
    public String subtitle;
    @b_2("updated_at")
    public Date date;
    @b_2("content")
    public String body;
    @b_2("link")
    public String url;
    @b_2("columnists")
    public List<Writer> writer;

    /**
     * The month is spelled out in the default locale. A null date formats as the current time.
     */
    public String fullDate() {
        return new DateTime(date).toString("dd MMMM yyyy, HH:mm");
    }

    public static class Writer implements Serializable {
        @b_2("title")
        public String name;
        @b_2("term_taxonomy_id")
        public int id;
    }
}
