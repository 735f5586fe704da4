/*
 * Switch click handler: copies the checked state into the row's category and sets the settings
 * screen's categoriesChanged flag.
 */
package listener;

import android.view.View;
import android.widget.CompoundButton;

import com.melroto.ui.cell.CategoryItem;

/**
 * The notification switch of a category row: keeps the category's value in step with the switch
 * and marks the list changed, so the screen saves it when it stops.
 */
public final class CategorySwitchClickListener implements View.OnClickListener {
    public final CategoryItem item;

    public CategorySwitchClickListener(CategoryItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // A CompoundButton has already toggled when its click listener runs, so isChecked gives
        // the new state.
        item.category.value = ((CompoundButton) view).isChecked();
        item.settingsActivity.categoriesChanged = true;
    }
}
