/*
 * Forwards the error of a category request to AnyListFragment.onLoadError, together with the
 * fragment held since construction, so that fragment reports it.
 */
package b6;

import com.melroto.ui.fragments.AnyListFragment;

import io.reactivex.functions.Consumer;

/**
 * The my-page categories failed to load.
 */
public final class CategoryNewsErrorConsumer implements Consumer<Throwable> {
    public final AnyListFragment fragment;

    public CategoryNewsErrorConsumer(AnyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) {
        AnyListFragment.onLoadError(fragment, throwable);
    }
}
