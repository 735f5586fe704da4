package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melroto.R;

public class CarouselItem$CarouselAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Looks up image and title by id in cell_carousel_item; both views must exist in that layout.
   */
  public CarouselItem$CarouselAdapter$ImageViewHolder_ViewBinding(CarouselItem.CarouselAdapter.ImageViewHolder target,
      View source) {
    target.image = u2.c_2.a(u2.c_2.b(source, R.id.image, "field \'image\'"), R.id.image, "field \'image\'", ImageView.class);
    target.title = u2.c_2.a(u2.c_2.b(source, R.id.title, "field \'title\'"), R.id.title, "field \'title\'", TextView.class);
  }
}
