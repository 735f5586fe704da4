package items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseCellItem;

/**
 * Cell base over FastAdapter's AbstractItem: createViewHolder is its getViewHolder.
 */
public abstract class AbstractItem extends BaseCellItem {

    public abstract RecyclerView.ViewHolder createViewHolder(View view);

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return createViewHolder(view);
    }
}
