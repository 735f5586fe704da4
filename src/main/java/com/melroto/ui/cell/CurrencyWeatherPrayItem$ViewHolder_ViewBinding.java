package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.BindingUtils;

import butterknife.Unbinder;

import com.melroto.R;

public class CurrencyWeatherPrayItem$ViewHolder_ViewBinding implements Unbinder {
  public CurrencyWeatherPrayItem$ViewHolder_ViewBinding(CurrencyWeatherPrayItem.ViewHolder target,
      View source) {
    target.weatherIcon = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.weather_icon, "field 'weatherIcon'"), R.id.weather_icon, "field 'weatherIcon'", ImageView.class);
    target.temperature = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.temperature, "field 'temperature'"), R.id.temperature, "field 'temperature'", TextView.class);
    target.city = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.city, "field 'city'"), R.id.city, "field 'city'", TextView.class);
    target.time = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'", TextView.class);
    target.hour = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.hour, "field 'hour'"), R.id.hour, "field 'hour'", TextView.class);
    target.currIcon = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.curr_icon, "field 'currIcon'"), R.id.curr_icon, "field 'currIcon'", ImageView.class);
    target.currValue = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.curr_value, "field 'currValue'"), R.id.curr_value, "field 'currValue'", TextView.class);
    target.llCity = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ll_city, "field 'llCity'"), R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.llPray = BindingUtils.castView(BindingUtils.findRequiredView(source, R.id.ll_pray, "field 'llPray'"), R.id.ll_pray, "field 'llPray'", RelativeLayout.class);
  }

  /**
   * Nothing is cleared here; the holder's fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
