/*
 * Lets the user pick the app theme and the video autoplay mode. The two radio buttons switch
 * AppCompat night mode and store a darkMode flag. The video row opens a single-choice dialog whose
 * chosen index is saved as autoplay_mode, which VideoDetailActivity reads. onCreate checks the
 * radio button that matches the current night mode and labels the video row with the stored mode.
 */
package com.melroto.ui.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melroto.R;

import utils.PrefUtils;

public class ViewSettingsActivity extends BaseActivity {
    /**
     * Index order matters: 0, 1 and 2 are the values stored as autoplay_mode, and
     * VideoDetailActivity treats 0 as always play, 1 as Wi-Fi only, and other values as no
     * autoplay.
     */
    public final String[] autoplayOptions = {"Her zaman", "Sadece Wi-fi üzerinden", "Hiçbir zaman"};
    /**
     * Replaced in onCreate by the stored value; it must stay within 0 to 2 because it indexes
     * autoplayOptions.
     */
    public int autoplayMode = 1;
    @BindView(R.id.dark)
    RadioButton rbDark;
    @BindView(R.id.light)
    RadioButton rbLight;
    @BindView(R.id.video_setting)
    TextView videoSetting;

    /**
     * Shows the three options with the current mode preselected; tapping outside the dialog
     * cancels without saving.
     */
    private void autoplaySetting() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DefaultAlertDialogTheme);
        builder.setTitle("Videolar otomatik oynatılsın");
        builder.setSingleChoiceItems(autoplayOptions, autoplayMode, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // A tap stores the chosen index in memory and in preferences, updates the row
                // label, and closes the dialog in one step.
                autoplayMode = which;
                // apply writes the preference asynchronously, but later reads in this process see
                // the new value at once.
                getSharedPreferences("Haber7", MODE_PRIVATE).edit().putInt("autoplay_mode", which).apply();
                videoSetting.setText(autoplayOptions[autoplayMode]);
                dialog.dismiss();
            }
        });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @OnClick
    public void darkTapped() {
        rbLight.setChecked(false);
        rbDark.setChecked(true);
        // The stored darkMode flag is kept in step with the night mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        PrefUtils.putBoolean(this, "darkMode", true);
    }

    @OnClick
    public void lightTapped() {
        rbLight.setChecked(true);
        rbDark.setChecked(false);
        // Mirrors darkTapped: switches to light mode and stores darkMode as false.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        PrefUtils.putBoolean(this, "darkMode", false);
    }

    /**
     * Binds the views, restores the autoplay mode, checks the theme button that matches the
     * current configuration, sets up the toolbar, and labels the video row.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_settings);
        ButterKnife.bind(this);
        // Defaults to 0 when nothing is stored, so the label starts at the first option.
        this.autoplayMode = getSharedPreferences("Haber7", MODE_PRIVATE).getInt("autoplay_mode", 0);
        // An undefined night mode leaves both buttons unchecked.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
            rbLight.setChecked(true);
            rbDark.setChecked(false);
        } else if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            rbLight.setChecked(false);
            rbDark.setChecked(true);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Throws if the stored mode is outside 0 to 2; only the dialog writes this key here, and
        // it always writes an index from the three options.
        videoSetting.setText(autoplayOptions[this.autoplayMode]);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button behaves like the back button; the superclass result is returned
        // in every case.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick
    public void videoTapped() {
        autoplaySetting();
    }
}
