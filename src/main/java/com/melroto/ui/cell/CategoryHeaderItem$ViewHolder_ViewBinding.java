package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melroto.R;

public class CategoryHeaderItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Looks up title and image by id in cell_category_header; the order of the lookups has no
   * effect.
   */
  public CategoryHeaderItem$ViewHolder_ViewBinding(CategoryHeaderItem.ViewHolder target,
      View source) {
    target.title = u2.c_2.a(u2.c_2.b(source, R.id.title, "field \'title\'"), R.id.title, "field \'title\'", TextView.class);
    target.image = u2.c_2.a(u2.c_2.b(source, R.id.image, "field \'image\'"), R.id.image, "field \'image\'", ImageView.class);
  }
}
