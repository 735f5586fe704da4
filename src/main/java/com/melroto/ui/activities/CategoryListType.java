package com.melroto.ui.activities;

import com.melroto.model.Category;

import java.util.ArrayList;

//generic json parser type
public final class CategoryListType extends lc.a_2<ArrayList<Category>> {
}
