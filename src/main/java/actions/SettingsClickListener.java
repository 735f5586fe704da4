/*
 * Handles taps on the settings screen's rows for FastAdapter. The tapped row's item id picks a
 * screen to start or a page to open in a browser. The returned Boolean tells FastAdapter whether
 * the click was consumed.
 */
package actions;

import android.content.Intent;
import android.view.View;

import com.melroto.ui.activities.NotificationSettingsActivity;
import com.melroto.ui.activities.SettingsActivity;
import com.melroto.ui.activities.ViewSettingsActivity;
import com.melroto.ui.cell.NewsItem;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

import kotlin.jvm.functions.Function4;

import util.AppUtils;

/**
 * Row clicks of the settings list; kind 2 routes the settings rows by their id (1 to 4).
 */
public final class SettingsClickListener implements Function4<View, IAdapter, IItem, Integer, Boolean> {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsClickListener(int kind, SettingsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Boolean invoke(View view, IAdapter adapter, IItem item, Integer position) {
        // Only kind 2 is handled; any other kind returns false, so the click is reported as not
        // consumed.
        switch (kind) {
            case 2:
                // The item must be a NewsItem, or the cast throws ClassCastException; its baseItem
                // id selects the row.
                switch (((NewsItem) item).baseItem.id) {
                    case 1:
                        activity.startActivity(new Intent(activity, ViewSettingsActivity.class));
                        break;
                    case 2:
                        activity.startActivity(new Intent(activity, NotificationSettingsActivity.class));
                        break;
                    case 3:
                        AppUtils.openUrl(activity, "https://www.newsportal.example/kullanim-sozlesmesi");
                        break;
                    case 4:
                        AppUtils.openUrl(activity, "https://www.newsportal.example/yardim");
                        break;
                }
                // An id outside 1 to 4 does nothing, yet the click is still reported as consumed.
                return true;
        }
        return false;
    }
}
