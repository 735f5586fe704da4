/*
 * Wires PhotoGalleryActivity's views from an inflated source view: three fields are looked up by
 * id and cast, and the close view gets a CloseClickListener. unbind() undoes this once, clearing
 * the fields and the click listener; the target reference doubles as the already-unbound flag.
 */
package com.melroto.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melroto.R;
import com.melroto.ui.custom.HackyViewPager;

import butterknife.internal.Utils;

public class PhotoGalleryActivity_ViewBinding implements Unbinder {
  public final View closeView;
  private PhotoGalleryActivity target;

  public PhotoGalleryActivity_ViewBinding(PhotoGalleryActivity target, View source) {
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", HackyViewPager.class);
    target.rlActionBar = Utils.castView(Utils.findRequiredView(source, R.id.action_bar, "field 'rlActionBar'"), R.id.action_bar, "field 'rlActionBar'", RelativeLayout.class);
    target.pageNumber = Utils.castView(Utils.findRequiredView(source, R.id.page_number, "field 'pageNumber'"), R.id.page_number, "field 'pageNumber'", TextView.class);
    // Kept in a field so unbind can detach the listener later.
    closeView = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView.setOnClickListener(new CloseClickListener(target));
    this.target = target;
  }

  @Override
  public void unbind() {
    // A second unbind call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.viewPager = null;
    target.rlActionBar = null;
    target.pageNumber = null;
    target = null;
    closeView.setOnClickListener(null);
  }
}
