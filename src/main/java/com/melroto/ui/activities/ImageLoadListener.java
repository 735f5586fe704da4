package com.melroto.ui.activities;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import q3.f_2;

/**
 * Hides the page's spinner from both callbacks, so it disappears whichever one runs.
 */
public final class ImageLoadListener implements f_2<Drawable> {

    public final ProgressBar progressBar;

    public ImageLoadListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void a(Object resource) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void b() {
        progressBar.setVisibility(View.GONE);
    }
}
