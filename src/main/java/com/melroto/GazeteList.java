/*
 * Downloads a newspaper list and shows each paper as a page in a swipeable pager with a circle
 * indicator and the current date above it. onCreateView runs baseInit, which logs analytics,
 * prepares the shared image loader, fills in the date and attaches GazeteAdapter to the pager, and
 * then connectToWeb fills tableData. GazeteAdapter reads tableData directly, so the callback only
 * refills it and calls notifyDataSetChanged. Tapping a page opens ImagePagerActivity with the
 * whole list and the tapped index.
 */
package com.melroto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.melroto.data.Galeri;
import com.melroto.data.RequestTypes;
import com.melroto.data.WebServiceClient;
import com.melroto.data.WebServiceClientListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GazeteList extends BaseFragment {
	private View fragmentView;
	private ListView listView;
	private boolean iAmTablet;
	/**
	 * Shared by both adapters and the tap handler; refilled in place on each load and never
	 * reassigned.
	 */
	private ArrayList<Galeri> tableData = new ArrayList<Galeri>();
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions options;
	private ProgressBar spinner;
	private Typeface tf;

	// pager
	CustomViewPager pager;
	private GazeteAdapter adapter;
	PageIndicator mIndicator;

	private FeatureCoverFlow mCoverFlow;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		fragmentView = inflater.inflate(R.layout.gazete_list, container, false);

		baseInit();

		connectToWeb();

		return fragmentView;
	}

	private void baseInit() {
		iAmTablet = getResources().getBoolean(R.bool.isTablet);

		// GA
		Tracker t = ((Haber7) getActivity().getApplication())
				.getTracker(Haber7.TrackerName.APP_TRACKER);
		t.setScreenName("NewsPapers");
		t.send(new HitBuilders.EventBuilder().build());

		// universal image loader...
		imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));

		// Disk cache only, with the empty drawable for loading, failure and missing URLs.
		options = new DisplayImageOptions.Builder().cacheInMemory(false)
				.cacheOnDisc(true).showImageForEmptyUri(R.drawable.empty)
				.showImageOnFail(R.drawable.empty)
				.showImageOnLoading(R.drawable.empty)
				.displayer(new SimpleBitmapDisplayer()).build();

		spinner = (ProgressBar) fragmentView.findViewById(R.id.spinner);

		// get date
		String currentDateTimeString = DateFormat.getDateInstance().format(
				new Date());
		// Formatted once in the device's default locale and date style, so the shown date stays
		// fixed while the fragment is open.
		TextView today = (TextView) fragmentView.findViewById(R.id.today);
		today.setText(currentDateTimeString);

		// pager
		pager = (CustomViewPager) fragmentView.findViewById(R.id.view_pager);

		// The pager adapter reads tableData, still empty here; the first load fills it later.
		adapter = new GazeteAdapter();

		pager.setAdapter(adapter);

		CirclePageIndicator indicator = (CirclePageIndicator) fragmentView
				.findViewById(R.id.indicator);
		mIndicator = indicator;
		// The indicator follows the pager, and snap makes it jump to the new page instead of
		// sliding along during a swipe.
		indicator.setViewPager(pager);
		indicator.setSnap(true);

		tf = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/Roboto-Regular.ttf");
		today.setTypeface(tf);
	}

	public void connectToWeb() {
		spinner.setVisibility(View.VISIBLE);
		new WebServiceClient(getActivity(), RequestTypes.NEWSPAPERS,
				"http://www.newsportal.example/api/widget/newspapers", 15000,
				1, null,
				new WebServiceClientListener() {

					@Override
					public void dataReady(ArrayList<?> data, String error,
							double statusCode) {
						// On error the pages already shown are kept; on success tableData is
						// replaced as a whole.
						if (error.length() <= 0) {
							tableData.clear();
							// Unchecked cast: every element is taken to be a Galeri.
							tableData.addAll((ArrayList<Galeri>) data);
							adapter.notifyDataSetChanged();
							// Returns to the first paper only when there is one, so an empty pager
							// is left alone.
							if (tableData.size() > 0) {
								pager.setCurrentItem(0);
							}
						}

						spinner.setVisibility(View.GONE);
					}
				});

	}

	private class ViewHolder {
		public ImageView picture;
	}

	/**
	 * List-style adapter over tableData that recycles tagged gazete_item rows and loads only the
	 * big thumbnail; the pager itself uses GazeteAdapter.
	 */
	public class NewspaperAdapter extends BaseAdapter {

		private ViewHolder holder;
		private LayoutInflater inflater = null;

		public NewspaperAdapter() {
			inflater = (LayoutInflater) getActivity().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return tableData.size();
		}

		@Override
		public Object getItem(int position) {
			return tableData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View vi;
			// A null convertView means a new row; otherwise the holder stored in its tag is
			// reused.
			if (convertView == null) {
				vi = inflater.inflate(R.layout.gazete_item, null);
				holder = new ViewHolder();
				holder.picture = (ImageView) vi
						.findViewById(R.id.item_picture);
				vi.setTag(holder);
			} else {
				vi = convertView;
				holder = (ViewHolder) vi.getTag();
			}

			Galeri item = tableData.get(position);

			imageLoader.displayImage(item.galeriThumbBigPictureUrl,
					holder.picture, options);

			return vi;
		}
	}

	@Override
	public void onResume() {
		this.setOnSight(true);
		super.onResume();
	}

	@Override
	public void onPause() {
		this.setOnSight(false);
		super.onPause();
	}

	/**
	 * Builds each page from tableData when the pager asks for it and removes it when the pager
	 * drops it.
	 */
	class GazeteAdapter extends PagerAdapter {
		public GazeteAdapter() {
		}

		@Override
		public int getCount() {
			return tableData.size();
		}

		// Every page is rebuilt on notifyDataSetChanged, so a reload shows the new newspapers.
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		/**
		 * Uses the View-based callbacks: the page view is added to the pager and returned as its
		 * key, which isViewFromObject matches by identity.
		 */
		@Override
		public Object instantiateItem(View collection, int position) {

			Galeri item = tableData.get(position);

			LayoutInflater inflater = (LayoutInflater) collection.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.gazete_item, null);

			TextView title = (TextView) view.findViewById(R.id.item_title);
			title.setText(item.galeriTitle);
			title.setTypeface(tf);
			ImageView iv = ((ImageView) view.findViewById(R.id.item_picture));

			if (iAmTablet) {
				imageLoader.displayImage(item.galeriThumbBigPictureUrl, iv,
						options);
			} else {
				imageLoader.displayImage(item.galeriThumbBigPictureUrl, iv,
						options);
			}

			// The listener captures this page's position, so the viewer opens at the tapped paper
			// with the whole list passed alongside.
			iv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent ip = new Intent(getActivity(),
							ImagePagerActivity.class);
					ip.putExtra("images", tableData);
					ip.putExtra("indexNo", position);
					startActivity(ip);
				}
			});

			((ViewPager) collection).addView(view);

			return view;
		}

		/**
		 * Removes the same view that instantiateItem added and returned.
		 */
		@Override
		public void destroyItem(View collection, int position, Object view) {
			((ViewPager) collection).removeView((View) view);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void finishUpdate(View collection) {
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View collection) {
		}
	}
}
