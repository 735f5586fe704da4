/*
 * Consumer typed on Object that, for kind 5, casts the value to Throwable and passes it to
 * AnyListFragment.onLoadError; other kinds ignore it.
 */
package j4;

import com.melroto.ui.fragments.AnyListFragment;

import io.reactivex.functions.Consumer;

/**
 * The gallery detail failed to load (kind 5).
 */
public final class GalleryDetailErrorConsumer implements Consumer<Object> {
    public final int kind;
    public final AnyListFragment fragment;

    public GalleryDetailErrorConsumer(int kind, AnyListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 5:
                // A value that is not a Throwable throws ClassCastException.
                AnyListFragment.onLoadError(fragment, (Throwable) value);
                break;
        }
    }
}
