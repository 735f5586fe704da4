/*
 * Header click handler: builds an ArticleListActivity intent from the clicked view's context and
 * starts it through the item's home fragment, without extras.
 */
package listener;

import android.content.Intent;
import android.view.View;

import com.melroto.ui.activities.ArticleListActivity;
import com.melroto.ui.cell.CarouselArticlesItem;

/**
 * The header of the columnists' strip: opens the list of all columnists.
 */
public final class ArticlesHeaderClickListener implements View.OnClickListener {
    public final CarouselArticlesItem item;

    public ArticlesHeaderClickListener(CarouselArticlesItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        item.homeFragment.startActivity(new Intent(view.getContext(), ArticleListActivity.class));
    }
}
