/*
 * A row with no bound data that shows the loading layout, typed by its own id resource.
 */
package cells;

import com.melroto.R;

/**
 * The "loading more" row shown at the end of a list while its next page is requested.
 */
public class LoadingItem extends PlainItem {
    @Override
    public int getType() {
        return R.id.loading_item_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_loading;
    }
}
