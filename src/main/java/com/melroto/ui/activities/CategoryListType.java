package com.melroto.ui.activities;

import com.google.gson.reflect.TypeToken;
import com.melroto.model.Category;

import java.util.ArrayList;

//generic json parser type
public final class CategoryListType extends TypeToken<ArrayList<Category>> {
}
