/*
 * Routes a push notification tap by reading the "type" and "itemId" extras. When the "iamOn" flag
 * in the app-name preferences is true, it opens a news detail, a gallery pager or the video player
 * and then finishes itself. When the flag is false or missing, it relaunches MainActivity in a new
 * task and passes the same extras along, leaving the routing to it. Unknown types just close the
 * screen.
 */
package com.melroto;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.melroto.data.News;
import com.melroto.data.RequestTypes;
import com.melroto.data.WebServiceClient;
import com.melroto.data.WebServiceClientListener;

import java.util.ArrayList;

public class NotificationActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		String type          = intent.getStringExtra("type");
		String itemId      = intent.getStringExtra("itemId");

		SharedPreferences myPrefs = this.getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
		if (myPrefs.getBoolean("iamOn", false)) {
			if(type.equalsIgnoreCase("news")){
				Intent i = new Intent(NotificationActivity.this, NewsDetail2.class);
				// Index 0 selects the only entry of the one-item list built by getNewsData.
				i.putExtra("indexNo", 0);
				i.putExtra("items", getNewsData(itemId));
				i.putExtra("categoryId", "");
				i.putExtra("categoryName", "");
				i.putExtra("fromManset", false);
				i.putExtra("fromPush", true);
				startActivity(i);
				finish();
			} else if(type.equalsIgnoreCase("gallery")){
				getPhotosByGalleryId(itemId);
			} else if(type.equalsIgnoreCase("video")){
				Intent i = new Intent(NotificationActivity.this, VideoPlayerFullScreen2.class);
				// For videos the item id is used directly as the stream URL.
				i.putExtra("url", itemId);
				startActivity(i);
				finish();
			} else {
				finish();
			}
		} else {
			finish();
			Intent i = new Intent(NotificationActivity.this, MainActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.putExtra("fromPush", true);
			i.putExtra("type", type);
			i.putExtra("itemId", itemId);
			startActivity(i);
		}
	}

	/**
	 * Only newsId is set; every other News field keeps its default, so the detail screen receives
	 * just the id.
	 */
	private ArrayList<News> getNewsData(String itemId) {
		ArrayList<News> arrayList = new ArrayList<News>();
		News news = new News();
		news.newsId = itemId;
		arrayList.add(news);
		return arrayList;
	}

	/**
	 * The id is URI-encoded into the path and fetched with GET (method 1) and a 15-second timeout.
	 * This screen finishes once the result is in, failed or not.
	 */
	private void getPhotosByGalleryId(String galleryId) {
		String urlString ="https://www.haber7.com/api/gallery/detail/"+Uri.encode(galleryId);
		new WebServiceClient(NotificationActivity.this, RequestTypes.GALLERY_DETAIL, urlString,15000, 1,null,new WebServiceClientListener() {
			@Override
			public void dataReady(ArrayList<?> result, String errorMessage, double statusCode) {
				if(errorMessage.length() > 0){
					finish();
				} else {
					Intent ip = new Intent(NotificationActivity.this, ImagePagerActivity.class);
					// ArrayList is Serializable, so the result list travels as a Serializable
					// extra.
					ip.putExtra("images", result);
					ip.putExtra("fromPush", true);
					startActivity(ip);
					finish();
				}
			}
		});
	}
}
