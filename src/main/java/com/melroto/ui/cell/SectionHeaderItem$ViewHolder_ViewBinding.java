/*
 * Wires the title and count text views and the image view of a section header into
 * SectionHeaderItem.ViewHolder. Each view is found by its id under the cell root and cast to its
 * widget type. A missing view, or one of another type, throws an error naming the field. unbind
 * releases nothing.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melroto.R;

public class SectionHeaderItem$ViewHolder_ViewBinding implements Unbinder {
    public SectionHeaderItem$ViewHolder_ViewBinding(SectionHeaderItem.ViewHolder target, View source) {
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.count = Utils.castView(Utils.findRequiredView(source, R.id.count, "field 'count'"), R.id.count, "field 'count'", TextView.class);
        target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'",
                ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
