/*
 * RxJava consumer with no kind: every list it receives goes to AnyListFragment.onNewsLoaded for
 * the fragment given at construction.
 */
package n4;

import com.melroto.ui.fragments.AnyListFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * The latest stories arrived, unwrapped from their Stories envelope.
 */
public final class LatestNewsConsumer implements Consumer<List> {
    public final AnyListFragment fragment;

    public LatestNewsConsumer(AnyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(List news) {
        AnyListFragment.onNewsLoaded(fragment, news);
    }
}
