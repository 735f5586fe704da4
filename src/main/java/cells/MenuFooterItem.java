/*
 * A data-less drawer row that shows the footer layout under its own view type id.
 */
package cells;

import com.melroto.R;

/**
 * The line under the drawer's categories.
 */
public class MenuFooterItem extends PlainItem {
    @Override
    public int getType() {
        return R.id.menu_footer_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_menu_footer;
    }
}
