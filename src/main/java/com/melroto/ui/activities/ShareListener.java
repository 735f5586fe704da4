package com.melroto.ui.activities;

import u2.b_2;

/**
 * Forwards each handled click to shareTapped on the activity given at construction.
 */
public final class ShareListener extends b_2 {
    public final NewsDetailActivity activity;

    public ShareListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.shareTapped();
    }
}
