/*
 * Delivers the loaded stories to AnyListFragment.onNewsLoaded only when built with kind 4, so they
 * land on the list like any other batch. With any other kind they are dropped, and the value is
 * cast to List unchecked.
 */
package n4;

import com.melroto.ui.fragments.AnyListFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * The notification stories arrived (kind 4).
 */
public final class NotificationConsumer implements Consumer<Object> {
    public final int kind;
    public final AnyListFragment fragment;

    public NotificationConsumer(int kind, AnyListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 4:
                AnyListFragment.onNewsLoaded(fragment, (List) value);
                break;
        }
    }
}
