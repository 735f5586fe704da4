/*
 * Hands a news page's load error to NewsFragment.onNewsError when built with kind 4. With any
 * other kind the error is dropped, and a value that is not a Throwable fails the cast.
 */
package v4;

import com.melroto.ui.fragments.NewsFragment;

import io.reactivex.functions.Consumer;

/**
 * A news page's story failed to load (kind 4).
 */
public final class NewsErrorConsumer implements Consumer<Object> {
    public final int kind;
    public final NewsFragment fragment;

    public NewsErrorConsumer(int kind, NewsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 4:
                NewsFragment.onNewsError(fragment, (Throwable) value);
                break;
        }
    }
}
