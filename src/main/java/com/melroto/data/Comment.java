/*
 * Serializable record of one comment; ids, text, media and date are strings, while like, dislike
 * and commentSub counts are ints.
 */
package com.melroto.data;

import java.io.Serializable;

public class Comment implements Serializable
{
	public String commentId;
	public String commentNewsId;
	public String commentTitle;
	public String commentUserId;
	public String commentUserIcon;
	public String commentUserName;
	public String commentBody;
	public String commentImage;
	public String commentVideo;
	public String commentDate;
	public int commentLike;
	public int commentDislike;
	public int commentSub;
}
