/*
 * Sets ArticlesSectionHeaderItem.ViewHolder's title by finding that id under the row root and
 * casting it to TextView; the error names the field if the view is absent.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melroto.R;

import butterknife.internal.Utils;

public class ArticlesSectionHeaderItem$ViewHolder_ViewBinding implements Unbinder {
    public ArticlesSectionHeaderItem$ViewHolder_ViewBinding(ArticlesSectionHeaderItem.ViewHolder target, View source) {
        super();
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field \'title\'"), R.id.title, "field \'title\'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
