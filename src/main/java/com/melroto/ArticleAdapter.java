/*
 * List adapter that turns a list of Article objects into rows showing title, author name and
 * author picture. The constructor prepares the inflater and initializes the shared image loader
 * with default settings. It builds display options that cache on disk but not in memory and show a
 * placeholder drawable while loading, for empty URLs and on failure. getView reuses recycled rows
 * through a holder stored in the row's tag, so view lookup and font setup happen once per inflated
 * row.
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

import com.melroto.data.Article;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;

public class ArticleAdapter extends BaseAdapter {
	 private Activity activity;
	 ArrayList<Article> data;
	 private static LayoutInflater inflater = null;
	 private ViewHolder holder;
	 private Typeface tf;
	 private int rowType;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions options;

	 
	 public ArticleAdapter(Activity act, ArrayList<Article> list, int type) {
		activity = act;
		// The caller's list is held by reference, so getCount and getView read it directly.
		data = list;
		rowType = type;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
		options = new DisplayImageOptions.Builder()
		.cacheInMemory(false)
		.showStubImage(R.drawable.empty)
		.showImageForEmptyUri(R.drawable.empty)
		.showImageOnFail(R.drawable.empty)
		.cacheOnDisc(true)
		.displayer(new SimpleBitmapDisplayer())
		.build();
		
		tf = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Regular.ttf");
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
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if(convertView == null) {
			vi = inflater.inflate(R.layout.article_item, null);
			// ASSIGN HOLDER
			holder = new ViewHolder();
			holder.title = (TextView)vi.findViewById(R.id.item_title);
			holder.authorName = (TextView)vi.findViewById(R.id.item_name);
			holder.picture = (ImageView)vi.findViewById(R.id.item_picture);
			// RENDER FOR FONT
			holder.title.setTypeface(tf);
			holder.authorName.setTypeface(tf);
			vi.setTag(holder);
		} else {
			// A recycled row already carries its holder, with the font applied when it was first
			// inflated.
			holder = (ViewHolder)vi.getTag();
		}

		Article item = data.get(position);

		// Setting all values in listview
		holder.title.setText(item.articleTitle);
		holder.authorName.setText(item.authorName);
		// The image loads asynchronously; the placeholder replaces whatever picture the recycled
		// row showed until the new one arrives.
		imageLoader.displayImage(item.authorPictureUrl, holder.picture, options);

		return vi;
	}
	
	// POJO CLASS HOLDER
	private class ViewHolder {
		public TextView title;
		public TextView authorName;
		public ImageView picture;
	}
}
