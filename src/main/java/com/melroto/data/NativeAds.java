/*
 * Serializable holder of seven string ad fields, from link and image to HTML5 content.
 */
package com.melroto.data;

import java.io.Serializable;

public class NativeAds implements Serializable
{
    public String ad_link;
    public String ad_image;
    public String ad_type;
    public String ad_video;
    public String ad_html5;
    public String home_image;
    public String native_ad;
}
