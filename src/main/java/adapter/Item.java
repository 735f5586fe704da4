package adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;

/**
 * A list cell as FastAdapter sees it (its IItem). AdapterItem and ListItem are the same cell under
 * the names other holders bind; every cell base implements all three.
 */
public interface Item extends IItem<RecyclerView.ViewHolder> {
}
