/*
 * Pairs one Category with the News items listed under it.
 */
package com.melroto.model;

import java.io.Serializable;
import java.util.List;

public class CategoryNews implements Serializable {
    public Category category;
    public List<News> news;
}
