/*
 * Serializable media entry with id, title, total, three picture URLs and a video URL, all strings.
 */
package com.melroto.data;

import java.io.Serializable;

public class Galeri implements Serializable
{
	public String galeriId;
	public String galeriTitle;
	public String galeriTotal;
	public String galeriPictureUrl;
	public String galeriThumbPictureUrl;
	public String galeriThumbBigPictureUrl;
	public String galeriVideoUrl;
}
