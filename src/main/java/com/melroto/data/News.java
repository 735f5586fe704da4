/*
 * Serializable news record with text, URLs, redirect details, comment counts and flags.
 * Serializing a News also serializes its galleries, related-news and video lists, so each element
 * type must stay Serializable; Galeri and News are.
 */
package com.melroto.data;

import java.io.Serializable;
import java.util.ArrayList;

public class News implements Serializable
{
	public String newsId;
	public String newsTitle;
	public String mansetYaziBaslik;
	public String mansetYaziAciklama;
	public String mansetYaziKonumu;
	public String newsCategoryName;
	public String newsSubtitle;
	public String newsContent;
	public String newsWebUrl;
	public String newsRedirectType;
	public String newsPictureUrl;
	public String newsDate;
	public int newsSite;
	public String newsCommentCount;
	/**
	 * Photo galleries and videos share the Galeri type.
	 */
	public ArrayList<Galeri> newsGalleries;
    public ArrayList<News> newsRelated;
    public ArrayList<Galeri> newsVideos;
    public String userCommentDate;
    public String userComment;
    public String newsRedirectLink;
    public boolean allowComment;
    public boolean ready;
    public boolean gotIt;
    public boolean newsRedirected;
    public boolean mansetYaziEkle;
	public int commentLike;
	public int commentDislike;
}
