package com.melroto.ui.activities;

import u2.b_2;

/**
 * Forwards each handled click to logoTapped on the activity given at construction.
 */
public final class LogoListener extends b_2 {
    public final NewsDetailActivity activity;

    public LogoListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.logoTapped();
    }
}
