/*
 * Forwards clicks on the breaking-news banner to HomeFragment.lastMinuteTapped, with ButterKnife's
 * debouncing dropping rapid repeat taps.
 */
package com.melroto.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LastMinuteClickListener extends DebouncingOnClickListener {
  public final HomeFragment fragment;

  public LastMinuteClickListener(HomeFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.lastMinuteTapped();
  }
}
