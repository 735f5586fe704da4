/*
 * Builds the fixed drawer category list in code on every call and, on first use, seeds the stored
 * "categories" preference with it.
 */
package util;

import android.content.Context;
import android.preference.PreferenceManager;

import com.melroto.model.Category;

import java.util.ArrayList;

import storage.PreferenceStore;

/**
 * The categories of the drawer menu.
 */
public final class CategoryUtils {

    private CategoryUtils() {
    }

    /**
     * The menu categories. When no "categories" list is stored yet (first launch), they are stored
     * too, all switched on: notification settings, the notifications list and my page read it.
     */
    public static ArrayList<Category> getMenuCategories(Context context) {
        ArrayList<Category> categories = new ArrayList<>();
        categories.add(category(1, "Gündem", "D32F2F"));
        categories.add(category(2, "Ekonomi", "1565C0"));
        categories.add(category(3, "Dünya", "2E7D32"));
        categories.add(category(4, "Politika", "6A1B9A"));
        categories.add(category(10, "Spor", "EF6C00"));
        // Seeds only when the key is absent, so a stored list with the user's switches is never
        // overwritten. The returned list is always the built-in one, with every switch on.
        if (!PreferenceManager.getDefaultSharedPreferences(context).contains("categories")) {
            new PreferenceStore(context, Category.class, "categories").save(categories);
        }
        return categories;
    }

    private static Category category(int id, String title, String color) {
        Category category = new Category();
        category.id = id;
        category.title = title;
        category.color = color;
        // Every category starts switched on.
        category.value = true;
        return category;
    }
}
