/*
 * Shows prayer times for the city held in app.city: onCreate sets up the list and starts a load,
 * and each CityChangedEvent stores the new city and loads again. loadPrayTimes clears the list and
 * requests times off the main thread; the result arrives on the main thread in showPrayTimes,
 * which fills four rows, or in showLoadError. Pending requests are held in disposables so that a
 * new load or onDestroy can cancel them.
 */
package com.melroto.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melroto.model.City;
import com.melroto.ui.cell.PrayAllTimeItem;
import com.melroto.ui.cell.PrayCityItem;
import com.melroto.ui.cell.PrayCounterItem;
import com.melroto.ui.cell.PrayInfoItem;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import callbacks.ErrorCallback;

import clicks.ClickCallback;

import decoration.SpaceItemDecoration;

import events.CityChangedEvent;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import results.ResultCallback;

import storage.PreferenceStore;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;
import org.joda.time.format.DateTimeFormat;

public class PrayActivity extends BaseListActivity {
    public static final int INITIAL_INDEX = 0;
    public ItemAdapter adapter;
    /**
     * Holds at most one live request, since loadPrayTimes clears it before adding.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navTitle.setText("Namaz Vakitleri");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        int spacing = (int) getResources().getDimension(com.melroto.R.dimen.default_vertical_space);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(spacing, false);
        recyclerView.addItemDecoration(itemDecoration);
        // Pull-to-refresh is off; in this class reloads come only from onCreate and city changes.
        swipeRefreshLayout.setEnabled(false);

        // Paired with the unregister(this) call in onDestroy. Move both together.
        EventBus.getDefault().register(this);

        adapter = new ItemAdapter<>();
        FastAdapter fastAdapter = FastAdapter.with(adapter);

        fastAdapter.setOnClickListener(new ClickCallback(5, this));
        recyclerView.setAdapter(fastAdapter);

        loadPrayTimes();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        disposables = null;

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CityChangedEvent event) {
        City city = event.city;
        // The new city is set on the app and saved under the "city" key before the reload, because
        // loadPrayTimes reads app.city.
        app.city = city;
        new PreferenceStore(app, City.class, "city").save(app.city);

        loadPrayTimes();
    }

    public final void loadPrayTimes() {
        spinner.setVisibility(View.VISIBLE);
        // Rows from the previous city go at once, so the spinner shows over an empty list until
        // the result arrives.
        adapter.clear();
        // A request for the earlier city is dropped, so its times are not added too.
        disposables.clear();

        Single<List<String>> request = app.api.getPrayTimes(app.city.plate, "json")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

        // success goes to showPrayTimes, failure to showLoadError
        Disposable disposable = request.subscribe(new ResultCallback(2, this), new ErrorCallback(this, 1));

        disposables.add(disposable);
    }

    /**
     * Expects times as "HH:mm" strings in day order; an empty list makes times.get(-1) throw. With
     * times 05:30, 13:00, 16:30 and now 14:00, the loop keeps index 1 (13:00) and stops at 16:30;
     * at 04:00 it stops at once and the last entry stays current.
     */
    public static void showPrayTimes(PrayActivity activity, List<String> times) {
        activity.spinner.setVisibility(View.GONE);
        PrayCityItem prayCityItem = new PrayCityItem();
        prayCityItem.cityName = activity.app.city.name;
        activity.adapter.add(prayCityItem);

        // Before the day's first time, the night's last period (Yatsı) is still the current one.
        String currentPrayerTime = times.get(times.size() - 1);
        int currentPrayerIndex = times.size() - 1;

        // Now is cut to hours and minutes and parsed with the same pattern as the times, so both
        // fall on the same base date and compare by time of day alone.
        String nowTimeString = new DateTime().toString("HH:mm");
        BaseDateTime nowTime = DateTimeFormat.forPattern("HH:mm").parseDateTime(nowTimeString);

        // keep the last time that is not later than now
        for (int i = 0; i < times.size(); i++) {
            BaseDateTime dateTime = DateTimeFormat.forPattern("HH:mm").parseDateTime(times.get(i));
            // Strict comparison: a time equal to now already counts as current.
            if (dateTime.getMillis() > nowTime.getMillis()) {
                break;
            }
            currentPrayerTime = times.get(i);
            currentPrayerIndex = i;
        }
        PrayInfoItem prayInfoItem = new PrayInfoItem();
        prayInfoItem.prayerIndex = currentPrayerIndex;
        prayInfoItem.timeText = currentPrayerTime;
        activity.adapter.add(prayInfoItem);

        PrayCounterItem prayCounterItem = new PrayCounterItem();
        // The counter row and the full-schedule row get the same list instance.
        prayCounterItem.times = times;
        activity.adapter.add(prayCounterItem);

        PrayAllTimeItem prayAllTimeItem = new PrayAllTimeItem();
        prayAllTimeItem.hours = times;
        activity.adapter.add(prayAllTimeItem);
    }

    /**
     * The error is only logged at debug level; the list stays empty because loadPrayTimes already
     * cleared it.
     */
    public static void showLoadError(PrayActivity activity, Throwable error) {
        Timber.d(error.getLocalizedMessage());
        activity.spinner.setVisibility(View.GONE);
    }
}
