/*
 * Routes an Rx error for a list screen to AnyListFragment.onLoadError. The kind passed in picks
 * the action, and only kind 3 acts, so any other kind drops the error silently.
 */
package n4;

import com.melroto.ui.fragments.AnyListFragment;

import io.reactivex.functions.Consumer;

/**
 * A list's load failed (kind 3: category list).
 */
public final class NewsErrorConsumer implements Consumer<Object> {
    public final int kind;
    public final AnyListFragment fragment;

    public NewsErrorConsumer(int kind, AnyListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 3:
                AnyListFragment.onLoadError(fragment, (Throwable) value);
                break;
        }
    }
}
