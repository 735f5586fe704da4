/*
 * Supplies an adapter view with one home_news_row per News in the given list, showing its picture
 * and title and an emptied category line. Rows are recycled: a ViewHolder caching the three child
 * views is stored in each row's tag. Images load asynchronously through the activity's
 * imageLoader, using options built once in the constructor.
 */
package com.melroto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melroto.data.News;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;

public class NewsListAdapter extends BaseAdapter
{
	private BaseActivity activity;
	private DisplayImageOptions options;
    ArrayList<News> data;
    /**
     * Static, so constructing any adapter replaces the inflater that every instance uses.
     */
    private static LayoutInflater inflater=null;
	public NewsListAdapter(BaseActivity act, ArrayList<News> list)
	{
		activity = act;
		data = list;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Cached in memory and on disc; the same empty drawable stands in while loading, on
        // failure and for an empty URI.
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.showImageForEmptyUri(R.drawable.empty)
				.showImageOnFail(R.drawable.empty)
				.showImageOnLoading(R.drawable.empty)
				.displayer(new SimpleBitmapDisplayer())
				.build();
	}

	@Override
	public int getCount() 
	{
		return data.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return data.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}
	/**
	 * Shared field reassigned on every getView call, so it only holds the views of the row being
	 * bound.
	 */
	private ViewHolder holder;
	private class ViewHolder
	{
		public ImageView picture;
		public TextView title;
		public TextView category;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		if(convertView==null)
		{
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.home_news_row, null);
			holder.picture = (ImageView)convertView.findViewById(R.id.item_picture);
			holder.title = (TextView)convertView.findViewById(R.id.item_title);
			holder.category = (TextView)convertView.findViewById(R.id.item_category);
			convertView.setTag(holder);
		}
		else
			holder=(ViewHolder)convertView.getTag();
		
		News item = data.get(position);
		activity.imageLoader.displayImage(item.newsPictureUrl, holder.picture, options);
		holder.title.setText(item.newsTitle);
		// Cleared on each bind so a recycled row never keeps another item's category text.
		holder.category.setText("");
		return convertView;
	}

}
