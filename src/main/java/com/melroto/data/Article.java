/*
 * Serializable record of one article: text fields, author details and web URL as public strings,
 * plus allowComment and gotIt flags.
 */
package com.melroto.data;

import java.io.Serializable;

public class Article implements Serializable
{
	public String articleId;
	public String articleTitle;
	public String articleSubtitle;
	public String articleContent;
	public String articleWebUrl;
	public String authorId;
	public String authorName;
	public String articleCommentCount;
	public String authorPictureUrl;
	public String articleDate;
	public boolean allowComment;
	public boolean gotIt;
}
