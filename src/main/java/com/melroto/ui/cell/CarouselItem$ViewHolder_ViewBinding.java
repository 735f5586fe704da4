/*
 * Looks up the pager and page-number label by id in the cell view and stores them in
 * CarouselItem.ViewHolder's fields, which bind uses afterwards. A missing id or a mismatched view
 * type throws, with the quoted field name in the message.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melroto.R;

public class CarouselItem$ViewHolder_ViewBinding implements Unbinder {
  public CarouselItem$ViewHolder_ViewBinding(CarouselItem.ViewHolder target, View source) {
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field \'viewPager\'"), R.id.viewPager, "field \'viewPager\'", ViewPager2.class);
    target.pageNumber = Utils.castView(Utils.findRequiredView(source, R.id.page_number, "field \'pageNumber\'"), R.id.page_number, "field \'pageNumber\'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
