package com.melroto.model;

import fc.b_2;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Gallery implements Serializable { // <- Videolar için kullanılan model / Model used for galleries
    @b_2("id")
    public int id;
    @b_2("title")
    public String title;
    /**
     * Two image fields: gallery_image comes from "galleryimage", image from "big_image".
     */
    @b_2("galleryimage")
    public String gallery_image;
    @b_2("big_image")
    public String image;
    @b_2("video")
    public String video;
    @b_2("updated_at")
    public Date date;
    /**
     * Reuses News.Counter for the comment count.
     */
    @b_2("counters")
    public News.Counter counters;
    @b_2("link")
    public String url;
    @b_2("total_images")
    public int total_images;
    @b_2("description")
    public String subtitle;
    @b_2("content_type")
    public String type;
    @b_2("images")
    public List<Image> images;

    public static class Image {
        @b_2("image")
        public String image;
        public int width;
        public int height;
        @b_2("id")
        public int id;
        @b_2("description")
        public String title;

        /**
         * Prefixes a fixed album base path, so image must be a bare file name.
         */
        public String imagePath() {
            return "https://cdn.news.example/fotogaleri/album/" + image;
        }
    }
}
