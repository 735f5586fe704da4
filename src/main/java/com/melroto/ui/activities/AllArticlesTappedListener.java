/*
 * Connects a view click to ArticleDetailActivity. ArticleDetailActivity_ViewBinding attaches it to
 * all_text, and the inherited debouncing lets a rapid burst of taps reach the activity once.
 */
package com.melroto.ui.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards doClick() to the activity's allArticlesTapped().
 */
public final class AllArticlesTappedListener extends DebouncingOnClickListener {
    public final ArticleDetailActivity activity;

    public AllArticlesTappedListener(final ArticleDetailActivity target) {
        activity = target;
    }

    @Override
    public void doClick(View v) {
        activity.allArticlesTapped();
    }
}
