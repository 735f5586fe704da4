package adapter;

import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;

import java.util.List;

/**
 * Holds the holder base whose cells override bind(ListItem) and unbind(ListItem).
 */
public final class ItemAdapter {

    private ItemAdapter() {
    }

    public abstract static class ItemViewHolder extends FastAdapter.ViewHolder<ListItem> {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(ListItem item);

        public abstract void unbind(ListItem item);

        @Override
        public void bindView(ListItem item, List<?> payloads) {
            bind(item);
        }

        @Override
        public void unbindView(ListItem item) {
            unbind(item);
        }
    }
}
