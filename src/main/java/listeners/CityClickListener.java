/*
 * City row handler: sets the app's city, saves it through PreferenceStore under "city", posts
 * CityChangedEvent and finishes the choice screen.
 */
package listeners;

import android.view.View;

import com.melroto.model.City;
import com.melroto.ui.activities.CitiesActivity;
import com.melroto.ui.cell.CityItem;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

import events.CityChangedEvent;

import kotlin.jvm.functions.Function4;

import org.greenrobot.eventbus.EventBus;

import storage.PreferenceStore;

/**
 * A city row of the city choice: makes it the app's city, saves it, tells the open screens and
 * closes the choice.
 */
public final class CityClickListener implements Function4<View, IAdapter, IItem, Integer, Boolean> {
    public final CitiesActivity activity;

    public CityClickListener(CitiesActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean invoke(View view, IAdapter adapter, IItem item, Integer position) {
        // Every row must be a CityItem; any other item throws ClassCastException.
        City city = ((CityItem) item).city;
        activity.app.city = city;
        new PreferenceStore(activity, City.class, "city").save(city);
        // The city is saved before this post, so the stored value already matches the event's
        // city.
        EventBus.getDefault().post(new CityChangedEvent(city));
        activity.finish();
        return true;
    }
}
