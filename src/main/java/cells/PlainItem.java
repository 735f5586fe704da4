/*
 * Base for rows that only inflate a layout: subclasses give the layout and type, and this class
 * supplies a holder that keeps no views.
 */
package cells;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

/**
 * A row that only shows its layout: nothing is bound to it.
 */
public abstract class PlainItem extends AbstractItem<PlainItem.ViewHolder> {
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
