/*
 * Fills the image and title fields of a NewsBoxItem holder from the cell's views.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.melroto.R;

public class NewsBoxItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The lookups throw, naming the field, when an id is absent or its view has another class.
   */
  public NewsBoxItem$ViewHolder_ViewBinding(NewsBoxItem.ViewHolder target, View source) {
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
