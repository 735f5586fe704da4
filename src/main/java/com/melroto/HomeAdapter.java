/*
 * Builds the rows of a home news list from HomeItem entries, each row showing the title, category
 * name and picture of the item's news field. The constructor initialises the shared image loader
 * with memory and disk caching and precomputes layout params at the full screen width and 0.56 of
 * it in height. getView inflates home_news_row only for a new view and keeps its child views in a
 * ViewHolderNews stored as the tag.
 */
package com.melroto;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melroto.data.HomeItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;

public class HomeAdapter extends BaseAdapter {

	/**
	 * Held by reference; the caller changes this list and then notifies the adapter.
	 */
	ArrayList<HomeItem> data;
	private static LayoutInflater inflater = null;
	private ViewHolderNews viewHolderNews;
	private ViewHolderAds viewHolderAds;
	Activity activity;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions options;
	RelativeLayout.LayoutParams layoutParams;

	public HomeAdapter(Activity activity, ArrayList<HomeItem> data,
			int screenWidth) {

		this.activity = activity;
		this.data = data;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		imageLoader.init(ImageLoaderConfiguration.createDefault(this.activity));

		// Unlike the gallery adapters, images are cached in memory as well as on disk.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).showImageForEmptyUri(R.drawable.empty)
				.showImageOnFail(R.drawable.empty)
				.showImageOnLoading(R.drawable.empty)
				.displayer(new SimpleBitmapDisplayer()).build();

		int imageWidth = screenWidth;
		// The height is 0.56 of the width, truncated: a width of 1080 px gives 604.8, stored as
		// 604.
		int imageHeight = (int) (imageWidth * 0.56);

		layoutParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
	}

	public void refreshAds() {
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Every row is drawn as news, so each entry needs its news field set.
		HomeItem homeItem = data.get(position);

		// A new view gets a fresh holder stored in its tag; a recycled view hands back the one it
		// already has.
		if (convertView == null) {
			viewHolderNews = new ViewHolderNews();
			convertView = inflater.inflate(R.layout.home_news_row, null);
			viewHolderNews.picture = (ImageView) convertView
					.findViewById(R.id.item_picture);
			viewHolderNews.title = (TextView) convertView
					.findViewById(R.id.item_title);
			viewHolderNews.date = (TextView) convertView
					.findViewById(R.id.item_date);
			viewHolderNews.category = (TextView) convertView
					.findViewById(R.id.item_category);
			convertView.setTag(viewHolderNews);
		} else {
			viewHolderNews = (ViewHolderNews) convertView.getTag();
		}

		viewHolderNews.title.setText(homeItem.news.newsTitle);
		viewHolderNews.category.setText(homeItem.news.newsCategoryName);

		imageLoader.displayImage(homeItem.news.newsPictureUrl,
				viewHolderNews.picture, options);
		return convertView;
	}

	private class ViewHolderNews {
		public TextView title;
		public TextView date;
		public TextView category;
		public ImageView picture;
	}

	private class ViewHolderAds {
		public RelativeLayout adsLayout;
	}
}
