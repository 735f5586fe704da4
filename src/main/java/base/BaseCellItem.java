package base;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

import adapter.Item;

/**
 * Cell base that is FastAdapter's AbstractItem as it stands: the cells override getLayoutRes,
 * getType and getViewHolder.
 */
public abstract class BaseCellItem extends AbstractItem<RecyclerView.ViewHolder> implements Item {
}
