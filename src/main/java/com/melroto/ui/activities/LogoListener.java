/*
 * Click handler that calls logoTapped on the given NewsDetailActivity, with quick repeated clicks
 * dropped by the debouncing base class.
 */
package com.melroto.ui.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LogoListener extends DebouncingOnClickListener {
    public final NewsDetailActivity activity;

    public LogoListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        this.activity.logoTapped();
    }
}
