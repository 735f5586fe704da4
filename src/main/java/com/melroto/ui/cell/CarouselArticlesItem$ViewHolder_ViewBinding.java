package com.melroto.ui.cell;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melroto.R;

import u2.c_2;

public class CarouselArticlesItem$ViewHolder_ViewBinding implements Unbinder {
    public CarouselArticlesItem$ViewHolder_ViewBinding(CarouselArticlesItem.ViewHolder target, View source) {
        super();
        // Labels name the holder fields: header is bound from rl_header. Both ids must match the
        // @BindView ids on CarouselArticlesItem.ViewHolder.
        target.header = c_2.a(c_2.b(source, R.id.rl_header, "field \'header\'"), R.id.rl_header, "field \'header\'", RelativeLayout.class);
        target.recyclerView = c_2.a(c_2.b(source, R.id.recyclerView, "field \'recyclerView\'"), R.id.recyclerView, "field \'recyclerView\'", RecyclerView.class);
    }
}
