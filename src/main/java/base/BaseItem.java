package base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Cell base over FastAdapter's AbstractItem: getLayoutId is its layoutRes and createViewHolder its
 * getViewHolder.
 */
public abstract class BaseItem extends BaseCellItem {

    public abstract int getLayoutId();

    public abstract RecyclerView.ViewHolder createViewHolder(View view);

    @Override
    public int getLayoutRes() {
        return getLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return createViewHolder(view);
    }
}
