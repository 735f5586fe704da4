/*
 * Serializable pair of an int type and one News entry.
 */
package com.melroto.data;

import java.io.Serializable;

public class HomeItem implements Serializable
{
	public int type;
	public News news;
}
