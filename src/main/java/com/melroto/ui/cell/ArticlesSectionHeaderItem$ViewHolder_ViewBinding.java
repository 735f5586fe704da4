package com.melroto.ui.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melroto.R;

import u2.c_2;

public class ArticlesSectionHeaderItem$ViewHolder_ViewBinding implements Unbinder {
    public ArticlesSectionHeaderItem$ViewHolder_ViewBinding(ArticlesSectionHeaderItem.ViewHolder target, View source) {
        super();
        // The label names the holder field. R.id.title must match its @BindView id.
        target.title = c_2.a(c_2.b(source, R.id.title, "field \'title\'"), R.id.title, "field \'title\'", TextView.class);
    }
}
