/*
 * Serializable pair of category id and name, both kept as strings.
 */
package com.melroto.data;

import java.io.Serializable;

public class Category implements Serializable
{
	public String categoryId;
	public String categoryName;
}
