package com.melroto.ui.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melroto.R;

import butterknife.internal.Utils;

public class ArticlesSectionHeaderItem$ViewHolder_ViewBinding implements Unbinder {
    private ArticlesSectionHeaderItem.ViewHolder target;

    public ArticlesSectionHeaderItem$ViewHolder_ViewBinding(ArticlesSectionHeaderItem.ViewHolder target, View source) {
        super();
        this.target = target;
        // The label names the holder field. R.id.title must match its @BindView id.
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field \'title\'"), R.id.title, "field \'title\'", TextView.class);
    }

    @Override
    public void unbind() {
        ArticlesSectionHeaderItem.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
