/*
 * Forwards a debounced click on the gallery's close view to PhotoGalleryActivity.close(), so rapid
 * repeated taps are filtered by the base class.
 */
package com.melroto.ui.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
  public final PhotoGalleryActivity activity;

  public CloseClickListener(PhotoGalleryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
    activity.close();
  }
}
