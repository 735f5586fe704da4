/*
 * Binds CategoryItem.ViewHolder's title, image and mode fields to the views with matching ids in
 * the category cell, casting mode to SwitchMaterial. A missing id or a mismatched type throws with
 * the quoted field name in the message.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melroto.R;

public class CategoryItem$ViewHolder_ViewBinding implements Unbinder {
  public CategoryItem$ViewHolder_ViewBinding(CategoryItem.ViewHolder target, View source) {
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field \'title\'"), R.id.title, "field \'title\'", TextView.class);
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field \'image\'"), R.id.image, "field \'image\'", ImageView.class);
    target.mode = Utils.castView(Utils.findRequiredView(source, R.id.mode, "field \'mode\'"), R.id.mode, "field \'mode\'", SwitchMaterial.class);
  }

  @Override
  public void unbind() {
  }
}
