package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melroto.R;

import binding.BindingUtils;

/**
 * Binds all nine fields of NewsDetailMainItem.ViewHolder. Every id goes through findRequiredView,
 * unlike the NewsItem binding, so the cell layout must define each of them with the view type
 * given to castView.
 */
public class NewsDetailMainItem$ViewHolder_ViewBinding implements Unbinder {
    public NewsDetailMainItem$ViewHolder_ViewBinding(NewsDetailMainItem.ViewHolder viewHolder, View view) {
        viewHolder.image = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        viewHolder.title = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        viewHolder.subtitle = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);
        viewHolder.date = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.date, "field 'date'"), R.id.date, "field 'date'", TextView.class);
        viewHolder.category = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.category, "field 'category'"), R.id.category, "field 'category'", TextView.class);
        viewHolder.spinner = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
        viewHolder.gallery = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.gallery, "field 'gallery'"), R.id.gallery, "field 'gallery'", TextView.class);
        viewHolder.video = BindingUtils.castView(BindingUtils.findRequiredView(view, R.id.video, "field 'video'"), R.id.video, "field 'video'", TextView.class);
        // line is used only for its visibility, so it stays a plain View and is not cast.
        viewHolder.line = BindingUtils.findRequiredView(view, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
    }
}
