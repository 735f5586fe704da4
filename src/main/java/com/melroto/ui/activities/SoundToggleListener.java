/*
 * Toggles the player's volume between fully muted and full, and updates the button's icon to
 * match.
 */
package com.melroto.ui.activities;

import android.view.View;

import com.melroto.R;

/**
 * The player's sound button: mutes or unmutes the video and shows the matching icon.
 */
public final class SoundToggleListener implements View.OnClickListener {
    public final VideoDetailActivity activity;

    public SoundToggleListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only a volume of exactly 0 counts as muted; any other volume, such as 0.5, is muted on
        // tap.
        if (activity.player.getVolume() == 0f) {
            activity.player.setVolume(1f);
            activity.soundButton.setImageResource(R.drawable.sound_on);
        } else {
            activity.player.setVolume(0f);
            activity.soundButton.setImageResource(R.drawable.sound_off);
        }
    }
}
