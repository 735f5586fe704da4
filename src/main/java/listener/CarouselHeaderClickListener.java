/*
 * Header click handler that asks the item's home fragment to open the item's category.
 */
package listener;

import android.view.View;

import com.melroto.ui.cell.Carousel2Item;

/**
 * The header of a home strip: opens its category (the latest news, the gallery tab).
 */
public final class CarouselHeaderClickListener implements View.OnClickListener {
    public final Carousel2Item item;

    public CarouselHeaderClickListener(Carousel2Item item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The category is read at click time, not when the listener was made.
        item.homeFragment.openCategory(item.category);
    }
}
