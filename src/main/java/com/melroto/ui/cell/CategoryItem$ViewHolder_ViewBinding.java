package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melroto.R;

public class CategoryItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Looks up title, image and the notification switch by id in cell_category; the mode field maps
   * to R.id.mode.
   */
  public CategoryItem$ViewHolder_ViewBinding(CategoryItem.ViewHolder target, View source) {
    target.title = u2.c_2.a(u2.c_2.b(source, R.id.title, "field \'title\'"), R.id.title, "field \'title\'", TextView.class);
    target.image = u2.c_2.a(u2.c_2.b(source, R.id.image, "field \'image\'"), R.id.image, "field \'image\'", ImageView.class);
    target.mode = u2.c_2.a(u2.c_2.b(source, R.id.mode, "field \'mode\'"), R.id.mode, "field \'mode\'", SwitchMaterial.class);
  }
}
