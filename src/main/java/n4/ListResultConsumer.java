/*
 * Object-typed RxJava consumer shared by two screens: the kind decides both how target is cast and
 * what value means, an error or a result.
 */
package n4;

import com.melroto.model.Newspaper;
import com.melroto.ui.fragments.AnyListFragment;
import com.melroto.ui.fragments.NewspapersFragment;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Answers of a list screen's load; the target is the screen that kind names.
 * 4: the search results of an AnyListFragment failed to load.
 * 5: the newspapers of a NewspapersFragment loaded.
 */
public final class ListResultConsumer implements Consumer<Object> {
    public final int kind;
    public final Object target;

    public ListResultConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 4:
                // Kind 4 carries a Throwable, not results, so here this consumer acts as an error
                // handler.
                AnyListFragment.onLoadError((AnyListFragment) target, (Throwable) value);
                break;
            case 5:
                // The cast is unchecked, so the list's element types are not verified here.
                NewspapersFragment.onNewspapersLoaded((NewspapersFragment) target, (List<Newspaper>) value);
                break;
        }
    }
}
