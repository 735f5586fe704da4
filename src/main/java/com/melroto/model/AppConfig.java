/*
 * Ad settings for Android, grouped as ads.android. Each placement is a String, and most placements
 * are paired with a List of size strings whose name ends in _sizes. The interstitial and comments
 * placements have no size list.
 */
package com.melroto.model;

import java.util.List;

public class AppConfig {
    public Ads ads;

    public static class Ads {
        public AdsAndroid android;
    }

    public static class AdsAndroid {
        public List<String> detail_masthead_sizes;
        public String detail_masthead;
        public List<String> gallery_detail_sizes;
        public String gallery_detail;
        public String detail_square;
        public String interstitial;
        public List<String> detail_square_sizes;
        public String comments;
        public List<String> home_masthead_sizes;
        public String home_masthead;
        public List<String> home_square_sizes;
        public String home_square;
        public List<String> sticky_sizes;
        public String sticky;
        public List<String> video_sizes;
        public String video;
    }
}
