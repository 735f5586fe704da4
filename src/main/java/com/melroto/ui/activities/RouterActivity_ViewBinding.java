package com.melroto.ui.activities;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.melroto.R;

import butterknife.internal.Utils;

public class RouterActivity_ViewBinding implements Unbinder {
  private RouterActivity target;

  /**
   * Assigns the target's spinner from the view with id spinner under source.
   */
  public RouterActivity_ViewBinding(RouterActivity target, View source) {
    this.target = target;
    target.spinner = Utils.castView(Utils.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RouterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
  }
}
