/*
 * Receives the loaded AppConfig and, for kind 1, stores it on the main activity's app object,
 * replacing earlier settings; other kinds discard it.
 */
package consumers;

import com.melroto.model.AppConfig;
import com.melroto.ui.activities.MainActivity;

import io.reactivex.functions.Consumer;

/**
 * Settings loaded from the server; kind 1: the main screen keeps them as the app's settings.
 */
public final class SettingsConsumer implements Consumer<AppConfig> {
    public final int kind;
    public final Object target;

    public SettingsConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(AppConfig config) {
        switch (kind) {
            // Kind 1 requires target to be a MainActivity.
            case 1:
                ((MainActivity) target).app.config = config;
                break;
        }
    }
}
