/*
 * RxJava consumer that, for kind 4, hands the loaded list to AnyListFragment.onCategoryNewsLoaded;
 * other kinds ignore it.
 */
package i4;

import com.melroto.ui.fragments.AnyListFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * The my-page categories with their stories arrived (kind 4).
 */
public final class CategoryNewsConsumer implements Consumer<Object> {
    public final int kind;
    public final AnyListFragment fragment;

    public CategoryNewsConsumer(int kind, AnyListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 4:
                // The raw List cast leaves the element types unchecked here.
                AnyListFragment.onCategoryNewsLoaded(fragment, (List) value);
                break;
        }
    }
}
