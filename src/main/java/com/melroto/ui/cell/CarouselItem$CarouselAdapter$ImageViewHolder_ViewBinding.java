/*
 * Looks up the carousel page's image and title views by id in the given view and stores them in
 * ImageViewHolder's public fields. A missing id, or a view of another type, throws an exception
 * whose message quotes the field name.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melroto.R;

public class CarouselItem$CarouselAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  public CarouselItem$CarouselAdapter$ImageViewHolder_ViewBinding(CarouselItem.CarouselAdapter.ImageViewHolder target,
      View source) {
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field \'image\'"), R.id.image, "field \'image\'", ImageView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field \'title\'"), R.id.title, "field \'title\'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
