/*
 * Plays the stream named by the "url" extra full screen in a VideoView, with the "title" extra
 * shown over it. A spinner stays up until the player is prepared, and then playback starts; when
 * playback completes, the activity finishes. Like the other player, it reports start and stop to
 * Google Analytics and sets the "onSight" preference true in onResume and false in onPause.
 */
package com.melroto;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.analytics.GoogleAnalytics;

public class VideoPlayerFullScreen2 extends Activity
{
	private VideoView videoView;
	private ProgressBar spinner;
	private TextView videoTitle;
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player_full_screen2);
        
        // Both views must be bound before the title text is set and before the controller
        // callbacks can toggle the title.
        spinner = (ProgressBar)findViewById(R.id.spinner); 
		videoTitle = (TextView)findViewById(R.id.title);
        
        Intent intent = getIntent();
        videoTitle.setText(intent.getStringExtra("title"));
        String mediaAddress = intent.getStringExtra("url");

        videoView = (VideoView) findViewById(R.id.video_player);
        Uri uri = Uri.parse(mediaAddress);
        videoView.setVideoURI(uri);
        // The title is shown and hidden together with the playback controls
        MediaController mediaController = new MediaController(this)
        {
        	@Override
        	public void show() 
        	{
        		super.show();
	    		videoTitle.setVisibility(View.VISIBLE);
        	}
        	@Override
        	public void hide() 
        	{
        		super.hide();
	    		videoTitle.setVisibility(View.GONE);
        	}
        };
        // Anchoring to the VideoView positions the controls over the video.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() 
	 	{
	 		@Override
	 		public void onPrepared(MediaPlayer mp) 
	 		{
	 			// Preparation has finished here, so the spinner is removed and playback can begin.
	 			spinner.setVisibility(View.GONE);
	 			
	 			videoView.start();
	 		}
	 	});
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
        {
		    @Override
		    public void onCompletion(MediaPlayer mp) 
		    {
		    	// Closing on completion returns the user to the screen beneath the player in the
		    	// back stack.
		    	finish();
		    }
		});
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
    	setOnSight(true);
    	super.onResume();
    }
    @Override 
    protected void onPause() 
    {
    	// Cleared before super.onPause, so the stored flag turns false as the player leaves the
    	// foreground.
    	setOnSight(false);
    	super.onPause();
    }
	private void setOnSight(boolean yes)
	{
		SharedPreferences myprefs = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
		Editor ed = myprefs.edit();
		ed.putBoolean("onSight", yes);
		ed.commit();
	}

}
