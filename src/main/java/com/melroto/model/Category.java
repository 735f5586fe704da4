package com.melroto.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable { // <- Kategoriler için kullanılan model / Model used for categories
    @SerializedName("term_taxonomy_id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("color")
    public String color;
    /**
     * value has no annotated key, unlike the other fields.
     */
    public boolean value;
}
