package com.melroto.model;

import fc.b_2;

import java.io.Serializable;

public class Category implements Serializable { // <- Kategoriler için kullanılan model / Model used for categories
    @b_2("term_taxonomy_id")
    public int id;
    @b_2("title")
    public String title;
    @b_2("color")
    public String color;
    /**
     * value has no annotated key, unlike the other fields.
     */
    public boolean value;
}
