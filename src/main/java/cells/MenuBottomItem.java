/*
 * A data-less drawer row that shows the bottom layout under its own view type id.
 */
package cells;

import com.melroto.R;

/**
 * The space that ends the drawer's list.
 */
public class MenuBottomItem extends PlainItem {
    @Override
    public int getType() {
        return R.id.menu_bottom_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_menu_bottom;
    }
}
