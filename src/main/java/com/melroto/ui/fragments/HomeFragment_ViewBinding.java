/*
 * Connects the home layout's views to HomeFragment's fields by id, each one required and
 * type-checked. It also attaches LastMinuteClickListener to the breaking-news banner, so taps
 * reach lastMinuteTapped.
 */
package com.melroto.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.melroto.R;

import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the banner view that carries the click listener; unbind here is empty, so neither the
   * fields nor the listener are released.
   */
  public final View lastMinuteView;

  public HomeFragment_ViewBinding(HomeFragment fragment, View view) {
    fragment.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'"), R.id.swipeRefresh, "field 'swipeRefreshLayout'",SwipeRefreshLayout.class);
    fragment.spinner = Utils.castView(Utils.findRequiredView(view, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'",ProgressBar.class);
    fragment.homeRV = Utils.castView(Utils.findRequiredView(view, R.id.homeRV, "field 'homeRV'"), R.id.homeRV, "field 'homeRV'",RecyclerView.class);

    // Looked up once and used both as the lastMinute field and as the click target.
    View lastMinuteRoot = Utils.findRequiredView(view, R.id.last_minute, "field 'lastMinute' and method 'lastMinuteTapped'");
    fragment.lastMinute = Utils.castView(lastMinuteRoot, R.id.last_minute, "field 'lastMinute'", LinearLayout.class);
    lastMinuteView = lastMinuteRoot;
    lastMinuteView.setOnClickListener(new LastMinuteClickListener(fragment));
    fragment.lastMinuteTitle = Utils.castView(Utils.findRequiredView(view, R.id.last_minute_title, "field 'lastMinuteTitle'"), R.id.last_minute_title, "field 'lastMinuteTitle'", TextView.class);
  }

  @Override
  public void unbind() {
  }

}
