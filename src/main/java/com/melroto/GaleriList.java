/*
 * Fetches a photo or video gallery list from a web service and shows it through a GaleriAdapter
 * over mWrappedItems, in an animated grid on tablets or a list on phones. onCreateView runs
 * baseInit, which reads the galeriType argument, logs a screen view and wires views and tap
 * handlers, and then connectToWeb starts the first load. queueIsBusy is set before each request
 * and cleared in its callback, and while it is set, refreshes and item taps are ignored. Tapping a
 * photo gallery fetches its images and opens ImagePagerActivity; tapping a video opens a
 * full-screen player.
 */
package com.melroto;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.melroto.data.Galeri;
import com.melroto.data.ItemWrapper;
import com.melroto.data.RequestTypes;
import com.melroto.data.WebServiceClient;
import com.melroto.data.WebServiceClientListener;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;

import java.util.ArrayList;

public class GaleriList extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener {
	private GridView gridView;
	private GaleriAdapter adapter;
	private ListView listView;
	private View fragmentView;
	/**
	 * 1 selects photo galleries; any other value is handled as video.
	 */
	private int galeriType = 0;
	private ArrayList<ItemWrapper> mWrappedItems = new ArrayList<ItemWrapper>();
	private ProgressBar spinner;
	private boolean iAmTablet;
	private SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * True from the moment a request is sent until its dataReady callback runs, on success or on
	 * error.
	 */
	private boolean queueIsBusy;
	/**
	 * Delay in milliseconds before the swing-in animation of newly shown rows starts.
	 */
	private static final int INITIAL_DELAY_MILLIS = 300;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		fragmentView = inflater.inflate(R.layout.galeri_list, container, false);

		// Must run before connectToWeb, which uses the spinner, swipe layout and adapter created
		// here.
		baseInit();

		connectToWeb();

		return fragmentView;
	}

	private void baseInit() {

		// Falls back to 1 (photos) when the key is absent; getArguments itself must not return
		// null.
		galeriType = getArguments().getInt("galeriType", 1);

		iAmTablet = getResources().getBoolean(R.bool.isTablet);

		// GA
		Tracker t = ((Haber7) getActivity().getApplication())
				.getTracker(Haber7.TrackerName.APP_TRACKER);

		// The analytics screen name follows the same photo/video split as the request URL.
		if (galeriType == 1) {
			t.setScreenName("PhotoGalleries");
		} else {
			t.setScreenName("VideoGalleries");
		}

		t.send(new HitBuilders.AppViewBuilder().build());

		spinner = (ProgressBar) fragmentView.findViewById(R.id.spinner);

		swipeRefreshLayout = (SwipeRefreshLayout) fragmentView
				.findViewById(R.id.swipe_container);

		swipeRefreshLayout.setOnRefreshListener(this);

		swipeRefreshLayout.setColorSchemeResources(R.color.blue, R.color.purple,
				R.color.orange, R.color.red);
		// adapter
		adapter = new GaleriAdapter(getActivity(), mWrappedItems, 1,iAmTablet);

		// gridview
		if (iAmTablet) {
			// Tablets use the grid and phones the list; only the view chosen here is given an
			// adapter and a tap handler.
			gridView = (GridView) fragmentView.findViewById(R.id.gridView);

			// The animation adapter wraps the gallery adapter and is told which view it animates
			// before being attached to it.
			SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(
					adapter);

			swingBottomInAnimationAdapter.setAbsListView(gridView);

			assert swingBottomInAnimationAdapter.getViewAnimator() != null;
			swingBottomInAnimationAdapter.getViewAnimator()
					.setInitialDelayMillis(INITIAL_DELAY_MILLIS);

			gridView.setAdapter(swingBottomInAnimationAdapter);

			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Taps are dropped while any request is pending, so a quick double tap cannot
					// start two detail requests.
					if (!queueIsBusy) {
						ItemWrapper itemWrapper = mWrappedItems.get(position);
						// Ad rows are ignored on tap.
						if (!itemWrapper.type.equalsIgnoreCase("ads")) {
							Galeri item = ((Galeri) itemWrapper.item);
							// Photo galleries need a second request for their images; videos open
							// directly with the URL and title passed as extras.
							if (galeriType == 1)
								getPhotosByGalleryId(item.galeriId);
							else {
								Intent intent = new Intent(getActivity(),
										VideoPlayerFullScreen2.class);
								intent.putExtra("url", item.galeriVideoUrl);
								intent.putExtra("title", item.galeriTitle);
								startActivity(intent);
							}

						}
					}

				}

			});
			
			// In landscape the grid starts with 3 columns; in portrait it keeps the layout's
			// column count until a configuration change sets one.
			if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				gridView.setNumColumns(3);
			} 
		} else {
			// listview
			listView = (ListView) fragmentView.findViewById(R.id.listView);

			SwingBottomInAnimationAdapter swingBottomInAnimationAdapter = new SwingBottomInAnimationAdapter(
					adapter);

			swingBottomInAnimationAdapter.setAbsListView(listView);

			assert swingBottomInAnimationAdapter.getViewAnimator() != null;
			swingBottomInAnimationAdapter.getViewAnimator()
					.setInitialDelayMillis(INITIAL_DELAY_MILLIS);

			listView.setAdapter(swingBottomInAnimationAdapter);

			// Same tap handling as the grid branch.
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					if (!queueIsBusy) {
						ItemWrapper itemWrapper = mWrappedItems.get(position);
						if (!itemWrapper.type.equalsIgnoreCase("ads")) {
							Galeri item = ((Galeri) itemWrapper.item);
							if (galeriType == 1)
								getPhotosByGalleryId(item.galeriId);
							else {
								Intent intent = new Intent(getActivity(),
										VideoPlayerFullScreen2.class);
								intent.putExtra("url", item.galeriVideoUrl);
								intent.putExtra("title", item.galeriTitle);
								startActivity(intent);
							}

						}
					}

				}

			});
		
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// the grid only exists on tablets
		if (gridView == null) {
			return;
		}

		// Checks the orientation of the screen
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			// 2 columns in portrait and 3 otherwise, matching the landscape count set in baseInit.
			gridView.setNumColumns(2);
		}  else {
			gridView.setNumColumns(3);
		}
	}

	@Override
	public void onRefresh() {
		// A pull made while a request is pending starts nothing new.
		if (!queueIsBusy) {
			swipeRefreshLayout.setRefreshing(true);
			connectToWeb();
		}
	}

	private void connectToWeb() {
		// Set first so taps and pulls are blocked for the whole request.
		queueIsBusy = true;
		spinner.setVisibility(View.VISIBLE);
		// The list is emptied and redrawn before the request, so old entries vanish while the
		// spinner shows; on error nothing refills it and it stays empty.
		mWrappedItems.clear();
		adapter.notifyDataSetChanged();
		swipeRefreshLayout.setRefreshing(true);

		String urlString = "";
		RequestTypes reqType;

		if (galeriType == 1) {
			urlString = "http://www.newsportal.example/api/gallery";
			reqType = RequestTypes.GALLERY_LIST;
		} else {
			urlString = "http://www.newsportal.example/api/video";
			reqType = RequestTypes.VIDEO_LIST;
		}

		new WebServiceClient(getActivity(), reqType, urlString, 15000,
				1, null,
				new WebServiceClientListener() {

					@Override
					public void dataReady(ArrayList<?> data, String error,
							double statusCode) {
						// An empty error string means success; every returned element is cast to
						// Galeri and wrapped as a "data" entry, so this load never adds ad rows.
						if (error.length() <= 0) {
							mWrappedItems.clear();
							for (int i = 0; i < data.size(); i++) {
								ItemWrapper item = new ItemWrapper();
								item.item = (Galeri) data.get(i);
								item.type = "data";

								mWrappedItems.add(item);
							}
							adapter.notifyDataSetChanged();
						}
						// Runs on success and on error, so the indicators and the busy flag are
						// reset whenever dataReady is called.
						swipeRefreshLayout.setRefreshing(false);
						spinner.setVisibility(View.GONE);
						queueIsBusy = false;
					}
				});

	}

	private void getPhotosByGalleryId(String galleryId) {
		// Blocks taps and refreshes until the detail callback runs.
		queueIsBusy = true;

		// The gallery id is appended to the path exactly as given.
		String urlString = "http://www.newsportal.example/api/gallery/detail/"
				+ galleryId;
		new WebServiceClient(getActivity(), RequestTypes.GALLERY_DETAIL,
				urlString, 15000, 1, null,
				new WebServiceClientListener() {

					@Override
					public void dataReady(ArrayList<?> data, String error,
							double statusCode) {
						if (error.length() <= 0) {
							Intent ip = new Intent(getActivity(),
									ImagePagerActivity.class);
							// The whole returned list goes in as a serializable extra, so its
							// elements must be serializable for the intent to carry them.
							ip.putExtra("images", data);
							startActivity(ip);
							
						}
						// Cleared on error too; the user then stays on the list with no message.
						queueIsBusy = false;
						
					}
				});

	}
	
	@Override
	public void onResume() {
		// The visibility flag is set before the base onResume runs, and in onPause it is cleared
		// before the base onPause.
		this.setOnSight(true);
		super.onResume();
	}
	
	@Override
	public void onPause() {
		this.setOnSight(false);
		super.onPause();
	}

}
