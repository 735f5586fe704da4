package adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;

/**
 * A list cell as FastAdapter sees it (its IItem); the holders bind it.
 */
public interface Item extends IItem<RecyclerView.ViewHolder> {
}
