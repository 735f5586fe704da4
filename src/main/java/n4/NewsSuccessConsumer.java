/*
 * Hands a loaded batch of stories to AnyListFragment.onNewsLoaded when built with kind 3. The
 * value is cast to a raw List unchecked, and with any other kind the batch is ignored.
 */
package n4;

import com.melroto.ui.fragments.AnyListFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * A list's stories arrived (kind 3: category list).
 */
public final class NewsSuccessConsumer implements Consumer<Object> {
    public final int kind;
    public final AnyListFragment fragment;

    public NewsSuccessConsumer(int kind, AnyListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 3:
                AnyListFragment.onNewsLoaded(fragment, (List) value);
                break;
        }
    }
}
