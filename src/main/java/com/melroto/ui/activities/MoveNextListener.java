package com.melroto.ui.activities;

import u2.b_2;

/**
 * Forwards each handled click to moveNext on the activity given at construction.
 */
public final class MoveNextListener extends b_2 {
    public final NewsDetailActivity activity;

    public MoveNextListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.moveNext();
    }
}
