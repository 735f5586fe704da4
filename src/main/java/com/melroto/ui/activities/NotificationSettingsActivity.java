/*
 * Lets the user pick notification categories from a list built out of the JSON category list kept
 * in the default shared preferences under "categories". onCreate parses that list with Gson, falls
 * back to an empty list when nothing is stored or it cannot be parsed, and shows one CategoryItem
 * for every category except those with id 0. Each item holds the same Category object and a
 * reference to this activity. When categoriesChanged is true at onStop, the whole list is saved
 * back and a CategoriesChangedEvent is posted.
 */
package com.melroto.ui.activities;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseListActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.R;
import com.melroto.model.Category;
import com.melroto.ui.cell.CategoryItem;
import com.google.gson.Gson;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import decoration.SpaceItemDecoration;

import events.CategoriesChangedEvent;
import events.PageViewEvent;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;

import storage.PreferenceStore;
import storage.NoStoredDataException;

public class NotificationSettingsActivity extends BaseListActivity {

    //adapter
    public FastAdapter adapter;

    //checker
    public boolean categoriesChanged;

    //list
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    //storage
    public ArrayList<Category> categories = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notification_settings);

        ButterKnife.bind(this);

        app.subScreenOpened = true;

        //add a count to the number of views
        app.pageViewCount++;

        EventBus.getDefault().post(new PageViewEvent());

        //actionbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The TypeToken subclass keeps the ArrayList<Category> element type, which Gson needs to
        // build Category objects instead of maps.
        Type type = new CategoryListType().getType();

        Gson gson = new Gson();

        ArrayList<Category> storedCategories = null;

        try {
            String categoryString = PreferenceManager.getDefaultSharedPreferences(this).getString("categories", "");
            // An empty or missing value throws NoStoredDataException only to reach the catch
            // below, which handles it the same way as a parse error.
            if (TextUtils.isEmpty(categoryString)) {
                throw new NoStoredDataException();
            }
            storedCategories = gson.fromJson(categoryString, type);
        }
        catch (Exception e) {
            // nothing stored or unreadable: the list stays empty
        }
        // Gson returns null for a JSON null, so in that case the empty default list is kept.
        if (storedCategories != null) {
            categories = storedCategories;
        }

        ItemAdapter itemAdapter = new ItemAdapter<>();
        for (Category category : categories) {

            // A category with id 0 gets no row but stays in categories, so onStop still saves it
            // back.
            if (category.id == 0) {
                continue;
            }
            CategoryItem item = new CategoryItem();
            item.category = category;
            item.settingsActivity = this;
            itemAdapter.add(item);
        }

        adapter = FastAdapter.with(itemAdapter);

        //set list adapter
        recyclerView.setAdapter(adapter);

        //list item design
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        int spacing = (int) getResources().getDimension(R.dimen.left_menu_vertical_space);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(spacing, false);
        recyclerView.addItemDecoration(itemDecoration);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if(id == android.R.id.home){
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Saving is skipped unless a change was flagged; the list is written under the same
        // "categories" name that onCreate reads, and listeners are told through the default
        // EventBus.
        if (categoriesChanged == true) {
            new PreferenceStore(this, Category.class, "categories").save(categories);
            EventBus.getDefault().post(new CategoriesChangedEvent());
        }
    }
}
