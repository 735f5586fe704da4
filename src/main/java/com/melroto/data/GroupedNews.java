/*
 * Serializable group of News items under one category; unlike Category, its id is an int, and it
 * adds a color string.
 */
package com.melroto.data;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupedNews implements Serializable{
    public int categoryId;
    public String categoryName;
    public String categoryColor;
    public ArrayList<News> items;
}
