/*
 * Sets the image, name and title fields of an ArticleItem.ViewHolder from the row root by resource
 * id. image is cast to ImageView and the other two to TextView. Utils.findRequiredView fails with
 * the quoted field text when an id is absent, so the row's layout must contain all three.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melroto.R;

import butterknife.internal.Utils;

public class ArticleItem$ViewHolder_ViewBinding implements Unbinder {
    public ArticleItem$ViewHolder_ViewBinding(ArticleItem.ViewHolder target, View source) {
        super();
        target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field \'image\'"), R.id.image, "field \'image\'", ImageView.class);
        target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field \'name\'"), R.id.name, "field \'name\'", TextView.class);
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field \'title\'"), R.id.title, "field \'title\'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
