/*
 * Click handler that calls shareTapped on the given NewsDetailActivity, dropping quick repeated
 * clicks through its debouncing base class.
 */
package com.melroto.ui.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShareListener extends DebouncingOnClickListener {
    public final NewsDetailActivity activity;

    public ShareListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        this.activity.shareTapped();
    }
}
