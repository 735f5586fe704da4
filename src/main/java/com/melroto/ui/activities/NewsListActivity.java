/*
 * Opens a single list screen whose look and content depend on the ListType and Category passed in
 * the intent. onCreate colours the toolbar and status bar from the category for category and
 * search lists and uses neutral toolbar colours for notification, latest and gallery-detail lists.
 * It then puts an AnyListFragment into the container, configured with the type, the category id,
 * the search text and the colour. The options menu shows share, which shares selectedItem, only
 * for gallery-detail lists, and settings only for notification lists. Each opening counts a page
 * view and posts a PageViewEvent.
 */
package com.melroto.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import base.BaseListActivity;

import com.melroto.R;
import com.melroto.enums.ListType;
import com.melroto.model.BaseItem;
import com.melroto.model.Category;
import com.melroto.ui.fragments.AnyListFragment;

import events.PageViewEvent;

import org.greenrobot.eventbus.EventBus;

import sc.ListHost;

public class NewsListActivity extends BaseListActivity implements ListHost {

    public ListType listType;
    /**
     * Stays null unless the category has a non-empty colour; the list fragment receives it as
     * "color".
     */
    public String color;

    //item shared by the share action
    public BaseItem selectedItem;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_newslist);

        app.subScreenOpened = true;

        //add a count to the number of views
        app.pageViewCount++;

        EventBus.getDefault().post(new PageViewEvent());

        //text views
        TextView navTitle = (TextView) findViewById(R.id.nav_title);

        //actionbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        //get base info
        Intent intent = getIntent();
        // A category extra must always be present: its id is read for every type, its colour for
        // category and search lists, and its title for every type except search.
        Category category = (Category) intent.getSerializableExtra("category");
        listType = (ListType) intent.getSerializableExtra("type");

        // The "type" extra must be set, because a switch on a null enum throws.
        switch (listType) {

            // CATEGORY has no statements of its own and falls through to the SEARCH styling.
            case CATEGORY:

            case SEARCH:
                //color title bar from category
                toolbar.getContext().setTheme(R.style.Theme_Haber7_NewsDetail);
                if (!category.color.isEmpty()) {
                    // The stored colour has no leading '#', so one is added before parseColor,
                    // turning "E53935" into "#E53935".
                    toolbar.setBackgroundColor(Color.parseColor("#" + category.color));
                    color = category.color;
                    getWindow().setStatusBarColor(Color.parseColor("#" + category.color));
                }
                else {
                    //window theme
                    getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.tint_statusbar));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                }
                break;

            // NOTIFICATION and LATEST fall through to the GALLERY_DETAIL branch, which sets
            // default text and toolbar colours and leaves the status bar as it is.
            case NOTIFICATION:

            case LATEST:

            case GALLERY_DETAIL:
                navTitle.setTextColor(getResources().getColor(R.color.text_default));
                toolbar.setBackgroundColor(getResources().getColor(R.color.background_toolbar));
                break;
        }

        //add news list fragments
        Fragment fragment = new AnyListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", listType);
        bundle.putInt("id", category.id);
        // Null when the intent carries no "search" extra.
        bundle.putString("search", intent.getStringExtra("search"));
        bundle.putString("color", color);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replaces whatever fragment the container holds
        transaction.replace(R.id.container, fragment, null);
        transaction.commit();

        //set nav titles

        switch (listType) {
            case SEARCH:
                navTitle.setText("Arama");
                break;

            // Every type except SEARCH titles the screen with the category's title.
            default:
                navTitle.setText(category.title);
                break;
        }

        //action bar
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.news_list, menu);

        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {

        MenuItem shareItem = menu.findItem(R.id.share);
        MenuItem settingsItem = menu.findItem(R.id.settings);
        // Visibility is recomputed from listType on each menu preparation, and onCreate is the
        // only place in this class that assigns listType.
        shareItem.setVisible(listType == ListType.GALLERY_DETAIL);
        settingsItem.setVisible(listType == ListType.NOTIFICATION);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.settings:
                Intent intent = new Intent(this, NotificationSettingsActivity.class);
                startActivity(intent);
                break;

            case R.id.share:
                // With no selectedItem the share action does nothing.
                if (selectedItem != null){
                    share(selectedItem.title, selectedItem.url);
                }
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A search submitted in the list's search row: the list reloads itself, and the keyboard
     * used for typing it is put away.
     */
    @Override
    public void resetSearch() {
        View focused = getCurrentFocus();
        // Without a focused view there is no window token, so the keyboard is left alone.
        if (focused != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }


}
