/*
 * Binds CityItem.ViewHolder's title and check fields to the views with those ids in the city row.
 * A missing id, or a view of another type, throws with the field name in the message.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melroto.R;

public class CityItem$ViewHolder_ViewBinding implements Unbinder {
  public CityItem$ViewHolder_ViewBinding(CityItem.ViewHolder target, View source) {
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field \'title\'"), R.id.title, "field \'title\'", TextView.class);
    target.check = Utils.castView(Utils.findRequiredView(source, R.id.check, "field \'check\'"), R.id.check, "field \'check\'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
