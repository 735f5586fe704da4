/*
 * Wires ViewSettingsActivity's views from activity_view_settings. Each required view is found by
 * id, cast into its field and given a debounced click that calls the matching activity method.
 */
package com.melroto.ui.activities;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melroto.R;

public class ViewSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Binds the dark and light buttons and the autoplay text of activity_view_settings, each with
     * its click.
     */
    public ViewSettingsActivity_ViewBinding(final ViewSettingsActivity target, View source) {
        // Throws IllegalStateException, naming the field and method in its message, if the layout
        // lacks the id.
        View view = Utils.findRequiredView(source, R.id.dark, "field 'rbDark' and method 'darkTapped'");
        // castView throws if the found view is not a RadioButton.
        target.rbDark = Utils.castView(view, R.id.dark, "field 'rbDark'", RadioButton.class);
        // DebouncingOnClickListener drops clicks on any debounced view until the main thread runs
        // its next message, so a double tap calls darkTapped once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.darkTapped();
            }
        });
        view = Utils.findRequiredView(source, R.id.light, "field 'rbLight' and method 'lightTapped'");
        target.rbLight = Utils.castView(view, R.id.light, "field 'rbLight'", RadioButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.lightTapped();
            }
        });
        view = Utils.findRequiredView(source, R.id.video_setting, "field 'videoSetting' and method 'videoTapped'");
        target.videoSetting = Utils.castView(view, R.id.video_setting, "field 'videoSetting'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.videoTapped();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
