package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melroto.R;

public class CategoryHeaderItem$ViewHolder_ViewBinding implements Unbinder {
  private CategoryHeaderItem.ViewHolder target;

  /**
   * Looks up title and image by id in cell_category_header; the order of the lookups has no
   * effect.
   */
  public CategoryHeaderItem$ViewHolder_ViewBinding(CategoryHeaderItem.ViewHolder target,
      View source) {
    this.target = target;
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field \'title\'"), R.id.title, "field \'title\'", TextView.class);
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field \'image\'"), R.id.image, "field \'image\'", ImageView.class);
  }

  @Override
  public void unbind() {
    CategoryHeaderItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image = null;
  }
}
