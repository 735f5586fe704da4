/*
 * RxJava consumer that, for kind 3, passes the raw list to AnyListFragment.onGalleryListLoaded;
 * other kinds drop the value.
 */
package n4;

import com.melroto.ui.fragments.AnyListFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * The gallery list arrived (kind 3).
 */
public final class GalleryListConsumer implements Consumer<Object> {
    public final int kind;
    public final AnyListFragment fragment;

    public GalleryListConsumer(int kind, AnyListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 3:
                // The raw List cast checks no element types.
                AnyListFragment.onGalleryListLoaded(fragment, (List) value);
                break;
        }
    }
}
