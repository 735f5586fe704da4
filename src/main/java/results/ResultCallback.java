/*
 * Routes a request's result, a list of strings, to PrayActivity.showPrayTimes when built with kind
 * 2. Other kinds drop the result, so the kind passed in must match the request it serves.
 */
package results;

import com.melroto.ui.activities.PrayActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Success of a screen's request; kind 2: the prayer times go to PrayActivity.showPrayTimes.
 */
public final class ResultCallback implements Consumer<List<String>> {
    public final int kind;
    public final PrayActivity activity;

    public ResultCallback(int kind, PrayActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void accept(List<String> times) {
        switch (kind) {
            case 2:
                PrayActivity.showPrayTimes(activity, times);
                break;
        }
    }
}
