/*
 * Shows the video_player_full_screen layout without a title bar and reports start and stop to
 * Google Analytics. It stores in the app-name preferences under "onSight" whether the screen is in
 * the foreground.
 */
package com.melroto;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import com.google.android.gms.analytics.GoogleAnalytics;

public class VideoPlayerFullScreen extends Activity
{
	private ProgressBar spinner;

	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order matters.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.video_player_full_screen);
		
        ((Haber7)getApplication()).getTracker(Haber7.TrackerName.APP_TRACKER);
	}
    @Override
    protected void onStart()
    {
      super.onStart();
      GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop()
    {
      super.onStop();
      GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }
    @Override
    protected void onResume() 
    {
    	// Set true here and false in onPause, bracketing the span in which the screen is in the
    	// foreground.
    	setOnSight(true);
    	super.onResume();
    }
    @Override 
    protected void onPause() 
    {
    	setOnSight(false);
    	super.onPause();
    }
	private void setOnSight(boolean yes)
	{
		SharedPreferences myprefs = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
		Editor ed = myprefs.edit();
		ed.putBoolean("onSight", yes);
		// commit writes synchronously, so the flag is stored before the lifecycle call continues.
		ed.commit();
	}
}
