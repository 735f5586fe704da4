/*
 * Player fullscreen button handler for kind 2: leaving fullscreen goes to the activity's
 * exitFullscreen, while entering moves the player view into the activity's fullscreen dialog and
 * shows it.
 */
package n4;

import android.content.pm.ActivityInfo;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.melroto.R;
import com.melroto.ui.activities.VideoDetailActivity;

/**
 * Fullscreen button of the video screen's player (kind 2): entering moves the player view out of
 * its container into the fullscreen dialog, landscape on phones; leaving brings it back.
 */
public final class FullscreenButtonListener implements StyledPlayerView.FullscreenButtonClickListener {
    public final int kind;
    public final Object target;

    public FullscreenButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFullscreenButtonClick(boolean isFullScreen) {
        switch (kind) {
            case 2:
                VideoDetailActivity activity = (VideoDetailActivity) target;
                if (!isFullScreen) {
                    // The break keeps the entering steps below from running.
                    activity.exitFullscreen();
                    break;
                }
                // When isTablet is false, on a phone, the screen is forced to landscape; tablets
                // keep their orientation.
                if (!activity.getResources().getBoolean(R.bool.isTablet))
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                ((ViewGroup) activity.playerView.getParent()).removeView(activity.playerView);
                // FIT scales the video to lie wholly inside the screen.
                activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                // The view was removed from its old parent just above; adding it while still
                // attached would throw IllegalStateException.
                activity.fullscreenDialog.addContentView(activity.playerView,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                activity.fullscreenDialog.show();
                break;
        }
    }
}
