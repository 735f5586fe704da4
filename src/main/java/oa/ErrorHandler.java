/*
 * Forwards a list's load error to AnyListFragment.onLoadError when built with kind 2. Any other
 * kind ignores it, and a value that is not a Throwable fails the cast.
 */
package oa;

import com.melroto.ui.fragments.AnyListFragment;

import io.reactivex.functions.Consumer;

/**
 * The gallery list failed to load (kind 2).
 */
public final class ErrorHandler implements Consumer<Object> {
    public final int kind;
    public final AnyListFragment fragment;

    public ErrorHandler(int kind, AnyListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 2:
                AnyListFragment.onLoadError(fragment, (Throwable) value);
                break;
        }
    }
}
