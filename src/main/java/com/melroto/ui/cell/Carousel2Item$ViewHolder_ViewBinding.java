package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melroto.R;
import com.rd.PageIndicatorView;

import u2.c_2;

public class Carousel2Item$ViewHolder_ViewBinding implements Unbinder {
    public Carousel2Item$ViewHolder_ViewBinding(Carousel2Item.ViewHolder target, View source) {
        super();
        // Each label names the holder field, not the id: header is bound from rl_header. All seven
        // ids must match the @BindView ids on Carousel2Item.ViewHolder, so a changed id must be
        // changed in both places.
        target.header = c_2.a(c_2.b(source, R.id.rl_header, "field \'header\'"), R.id.rl_header, "field \'header\'", RelativeLayout.class);
        target.image = c_2.a(c_2.b(source, R.id.image, "field \'image\'"), R.id.image, "field \'image\'", ImageView.class);
        target.title = c_2.a(c_2.b(source, R.id.title, "field \'title\'"), R.id.title, "field \'title\'", TextView.class);
        target.bant = c_2.a(c_2.b(source, R.id.bant, "field \'bant\'"), R.id.bant, "field \'bant\'", ImageView.class);
        target.allText = c_2.a(c_2.b(source, R.id.all_text, "field \'allText\'"), R.id.all_text, "field \'allText\'", TextView.class);
        target.recyclerView = c_2.a(c_2.b(source, R.id.recyclerView, "field \'recyclerView\'"), R.id.recyclerView, "field \'recyclerView\'", RecyclerView.class);
        target.indicator = c_2.a(c_2.b(source, R.id.indicator, "field \'indicator\'"), R.id.indicator, "field \'indicator\'", PageIndicatorView.class);
    }
}
