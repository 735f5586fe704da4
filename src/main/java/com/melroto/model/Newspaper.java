package com.melroto.model;

import fc.b_2;

import java.io.Serializable;

/**
 * A title plus two image variants, medium and big.
 */
public class Newspaper implements Serializable {
    @b_2("title")
    public String title;
    @b_2("medium")
    public String medium;
    @b_2("big")
    public String big;
}
