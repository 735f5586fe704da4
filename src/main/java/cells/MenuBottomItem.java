package cells;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melroto.R;
import com.mikepenz.fastadapter.items.AbstractItem;

/**
 * The space that ends the drawer's list.
 */
public class MenuBottomItem extends AbstractItem<MenuBottomItem.ViewHolder> {
    @Override
    public int getType() {
        return R.id.menu_bottom_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_menu_bottom;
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
