/*
 * Holds a FastAdapter view holder base whose cells override one-argument bind and unbind instead
 * of FastAdapter's own callbacks.
 */
package adapter;

import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;

import java.util.List;

/**
 * Holds the cells' holder base over FastAdapter's ViewHolder.
 */
public final class AdapterWrapper {

    /**
     * Private constructor: the class only carries the nested holder and is never instantiated.
     */
    private AdapterWrapper() {
    }

    /**
     * FastAdapter's bindView(item, payloads) and unbindView(item) reach the cell's bind(item) and
     * unbind(item).
     */
    public abstract static class ViewHolder extends FastAdapter.ViewHolder<Item> {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(Item item) {
        }

        public void unbind(Item item) {
        }

        @Override
        public void bindView(Item item, List<?> payloads) {
            // Payloads are ignored, so every bind, partial updates included, runs the full bind.
            bind(item);
        }

        @Override
        public void unbindView(Item item) {
            unbind(item);
        }
    }
}
