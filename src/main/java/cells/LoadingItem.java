package cells;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melroto.R;
import com.mikepenz.fastadapter.items.AbstractItem;

/**
 * The "loading more" row shown at the end of a list while its next page is requested.
 */
public class LoadingItem extends AbstractItem<LoadingItem.ViewHolder> {
    @Override
    public int getType() {
        return R.id.loading_item_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_loading;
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
