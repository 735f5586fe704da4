/*
 * Click handler that calls openSettings on the given MainActivity; the debouncing base class drops
 * quick repeated clicks.
 */
package com.melroto.ui.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OpenSettingsListener extends DebouncingOnClickListener {
    public final MainActivity activity;

    public OpenSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.openSettings();
    }
}
