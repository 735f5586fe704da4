/*
 * Binds CategoryHeaderItem.ViewHolder's title and image fields to the views with those ids in the
 * header cell. A missing id, or a view that is not of the expected type, throws with the field
 * name in the message.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melroto.R;

public class CategoryHeaderItem$ViewHolder_ViewBinding implements Unbinder {
  public CategoryHeaderItem$ViewHolder_ViewBinding(CategoryHeaderItem.ViewHolder target,
      View source) {
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field \'title\'"), R.id.title, "field \'title\'", TextView.class);
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field \'image\'"), R.id.image, "field \'image\'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
