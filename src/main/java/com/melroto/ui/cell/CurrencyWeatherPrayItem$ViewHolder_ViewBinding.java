/*
 * Wires each field of a CurrencyWeatherPrayItem holder to its view in the inflated cell, so the
 * holder's bind can use the views straight away.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.melroto.R;

public class CurrencyWeatherPrayItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup uses ButterKnife's findRequiredView, which throws IllegalStateException naming the
   * field when the id is absent, and castView, which throws when the view found is not of the
   * declared class. A layout missing any of these nine ids therefore fails when the holder is
   * created, not later at bind.
   */
  public CurrencyWeatherPrayItem$ViewHolder_ViewBinding(CurrencyWeatherPrayItem.ViewHolder target,
      View source) {
    target.weatherIcon = Utils.castView(Utils.findRequiredView(source, R.id.weather_icon, "field 'weatherIcon'"), R.id.weather_icon, "field 'weatherIcon'", ImageView.class);
    target.temperature = Utils.castView(Utils.findRequiredView(source, R.id.temperature, "field 'temperature'"), R.id.temperature, "field 'temperature'", TextView.class);
    target.city = Utils.castView(Utils.findRequiredView(source, R.id.city, "field 'city'"), R.id.city, "field 'city'", TextView.class);
    target.time = Utils.castView(Utils.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'", TextView.class);
    target.hour = Utils.castView(Utils.findRequiredView(source, R.id.hour, "field 'hour'"), R.id.hour, "field 'hour'", TextView.class);
    target.currIcon = Utils.castView(Utils.findRequiredView(source, R.id.curr_icon, "field 'currIcon'"), R.id.curr_icon, "field 'currIcon'", ImageView.class);
    target.currValue = Utils.castView(Utils.findRequiredView(source, R.id.curr_value, "field 'currValue'"), R.id.curr_value, "field 'currValue'", TextView.class);
    target.llCity = Utils.castView(Utils.findRequiredView(source, R.id.ll_city, "field 'llCity'"), R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.llPray = Utils.castView(Utils.findRequiredView(source, R.id.ll_pray, "field 'llPray'"), R.id.ll_pray, "field 'llPray'", RelativeLayout.class);
  }

  /**
   * Leaves the holder's fields in place; nothing is released here.
   */
  @Override
  public void unbind() {
  }
}
