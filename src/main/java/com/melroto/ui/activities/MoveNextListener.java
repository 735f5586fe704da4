/*
 * Click handler that calls moveNext on the given NewsDetailActivity to turn to the next news page;
 * quick repeated clicks are dropped.
 */
package com.melroto.ui.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MoveNextListener extends DebouncingOnClickListener {
    public final NewsDetailActivity activity;

    public MoveNextListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        this.activity.moveNext();
    }
}
