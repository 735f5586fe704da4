/*
 * Newspaper front page entry: a title plus two image sizes, medium and big.
 */
package com.melroto.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Newspaper implements Serializable {
    @SerializedName("title")
    public String title;
    @SerializedName("medium")
    public String medium;
    @SerializedName("big")
    public String big;
}
