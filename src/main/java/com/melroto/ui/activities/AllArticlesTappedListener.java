package com.melroto.ui.activities;

import u2.b_2;

/**
 * Forwards a() to the activity's allArticlesTapped().
 */
public final class AllArticlesTappedListener extends b_2 {
    public final ArticleDetailActivity activity;

    public AllArticlesTappedListener(final ArticleDetailActivity target) {
        activity = target;
    }

    @Override
    public void a() {
        activity.allArticlesTapped();
    }
}
