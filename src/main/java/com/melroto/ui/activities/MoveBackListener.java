package com.melroto.ui.activities;

import u2.b_2;

/**
 * Forwards each handled click to moveBack on the activity given at construction.
 */
public final class MoveBackListener extends b_2 {
    public final NewsDetailActivity activity;

    public MoveBackListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.moveBack();
    }
}
