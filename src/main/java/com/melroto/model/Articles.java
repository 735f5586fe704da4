/*
 * Response holding the two article groups. ArticleListActivity shows the haber7 group first and
 * the quote group second as highlighted rows.
 */
package com.melroto.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Articles implements Serializable {
    @SerializedName("quote")
    public ArrayList<Article> quote;
    @SerializedName("haber7")
    public ArrayList<Article> haber7;
}
