package com.melroto.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melroto.App;
import com.melroto.model.City;
import com.melroto.ui.cell.PrayAllTimeItem;
import com.melroto.ui.cell.PrayCityItem;
import com.melroto.ui.cell.PrayCounterItem;
import com.melroto.ui.cell.PrayInfoItem;

import callbacks.ErrorCallback;

import clicks.ClickCallback;

import decoration.SpaceItemDecoration;

import events.CityChangedEvent;

import ig.j_2;

import logging.Logger;

import results.ResultCallback;

import storage.PreferenceStore;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;
import org.joda.time.format.DateTimeFormat;

public class PrayActivity extends BaseListActivity {
    public static final int INITIAL_INDEX = 0;
    public zc.a_2 adapter;
    public de.a_2 disposables = new de.a_2();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navTitle.setText("Namaz Vakitleri");

        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        int spacing = (int) getResources().getDimension(com.melroto.R.dimen.default_vertical_space);
        SpaceItemDecoration dividerItemDecoration = new SpaceItemDecoration(spacing, false);
        recyclerView.g(dividerItemDecoration);
        swipeRefreshLayout.setEnabled(false);

        // Paired with the k(this) call in onDestroy. Move both together.
        ig.b_2.b().i(this);

        adapter = new zc.a_2<>();
        yc.b_2 adapterWrapper = yc.b_2.w(adapter);

        adapterWrapper.k = new ClickCallback(5, this);
        recyclerView.setAdapter(adapterWrapper);

        loadPrayTimes();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // disposables is nulled after this, so loadPrayTimes must not run after onDestroy.
        disposables.e();
        disposables = null;

        ig.b_2.b().k(this);
    }

    /**
     * Runs on the main thread. The city is stored on the app and in preferences before reloading,
     * because loadPrayTimes reads app.city.plate.
     */
    @j_2(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CityChangedEvent event) {
        City city = event.city;
        App app = application;
        app.city = city;
        new PreferenceStore(app, City.class, "city").save(app.city);

        loadPrayTimes();
    }

    public final void loadPrayTimes() {
        spinner.setVisibility(View.VISIBLE);
        adapter.f();

        App app = application;
        be.d_2 request = app.api.getPrayTimes(app.city.plate, "json")
                .a(ce.a_2.a())
                .d(qe.a_2.a);

        // success goes to showPrayTimes, failure to showLoadError
        je.c_2 observer = new je.c_2<>(new ResultCallback(2, this), new ErrorCallback(this, 1));
        request.b(observer);

        // Tracked so onDestroy can release a request that is still running.
        disposables.b(observer);
    }

    /**
     * Expects a non-empty list of "HH:mm" strings in ascending order. An empty list throws at
     * get(0). Unsorted input stops the loop early.
     */
    public static void showPrayTimes(PrayActivity activity, List<String> times) {
        activity.spinner.setVisibility(View.GONE);
        PrayCityItem prayCityItem = new PrayCityItem();
        prayCityItem.cityName = activity.application.city.name;
        activity.adapter.e(prayCityItem);

        String nextTime = times.get(0);
        int nextIndex = 0;

        // Now is formatted and then re-parsed with the same pattern, so both sides compare only
        // hours and minutes on the same base date.
        String nowTimeString = new DateTime().toString("HH:mm");
        BaseDateTime nowTime = DateTimeFormat.a("HH:mm").b(nowTimeString);

        // keep the last time that is not later than now
        for (int i = 0; i < times.size(); i++) {
            BaseDateTime dateTime = DateTimeFormat.a("HH:mm").b(times.get(i));
            if (dateTime.getMillis() > nowTime.getMillis()) {
                break;
            }
            nextTime = times.get(i);
            nextIndex = i;
        }
        PrayInfoItem prayInfoItem = new PrayInfoItem();
        prayInfoItem.prayerIndex = nextIndex;
        prayInfoItem.timeText = nextTime;
        activity.adapter.e(prayInfoItem);

        PrayCounterItem prayCounterItem = new PrayCounterItem();
        prayCounterItem.times = times;
        activity.adapter.e(prayCounterItem);

        PrayAllTimeItem prayAllTimeItem = new PrayAllTimeItem();
        prayAllTimeItem.hours = times;
        activity.adapter.e(prayAllTimeItem);
    }

    /**
     * Only logs and hides the spinner. The list is not refilled.
     */
    public static void showLoadError(PrayActivity activity, Throwable error) {
        Logger.log(error.getLocalizedMessage());
        activity.spinner.setVisibility(View.GONE);
    }
}
