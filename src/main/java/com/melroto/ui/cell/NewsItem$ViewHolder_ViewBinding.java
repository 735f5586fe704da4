/*
 * Fills the five view fields of a NewsItem.ViewHolder from its item view. Lookups use plain
 * findViewById, so a layout without some of these ids still binds, with those fields left null. A
 * view of the wrong class still makes castView throw IllegalStateException.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melroto.R;

import butterknife.internal.Utils;

public class NewsItem$ViewHolder_ViewBinding implements Unbinder {
    public NewsItem$ViewHolder_ViewBinding(NewsItem.ViewHolder viewHolder, View view) {
        viewHolder.image = Utils.castView(view.findViewById(R.id.image), R.id.image, "field 'image'", ImageView.class);
        viewHolder.title = Utils.castView(view.findViewById(R.id.title), R.id.title, "field 'title'", TextView.class);
        viewHolder.subtitle = Utils.castView(view.findViewById(R.id.subtitle), R.id.subtitle, "field 'subtitle'", TextView.class);
        viewHolder.date = Utils.castView(view.findViewById(R.id.date), R.id.date, "field 'date'", TextView.class);
        viewHolder.category = Utils.castView(view.findViewById(R.id.category), R.id.category, "field 'category'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
