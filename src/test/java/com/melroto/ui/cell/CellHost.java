/*
 * Gives cell tests a real RecyclerView inside a started FragmentActivity, with FastAdapter over an
 * ItemAdapter. Its show method swaps the whole list and lays it out so that the first row's holder
 * exists. Tests call show again and again on one host, so a later item can be bound into a holder
 * created for an earlier one.
 */
package com.melroto.ui.cell;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import adapter.Item;

/** A screen with one list of cells, as the screens build it: FastAdapter over an ItemAdapter. */
class CellHost {
    final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    final ItemAdapter<Item> items = new ItemAdapter<>();
    final RecyclerView list = new RecyclerView(activity);

    CellHost() {
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(FastAdapter.with(items));
        activity.setContentView(list);
    }

    /** Shows the items, in place of those shown before, and returns the first row's holder. */
    <T extends RecyclerView.ViewHolder> T show(Item... cells) {
        // Replaces every shown item at once; nothing from the previous show remains in the
        // adapter.
        items.setNewList(Arrays.asList(cells), false);
        layout();
        // Unchecked cast to the type the caller expects; the result is null if no row was laid out
        // at position 0.
        return (T) list.findViewHolderForAdapterPosition(0);
    }

    void layout() {
        // Idles before measuring so the adapter update is applied, and again afterwards so work
        // posted during binding has run.
        ShadowLooper.idleMainLooper();
        // Measuring and laying out at a fixed 1080 by 1920 creates and binds rows without waiting
        // for a frame to be drawn.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }
}
