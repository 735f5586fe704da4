package logging;

import timber.log.Timber;

/**
 * Debug logging through Timber.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String message, Object... args) {
        Timber.d(message, args);
    }
}
