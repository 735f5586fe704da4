/*
 * Handles row taps of the prayer times list for FastAdapter and returns whether the tap was
 * consumed.
 */
package clicks;

import android.content.Intent;
import android.view.View;

import com.melroto.ui.activities.CitiesActivity;
import com.melroto.ui.activities.PrayActivity;
import com.melroto.ui.cell.PrayCityItem;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

import kotlin.jvm.functions.Function4;

/**
 * Row clicks of the prayer times list; kind 5: the city row opens the city choice.
 */
public final class ClickCallback implements Function4<View, IAdapter, IItem, Integer, Boolean> {
    public final int kind;
    public final PrayActivity activity;

    public ClickCallback(int kind, PrayActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Boolean invoke(View view, IAdapter adapter, IItem item, Integer position) {
        // Kinds other than 5 never consume a tap.
        switch (kind) {
            case 5:
                // Only the city row starts CitiesActivity and consumes the tap; other rows return
                // false.
                if (item instanceof PrayCityItem) {
                    activity.startActivity(new Intent(activity, CitiesActivity.class));
                    return true;
                }
                break;
        }
        return false;
    }
}
