/*
 * Plain holder of a tab ad's title, URL, icon and active flag; it is not Serializable, unlike
 * News.
 */
package com.melroto.data;

public class TabAd
{
    public String title;
    public String url;
    public String icon;
    public boolean active;
}
