/*
 * Gson model shared by photo galleries and videos. content_type tells the kinds apart. It reuses
 * News.Counter for the comment count, and the nested Image entries build their full image address
 * from a stored file name.
 */
package com.melroto.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Gallery implements Serializable { // <- Videolar için kullanılan model / Model used for galleries
    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    /**
     * Two separate images: gallery_image comes from galleryimage, and image comes from big_image.
     */
    @SerializedName("galleryimage")
    public String gallery_image;
    @SerializedName("big_image")
    public String image;
    @SerializedName("video")
    public String video;
    @SerializedName("updated_at")
    public Date date;
    /**
     * Reuses News.Counter, so its only count is the number of comments.
     */
    @SerializedName("counters")
    public News.Counter counters;
    @SerializedName("link")
    public String url;
    @SerializedName("total_images")
    public int total_images;
    @SerializedName("description")
    public String subtitle;
    /**
     * Holds the content_type string that tells a photo gallery from a video.
     */
    @SerializedName("content_type")
    public String type;
    @SerializedName("images")
    public List<Image> images;

    public static class Image {
        @SerializedName("image")
        public String image;
        public int width;
        public int height;
        @SerializedName("id")
        public int id;
        @SerializedName("description")
        public String title;

        /**
         * Prepends the fixed album base path, so the image field must be a file name relative to
         * it.
         */
        public String imagePath() {
            return "https://cdn.news.example/fotogaleri/album/" + image;
        }
    }
}
