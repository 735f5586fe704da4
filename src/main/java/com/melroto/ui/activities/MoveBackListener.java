/*
 * Click handler that calls moveBack on the given NewsDetailActivity to turn to the previous news
 * page; quick repeated clicks are dropped.
 */
package com.melroto.ui.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MoveBackListener extends DebouncingOnClickListener {
    public final NewsDetailActivity activity;

    public MoveBackListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        this.activity.moveBack();
    }
}
