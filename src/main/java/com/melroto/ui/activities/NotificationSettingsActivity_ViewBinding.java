package com.melroto.ui.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melroto.R;

import u2.c_2;

public class NotificationSettingsActivity_ViewBinding implements Unbinder {

    /**
     * Assigns recyclerView straight onto the activity's field, which is why that field has package
     * access.
     */
    public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity target, View source) {

        target.recyclerView = c_2.a(
            c_2.b(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }
}
