/*
 * RxJava consumer that, for kind 5, casts the value to News and hands it to
 * NewsFragment.onNewsLoaded; other kinds ignore it.
 */
package l1;

import com.melroto.model.News;
import com.melroto.ui.fragments.NewsFragment;

import io.reactivex.functions.Consumer;

/**
 * A news page's story arrived (kind 5).
 */
public final class NewsLoadConsumer implements Consumer<Object> {
    public final int kind;
    public final NewsFragment fragment;

    public NewsLoadConsumer(int kind, NewsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 5:
                // The story goes to the fragment that was fixed at construction.
                NewsFragment.onNewsLoaded(fragment, (News) value);
                break;
        }
    }
}
