/*
 * Builds a fixed settings menu of four rows, each a BaseItem of type SETTINGS wrapped in a
 * NewsItem, and hands taps to a SettingsClickListener tied to this activity. No data is loaded, so
 * pull-to-refresh is turned off.
 */
package com.melroto.ui.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melroto.enums.ListType;
import com.melroto.model.BaseItem;
import com.melroto.ui.cell.NewsItem;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import actions.SettingsClickListener;

import decoration.SpaceItemDecoration;

public class SettingsActivity extends BaseListActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeRefreshLayout.setEnabled(false);
        navTitle.setText("Ayarlar");

        // Uses the same vertical layout manager and default_vertical_space row spacing as
        // PrayActivity.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        int spacing = (int) getResources().getDimension(com.melroto.R.dimen.default_vertical_space);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(spacing, false);
        recyclerView.addItemDecoration(itemDecoration);

        // Rows appear in the order they are added, and the ids 1 to 4 run in that same order;
        // moving a block moves its id, title and image together.
        ItemAdapter adapter = new ItemAdapter<>();

        //First option
        BaseItem firstOption = new BaseItem();
        firstOption.type = ListType.SETTINGS;
        firstOption.id = 1;
        firstOption.title = "Görünüm Ayarları";
        firstOption.image = "ic_view";
        // NewsItem is reused as the row cell; all the menu content lives in the wrapped BaseItem.
        NewsItem firstOptionItem = new NewsItem();
        firstOptionItem.baseItem = firstOption;
        adapter.add(firstOptionItem);

        //Second option
        BaseItem secondOption = new BaseItem();
        secondOption.type = ListType.SETTINGS;
        secondOption.id = 2;
        secondOption.title = "Bildirim Ayarları";
        secondOption.image = "ic_notification";
        NewsItem secondOptionItem = new NewsItem();
        secondOptionItem.baseItem = secondOption;
        adapter.add(secondOptionItem);

        //Third option
        BaseItem thirdOption = new BaseItem();
        thirdOption.type = ListType.SETTINGS;
        thirdOption.id = 3;
        thirdOption.title = "Kullanım Sözleşmesi, KVKK";
        thirdOption.image = "ic_category_518";
        NewsItem thirdOptionItem = new NewsItem();
        thirdOptionItem.baseItem = thirdOption;
        adapter.add(thirdOptionItem);

        //Fourth option
        BaseItem fourthOption = new BaseItem();
        fourthOption.type = ListType.SETTINGS;
        fourthOption.id = 4;
        fourthOption.title = "Yardım";
        fourthOption.image = "ic_help";
        NewsItem fourthOptionItem = new NewsItem();
        fourthOptionItem.baseItem = fourthOption;
        adapter.add(fourthOptionItem);

        // The listener is set on the FastAdapter that wraps the item adapter, so it receives
        // clicks from all four rows.
        FastAdapter fastAdapter = FastAdapter.with(adapter);
        fastAdapter.setOnClickListener(new SettingsClickListener(2, this));
        recyclerView.setAdapter(fastAdapter);
    }
}
