/*
 * Builds list rows for news items, each showing a picture, a time and a title, from a tablet or a
 * phone row layout. The constructor sets up the shared image loader, with disk caching and the
 * empty drawable shown while loading, for an empty URI and on failure. It also loads a Roboto
 * typeface from assets. getView reuses recycled rows through a ViewHolder kept in each row's tag,
 * and each item's id is its position.
 */
package com.melroto;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melroto.data.News;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;

public class NewsAdapter extends BaseAdapter {

	ArrayList<News> data;
	private Activity activity;
	/**
	 * This is overwritten on every getView call, so it is only valid inside that call.
	 */
	private ViewHolder holder;
	/**
	 * The inflater is static and reassigned by each constructor, so all instances share the last
	 * one set.
	 */
	private static LayoutInflater inflater = null;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions options;
	private DateTimeUtils dtUtils = new DateTimeUtils();
	private Typeface tf;
	private boolean imTablet;

	public NewsAdapter(Activity activity, ArrayList<News> newsData,
			boolean imTablet) {

		this.activity = activity;
		this.data = newsData;
		this.imTablet = imTablet;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		ImageLoaderConfiguration config = ImageLoaderConfiguration
				.createDefault(activity);
		imageLoader.init(config);
		// Images are not cached in memory, so rows scrolled back into view reload from the disk
		// cache.
		options = new DisplayImageOptions.Builder().cacheInMemory(false)
				.showStubImage(R.drawable.empty)
				.showImageForEmptyUri(R.drawable.empty)
				.showImageOnFail(R.drawable.empty).cacheOnDisc(true)
				.displayer(new SimpleBitmapDisplayer()).build();
		tf = Typeface.createFromAsset(activity.getAssets(),
				"fonts/Roboto-Regular.ttf");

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
		// The id is just the position, so it changes when items are added or removed.
		return position;
	}

	private class ViewHolder {
		public ImageView picture;
		public TextView date, title;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();

			// The layout choice is fixed per adapter, so recycled rows always match the current
			// mode.
			if (imTablet)
				convertView = inflater.inflate(R.layout.news_row_detail, null);
			else
				convertView = inflater.inflate(R.layout.news_row, null);

			holder.picture = (ImageView) convertView
					.findViewById(R.id.item_picture);
			holder.date = (TextView) convertView.findViewById(R.id.item_date);
			holder.title = (TextView) convertView.findViewById(R.id.item_title);
			// The typeface is set only when a row is created, and recycled rows keep it.
			holder.title.setTypeface(tf);

			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		News item = data.get(position);

		imageLoader.displayImage(item.newsPictureUrl, holder.picture, options);
		// The date is parsed as "dd.MM.yyyy HH:mm" and only hour and minute are kept, so a time of
		// 14:30 shows as "14:30".
		holder.date.setText(dtUtils.convertDateFromFormatToFormat(
				item.newsDate, "dd.MM.yyyy HH:mm", "HH:mm"));
		holder.title.setText(item.newsTitle);

		return convertView;
	}
}
