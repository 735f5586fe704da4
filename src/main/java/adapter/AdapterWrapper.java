package adapter;

import android.view.View;

import com.mikepenz.fastadapter.FastAdapter;

import java.util.List;

/**
 * Holder bases over FastAdapter's ViewHolder. FastAdapter calls bindView(item, payloads) and
 * unbindView(item); each base hands them on to the methods its cells override.
 */
public final class AdapterWrapper {

    private AdapterWrapper() {
    }

    /**
     * Cells override either bind/unbind or bindViewHolder/unbindViewHolder; both pairs are called.
     */
    public abstract static class BaseViewHolder extends FastAdapter.ViewHolder<Item> {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(AdapterItem item) {
        }

        public void unbind(AdapterItem item) {
        }

        public void bindViewHolder(Item item) {
        }

        public void unbindViewHolder(Item item) {
        }

        @Override
        public void bindView(Item item, List<?> payloads) {
            bind((AdapterItem) item);
            bindViewHolder(item);
        }

        @Override
        public void unbindView(Item item) {
            unbind((AdapterItem) item);
            unbindViewHolder(item);
        }
    }

    public abstract static class ViewHolder extends FastAdapter.ViewHolder<AdapterItem> {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(AdapterItem item);

        public abstract void unbind(AdapterItem item);

        @Override
        public void bindView(AdapterItem item, List<?> payloads) {
            bind(item);
        }

        @Override
        public void unbindView(AdapterItem item) {
            unbind(item);
        }
    }

    /**
     * The cells override bindView(item) and unbindView(item), the latter FastAdapter's own.
     */
    public abstract static class ItemViewHolder extends FastAdapter.ViewHolder<ListItem> {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindView(ListItem item);

        @Override
        public void bindView(ListItem item, List<?> payloads) {
            bindView(item);
        }
    }
}
