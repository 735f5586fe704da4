/*
 * Activity screen where the user writes a comment on an item and posts it to a web service. On
 * creation it reads the item id, item type and parent comment id from the launching intent, and
 * fills in the name saved in shared preferences. The save menu action checks that both fields are
 * non-empty after trimming, stores the name back to preferences, and sends the request to a URL
 * chosen by the type. The first returned item carries a status and a message. The message is
 * toasted, and status 200 closes the screen.
 */
package com.melroto;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.melroto.data.Comment;
import com.melroto.data.RequestTypes;
import com.melroto.data.WebServiceClient;
import com.melroto.data.WebServiceClientListener;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public class AddComment extends BaseActivity {
	/**
	 * Parent comment id from the intent; only values above zero add a parent parameter, so zero
	 * sends no parent.
	 */
	private int commentId = 0;
	private EditText commentName;
	private EditText commentBody;
	private String newsId;
	private int itemType;
	private SharedPreferences preferences;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_comment);
		baseInit();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	// OPERATION METHODS
	private void baseInit() {
		// GOOGLE ANALYTICS
		((Haber7) getApplication()).getTracker(Haber7.TrackerName.APP_TRACKER);
		// FORCE AS PORTRAIT
		boolean iAmTablet = getResources().getBoolean(R.bool.isTablet);
		if (!iAmTablet) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// ACTION BAR CONFIG
		ActionBar actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle("Yorum Ekle");

		commentName = (EditText) findViewById(R.id.comment_name);
		commentBody = (EditText) findViewById(R.id.comment_body);

		// Preferences are kept here because connectToWeb writes the entered name back into the
		// same file.
		preferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
		commentName.setText(preferences.getString("username", ""));
		// When a saved name was filled in, focus moves straight to the comment body.
		if (commentName.getText().toString().length() > 0) {
			commentBody.requestFocus();
		}
		Intent intent = getIntent();
		newsId = intent.getStringExtra("newsId");
		// Type defaults to 1 when absent, which selects the news endpoint in connectToWeb.
		itemType = intent.getIntExtra("type", 1);
		// Integer.valueOf throws NumberFormatException when the extra is missing or not numeric,
		// so every caller must pass commentId as a numeric string.
		commentId = Integer.valueOf(intent.getStringExtra("commentId"));
	}

	protected void checkBoxes() {
		String name = commentName.getText().toString().trim();
		String comment = commentBody.getText().toString().trim();
		// Trimmed values are checked, so whitespace-only input counts as empty: "  " trims to
		// length 0 and only the toast is shown.
		if (name.length() == 0 || comment.length() == 0) {
			Toast toast = Toast.makeText(this, "Adınızı ve yorumunuzu giriniz.", Toast.LENGTH_SHORT);
			toast.show();
		} else {
			connectToWeb();
		}
	}

	private void connectToWeb() {
		final String uName = commentName.getText().toString().trim();
		final String yorum = commentBody.getText().toString().trim();
		// update shared preferences
		Editor editor = preferences.edit();
		editor.putString("username", uName);
		editor.commit();

		RequestParams params = new RequestParams();
		params.put("name", uName);
		params.put("comment", yorum);
		if (commentId > 0) {
			params.put("parent", commentId);
		}
		String urlString;
		// Type 1 posts to the news path; every other value, e.g. 2, posts to the column path, each
		// with newsId appended.
		if (itemType == 1) {
			urlString = "http://api.newsportal.example/content/comment/news/" + newsId;
		} else {
			urlString = "http://api.newsportal.example/content/comment/column/" + newsId;
		}

		new WebServiceClient(AddComment.this, RequestTypes.ADDCOMMENT, urlString, 15000, 2, params, new WebServiceClientListener() {
			@Override
			public void dataReady(ArrayList<?> data, String errorString, double statusCode) {
				// A non-empty error string takes priority over data; an empty list with no error
				// shows nothing.
				if (errorString.length() > 0) {
					Toast toast = Toast.makeText(AddComment.this, "Bir hata oluştu, lütfen daha sonra tekrar deneyiniz.", Toast.LENGTH_SHORT);
					toast.show();
				} else if (data.size() != 0) {
					Comment item = (Comment) data.get(0);
					// The first Comment's commentId field holds the server status and commentTitle
					// holds the message; a non-numeric status throws here.
					int status = Integer.valueOf(item.commentId);
					String msg = item.commentTitle;
					Toast toast = Toast.makeText(AddComment.this, msg, Toast.LENGTH_SHORT);
					toast.show();
					// Only status 200 closes the screen; other statuses show the message and leave
					// the form filled for another try.
					if (status == 200) {
						onBackPressed();
					}
				}
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.addcomment_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;

		case R.id.save:
			checkBoxes();
			break;

		default:
			break;
		}
		// Returning true for every item, unknown ones included, marks the event as handled.
		return true;
	}

	// GOOGLE ANALYTICS EVENT TRACKER ON START
	@Override
	protected void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	@Override
	protected void onResume() {
		setOnSight(true);
		super.onResume();
	};

	@Override
	protected void onPause() {
		setOnSight(false);
		super.onPause();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The custom transition is set after finishing so it replaces the default close animation.
		overridePendingTransition(R.anim.open_main, R.anim.close_next);
	}
}
