package com.melroto.ui.activities;

import u2.b_2;

public final class CloseClickListener extends b_2 {
  public final PhotoGalleryActivity activity;

  public CloseClickListener(PhotoGalleryActivity activity) {
    this.activity = activity;
  }

  /**
   * Forwards to close() on the activity given at construction.
   */
  @Override
  public final void a() {
    activity.close();
  }
}
