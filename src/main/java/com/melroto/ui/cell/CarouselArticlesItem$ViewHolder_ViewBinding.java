/*
 * Sets the header and recyclerView fields of a CarouselArticlesItem.ViewHolder by finding
 * rl_header and recyclerView under the row root. They are cast to RelativeLayout and RecyclerView;
 * a missing or mistyped view raises an error naming the field.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melroto.R;

import butterknife.internal.Utils;

public class CarouselArticlesItem$ViewHolder_ViewBinding implements Unbinder {
    public CarouselArticlesItem$ViewHolder_ViewBinding(CarouselArticlesItem.ViewHolder target, View source) {
        super();
        target.header = Utils.castView(Utils.findRequiredView(source, R.id.rl_header, "field \'header\'"), R.id.rl_header, "field \'header\'", RelativeLayout.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field \'recyclerView\'"), R.id.recyclerView, "field \'recyclerView\'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
