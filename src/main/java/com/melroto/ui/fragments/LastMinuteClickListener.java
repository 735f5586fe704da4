package com.melroto.ui.fragments;

import u2.b_2;

public final class LastMinuteClickListener extends b_2 {
  public final HomeFragment fragment;

  public LastMinuteClickListener(HomeFragment fragment) {
    super();
    this.fragment = fragment;
  }

  /**
   * Forwards to the fragment's lastMinuteTapped.
   */
  @Override
  public final void a() {
    fragment.lastMinuteTapped();
  }
}
