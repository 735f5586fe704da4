package com.melroto.ui.activities;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.melroto.R;

import u2.c_2;

public class RouterActivity_ViewBinding implements Unbinder {
  /**
   * Assigns the target's spinner from the view with id spinner under source.
   */
  public RouterActivity_ViewBinding(RouterActivity target, View source) {
    target.spinner = c_2.a(c_2.b(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
  }
}
