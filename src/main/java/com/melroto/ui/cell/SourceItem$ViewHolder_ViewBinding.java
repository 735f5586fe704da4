package com.melroto.ui.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melroto.R;

public class SourceItem$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Binds the single title TextView from R.id.title in cell_news_detail_source.
     */
    public SourceItem$ViewHolder_ViewBinding(SourceItem.ViewHolder target, View source) {
        target.title = u2.c_2.a(u2.c_2.b(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    }
}
