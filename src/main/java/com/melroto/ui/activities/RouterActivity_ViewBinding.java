/*
 * Binds RouterActivity's spinner field to the required spinner view; unbind does nothing, so the
 * field keeps its reference and repeated calls never throw.
 */
package com.melroto.ui.activities;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.melroto.R;

import butterknife.internal.Utils;

public class RouterActivity_ViewBinding implements Unbinder {
  public RouterActivity_ViewBinding(RouterActivity target, View source) {
    target.spinner = Utils.castView(Utils.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
