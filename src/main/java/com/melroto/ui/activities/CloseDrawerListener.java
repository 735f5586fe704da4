/*
 * Click handler that calls closeDrawer on the given MainActivity; the debouncing base class drops
 * clicks that follow too quickly after one already handled.
 */
package com.melroto.ui.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseDrawerListener extends DebouncingOnClickListener {
    public final MainActivity activity;

    public CloseDrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.closeDrawer();
    }
}
