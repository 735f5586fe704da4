package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melroto.R;

public class SectionHeaderItem$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Binds title, count and image by resource id. All three ids must exist in
     * cell_section_header.
     */
    public SectionHeaderItem$ViewHolder_ViewBinding(SectionHeaderItem.ViewHolder target, View source) {
        target.title = u2.c_2.a(u2.c_2.b(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.count = u2.c_2.a(u2.c_2.b(source, R.id.count, "field 'count'"), R.id.count, "field 'count'", TextView.class);
        target.image = u2.c_2.a(u2.c_2.b(source, R.id.image, "field 'image'"), R.id.image, "field 'image'",
                ImageView.class);
    }
}
