/*
 * RxJava consumer that, for kind 3, casts the value to Gallery and passes it to
 * AnyListFragment.onGalleryDetailLoaded; other kinds ignore it.
 */
package n4;

import com.melroto.model.Gallery;
import com.melroto.ui.fragments.AnyListFragment;

import io.reactivex.functions.Consumer;

/**
 * The gallery detail arrived (kind 3): the gallery with its images.
 */
public final class GalleryDetailConsumer implements Consumer<Object> {
    public final int kind;
    public final AnyListFragment fragment;

    public GalleryDetailConsumer(int kind, AnyListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 3:
                // A value of another type throws ClassCastException here.
                AnyListFragment.onGalleryDetailLoaded(fragment, (Gallery) value);
                break;
        }
    }
}
