/*
 * Assigns the title, image and bant views of a HomeCategoryHeaderItem holder from its cell.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.melroto.R;

public class HomeCategoryHeaderItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * A missing id, or a view of another class, makes findRequiredView or castView throw naming the
   * field, so a mismatched layout fails when the holder is created.
   */
  public HomeCategoryHeaderItem$ViewHolder_ViewBinding(HomeCategoryHeaderItem.ViewHolder target,
      View source) {
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    target.bant = Utils.castView(Utils.findRequiredView(source, R.id.bant, "field 'bant'"), R.id.bant, "field 'bant'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
