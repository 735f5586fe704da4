package items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.AdapterItem;
import adapter.ListItem;

/**
 * Cell base over FastAdapter's AbstractItem: createViewHolder is its getViewHolder.
 */
public abstract class AbstractItem extends com.mikepenz.fastadapter.items.AbstractItem<RecyclerView.ViewHolder>
        implements AdapterItem, ListItem {

    public abstract RecyclerView.ViewHolder createViewHolder(View view);

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return createViewHolder(view);
    }
}
