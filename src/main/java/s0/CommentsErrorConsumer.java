/*
 * For kind 6, logs the failure's localized message through Timber and does nothing else, so the
 * page keeps whatever rows it already has. Other kinds ignore the error entirely.
 */
package s0;

import com.melroto.ui.fragments.NewsFragment;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * A news page's comments failed to load (kind 6): the page goes on without its comments section.
 */
public final class CommentsErrorConsumer implements Consumer<Object> {
    public final int kind;
    public final NewsFragment fragment;

    public CommentsErrorConsumer(int kind, NewsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 6:
                Timber.e(((Throwable) value).getLocalizedMessage());
                break;
        }
    }
}
