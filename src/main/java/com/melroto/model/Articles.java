package com.melroto.model;

import fc.b_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Two article groups; ArticleListActivity shows haber7 first, then quote as highlighted items.
 */
public class Articles implements Serializable {
    @b_2("quote")
    public ArrayList<Article> quote;
    @b_2("haber7")
    public ArrayList<Article> haber7;
}
