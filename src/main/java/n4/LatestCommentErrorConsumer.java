/*
 * RxJava error consumer: kind 3 only logs the failure through Timber at debug level, nothing is
 * shown, and other kinds drop the error.
 */
package n4;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

/**
 * Request errors (kind 3: the video screen's latest comment could not be loaded; it stays hidden).
 */
public final class LatestCommentErrorConsumer implements Consumer<Throwable> {
    public final int kind;
    public final Object target;

    public LatestCommentErrorConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Throwable throwable) {
        switch (kind) {
            case 3:
                // The throwable fills %s through its toString.
                Timber.d("comments: %s", throwable);
                break;
        }
    }
}
