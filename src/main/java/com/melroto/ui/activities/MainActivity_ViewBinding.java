/*
 * Wires the close button and the settings button in the given view tree to MainActivity, giving
 * each one a debounced listener that calls closeDrawer or openSettings.
 */
package com.melroto.ui.activities;

import android.view.View;

import butterknife.Unbinder;

import com.melroto.R;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {

    public final View closeDrawerView;
    public final View settingsView;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        View view;
        // If the close or settings view is absent, findRequiredView throws, and this description
        // string names the method in the error.
        view = Utils.findRequiredView(source, R.id.close, "method 'closeDrawer'");
        closeDrawerView = view;
        view.setOnClickListener(new CloseDrawerListener(target));
        view = Utils.findRequiredView(source, R.id.settings, "method 'openSettings'");
        settingsView = view;
        view.setOnClickListener(new OpenSettingsListener(target));
    }

    @Override
    public void unbind() {
    }
}
