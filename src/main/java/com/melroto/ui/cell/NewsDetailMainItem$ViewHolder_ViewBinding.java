/*
 * Fills the view fields of a NewsDetailMainItem.ViewHolder from its item view. ButterKnife.bind
 * finds this class by the holder's binary class name plus _ViewBinding and calls this two-argument
 * constructor. Every lookup uses findRequiredView, so a layout missing any of the nine ids fails
 * with IllegalStateException when the holder is created, not later in bind.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melroto.R;

import butterknife.internal.Utils;

public class NewsDetailMainItem$ViewHolder_ViewBinding implements Unbinder {
    public NewsDetailMainItem$ViewHolder_ViewBinding(NewsDetailMainItem.ViewHolder viewHolder, View view) {
        // castView throws IllegalStateException, naming the field, when the view under an id is
        // not of the requested class.
        viewHolder.image = Utils.castView(Utils.findRequiredView(view, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        viewHolder.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        viewHolder.subtitle = Utils.castView(Utils.findRequiredView(view, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);
        viewHolder.date = Utils.castView(Utils.findRequiredView(view, R.id.date, "field 'date'"), R.id.date, "field 'date'", TextView.class);
        viewHolder.category = Utils.castView(Utils.findRequiredView(view, R.id.category, "field 'category'"), R.id.category, "field 'category'", TextView.class);
        viewHolder.spinner = Utils.castView(Utils.findRequiredView(view, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
        viewHolder.gallery = Utils.castView(Utils.findRequiredView(view, R.id.gallery, "field 'gallery'"), R.id.gallery, "field 'gallery'", TextView.class);
        viewHolder.video = Utils.castView(Utils.findRequiredView(view, R.id.video, "field 'video'"), R.id.video, "field 'video'", TextView.class);
        // line is kept as a plain View, so no cast is made.
        viewHolder.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
    }

    /**
     * Empty, so the holder keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
