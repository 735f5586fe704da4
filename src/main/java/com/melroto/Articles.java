/*
 * Fragment that loads author column lists from the web service and shows them as tabs in a pager.
 * On view creation it reports the screen to analytics, finds the spinner, tab strip and pager, and
 * starts the request. When data arrives without error, the result replaces tableData, and each
 * element becomes the list of one page. A new pager adapter is then attached to the pager and the
 * tab strip. On error only the spinner is hidden.
 */
package com.melroto;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.astuetz.PagerSlidingTabStrip;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.melroto.data.Article;
import com.melroto.data.RequestTypes;
import com.melroto.data.WebServiceClient;
import com.melroto.data.WebServiceClientListener;

import java.util.ArrayList;

public class Articles extends BaseFragment {
	private View fragmentView;
	/**
	 * Holds the raw result; each element must be an ArrayList of Article, one per tab.
	 */
	private ArrayList<Object> tableData = new ArrayList<Object>();
	private ArticleAdapter adapter;
	private ListView listView;
	private ProgressBar spinner;
	private MyPagerAdapter pagerAdapter;
	private PagerSlidingTabStrip tabs;
	private ViewPager pager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		fragmentView = inflater.inflate(R.layout.articles, container, false);
		baseInit();
		connectToWeb();
		return fragmentView;
	}

	private void baseInit() {
		// GOOGLE ANALYTICS
		Tracker t = ((Haber7) getActivity().getApplication()).getTracker(Haber7.TrackerName.APP_TRACKER);
		t.setScreenName("Articles");
		t.send(new HitBuilders.AppViewBuilder().build());
		// INITIALIZE OBJECTS
		spinner = (ProgressBar) fragmentView.findViewById(R.id.spinner);
		tabs = (PagerSlidingTabStrip) fragmentView.findViewById(R.id.tabs);
		pager = (ViewPager) fragmentView.findViewById(R.id.pager);
	}

	public void connectToWeb() {
		spinner.setVisibility(View.VISIBLE);
		new WebServiceClient(getActivity(), RequestTypes.ARTICLES, "http://www.newsportal.example/api/column", 15000, 1, null, new WebServiceClientListener() {

			@Override
			public void dataReady(ArrayList<?> data, String errorString, double statusCode) {
				if (errorString.length() <= 0) {
					// Clearing before adding keeps a repeated load from appending to the old
					// lists.
					tableData.clear();
					tableData.addAll(data);
					// A new adapter on the child fragment manager is built for each successful
					// load, after tableData has been refilled.
					pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
					pager.setAdapter(pagerAdapter);

					// The strip is bound after the pager has its adapter, because it reads titles
					// and page count from it.
					tabs.setViewPager(pager);

					spinner.setVisibility(View.GONE);
				} else {
					spinner.setVisibility(View.GONE);
				}
			}
		});
	}

	public class MyPagerAdapter extends FragmentPagerAdapter {
		private final String[] TITLES = { "Yazarlar", "Medyadan Yazarlar" };

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return TITLES[position];
		}

		@Override
		public int getCount() {
			// The page count comes from the two titles, not from the data, so tableData needs at
			// least two elements or getItem throws.
			return TITLES.length;
		}

		@SuppressWarnings("unchecked")
		@Override
		public Fragment getItem(int position) {
			// Unchecked cast: an element that is not a list throws ClassCastException here.
			ArrayList<Article> data = (ArrayList<Article>) tableData.get(position);
			return ArticleListFragment.newInstance(position, data);
		}
	}

	@Override
	public void onResume() {
		setOnSight(true);
		super.onResume();
	};

	@Override
	public void onPause() {
		setOnSight(false);
		super.onPause();
	}
}
