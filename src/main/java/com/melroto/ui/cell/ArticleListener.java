/*
 * Opens the article detail screen for a tapped columnist card, passing the article under the
 * "article" extra and starting it from the item's home fragment.
 */
package com.melroto.ui.cell;

import android.content.Intent;

import com.melroto.model.Article;
import com.melroto.ui.activities.ArticleDetailActivity;

/**
 * A columnist's card on the home strip: opens the article.
 */
public final class ArticleListener {
    public final CarouselArticlesItem item;

    public ArticleListener(CarouselArticlesItem item) {
        this.item = item;
    }

    public void onArticleClicked(Article article) {
        // requireContext throws while the fragment is detached, so a tap must arrive while the
        // home fragment is attached.
        Intent intent = new Intent(item.homeFragment.requireContext(), ArticleDetailActivity.class);
        intent.putExtra("article", article);
        item.homeFragment.startActivity(intent);
    }
}
