/*
 * Logs a failed settings request's localized message through Timber at error level when kind is 3.
 */
package callbacks;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * A failed settings load; kind 3 (the main screen): logged, the settings held so far stay.
 */
public final class SettingsErrorConsumer implements Consumer<Throwable> {
    public final int kind;
    public final Object target;

    public SettingsErrorConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Throwable throwable) {
        // Other kinds ignore the error.
        switch (kind) {
            case 3:
                // Nothing else happens here: there is no retry and no change to any state.
                Timber.e(throwable.getLocalizedMessage());
                break;
        }
    }
}
