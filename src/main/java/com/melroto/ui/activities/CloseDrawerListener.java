package com.melroto.ui.activities;

import u2.b_2;

/**
 * Forwards each handled click to closeDrawer on the activity given at construction.
 */
public final class CloseDrawerListener extends b_2 {
    public final MainActivity activity;

    public CloseDrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.closeDrawer();
    }
}
