/*
 * RxJava error consumer: kind 5 passes the failure to NewspapersFragment.onLoadError for its
 * target, and other kinds drop the error without reporting it.
 */
package i4;

import com.melroto.ui.fragments.NewspapersFragment;

import io.reactivex.functions.Consumer;

/**
 * A failed load; kind 5: the newspapers.
 */
public final class LoadErrorConsumer implements Consumer<Throwable> {
    public final int kind;
    public final Object target;

    public LoadErrorConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Throwable throwable) {
        switch (kind) {
            case 5:
                // The target must be a NewspapersFragment.
                NewspapersFragment.onLoadError((NewspapersFragment) target, throwable);
                break;
        }
    }
}
