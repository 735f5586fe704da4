package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melroto.R;

import u2.c_2;

public class ArticleItem$ViewHolder_ViewBinding implements Unbinder {
    public ArticleItem$ViewHolder_ViewBinding(ArticleItem.ViewHolder target, View source) {
        super();
        // Each label names the target holder field. The ids must match the @BindView ids declared
        // on ArticleItem.ViewHolder.
        target.image = c_2.a(c_2.b(source, R.id.image, "field \'image\'"), R.id.image, "field \'image\'", ImageView.class);
        target.name = c_2.a(c_2.b(source, R.id.name, "field \'name\'"), R.id.name, "field \'name\'", TextView.class);
        target.title = c_2.a(c_2.b(source, R.id.title, "field \'title\'"), R.id.title, "field \'title\'", TextView.class);
    }
}
