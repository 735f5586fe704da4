package cells;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melroto.R;
import com.mikepenz.fastadapter.items.AbstractItem;

/**
 * The line under the drawer's categories.
 */
public class MenuFooterItem extends AbstractItem<MenuFooterItem.ViewHolder> {
    @Override
    public int getType() {
        return R.id.menu_footer_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_menu_footer;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
