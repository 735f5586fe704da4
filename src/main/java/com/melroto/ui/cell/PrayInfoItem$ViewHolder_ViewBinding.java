/*
 * Wires the four views of a prayer-time cell into PrayInfoItem.ViewHolder when ButterKnife.bind
 * runs in the holder's constructor. Each field is found by its id under the cell's root view and
 * cast to its widget type. A missing view, or one of another type, throws an error naming the
 * field.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melroto.R;

public class PrayInfoItem$ViewHolder_ViewBinding implements Unbinder {
    public PrayInfoItem$ViewHolder_ViewBinding(PrayInfoItem.ViewHolder target, View source) {
        target.day = Utils.castView(Utils.findRequiredView(source, R.id.day, "field 'day'"), R.id.day, "field 'day'", TextView.class);
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.hour = Utils.castView(Utils.findRequiredView(source, R.id.hour, "field 'hour'"), R.id.hour, "field 'hour'", TextView.class);
        target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'",
                ImageView.class);
    }

    /**
     * Nothing is released here, so the holder keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
