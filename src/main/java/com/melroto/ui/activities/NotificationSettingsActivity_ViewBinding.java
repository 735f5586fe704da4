/*
 * Attaches NotificationSettingsActivity's recyclerView field to the RecyclerView found in the
 * given view tree, and fails if that view is missing or is of another type.
 */
package com.melroto.ui.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melroto.R;

import butterknife.internal.Utils;

public class NotificationSettingsActivity_ViewBinding implements Unbinder {

    public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity target, View source) {

        target.recyclerView = Utils.castView(
            Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
