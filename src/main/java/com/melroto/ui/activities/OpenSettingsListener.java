package com.melroto.ui.activities;

import u2.b_2;

/**
 * Forwards each handled click to openSettings on the activity given at construction.
 */
public final class OpenSettingsListener extends b_2 {
    public final MainActivity activity;

    public OpenSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.openSettings();
    }
}
