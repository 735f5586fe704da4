/*
 * Sends a failed request's error to PrayActivity's static showLoadError, together with the held
 * activity, when kind is 1.
 */
package callbacks;

import com.melroto.ui.activities.PrayActivity;

import io.reactivex.functions.Consumer;

/**
 * Failure of a screen's request; kind 1: PrayActivity.showLoadError.
 */
public final class ErrorCallback implements Consumer<Throwable> {
    public final PrayActivity activity;
    public final int kind;

    public ErrorCallback(PrayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        // Any kind other than 1 drops the error with no report.
        switch (kind) {
            case 1:
                PrayActivity.showLoadError(activity, error);
                break;
        }
    }
}
