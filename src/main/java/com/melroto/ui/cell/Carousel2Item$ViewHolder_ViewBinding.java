/*
 * Fills the seven view fields of a Carousel2Item.ViewHolder from the row root by resource id. Each
 * view is cast to its widget type, including the nested RecyclerView and the PageIndicatorView.
 * Some field names differ from their ids: header is found by rl_header and allText by all_text.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melroto.R;
import com.rd.PageIndicatorView;

import butterknife.internal.Utils;

public class Carousel2Item$ViewHolder_ViewBinding implements Unbinder {
    public Carousel2Item$ViewHolder_ViewBinding(Carousel2Item.ViewHolder target, View source) {
        super();
        // header is looked up by rl_header; the error text names the field, not the id.
        target.header = Utils.castView(Utils.findRequiredView(source, R.id.rl_header, "field \'header\'"), R.id.rl_header, "field \'header\'", RelativeLayout.class);
        target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field \'image\'"), R.id.image, "field \'image\'", ImageView.class);
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field \'title\'"), R.id.title, "field \'title\'", TextView.class);
        target.bant = Utils.castView(Utils.findRequiredView(source, R.id.bant, "field \'bant\'"), R.id.bant, "field \'bant\'", ImageView.class);
        target.allText = Utils.castView(Utils.findRequiredView(source, R.id.all_text, "field \'allText\'"), R.id.all_text, "field \'allText\'", TextView.class);
        // The nested RecyclerView has to exist by now, because the holder's constructor sets its
        // layout manager right after binding.
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field \'recyclerView\'"), R.id.recyclerView, "field \'recyclerView\'", RecyclerView.class);
        target.indicator = Utils.castView(Utils.findRequiredView(source, R.id.indicator, "field \'indicator\'"), R.id.indicator, "field \'indicator\'", PageIndicatorView.class);
    }

    @Override
    public void unbind() {
    }
}
