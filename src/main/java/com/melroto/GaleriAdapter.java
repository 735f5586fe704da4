/*
 * Supplies rows for a gallery list or grid from a shared list of ItemWrapper entries, where each
 * entry is either an ad marker or a Galeri item. The constructor starts three medium-rectangle
 * banner loads, sets up the shared image loader with a placeholder drawable, and loads a Roboto
 * typeface from assets. getView returns the first banner for any entry typed "ads"; for other
 * entries it inflates or recycles a tagged row and fills its title and picture from the Galeri
 * item. The list is held by reference, so the owner refills it and then calls
 * notifyDataSetChanged.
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

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.melroto.data.DfpSizes;
import com.melroto.data.Galeri;
import com.melroto.data.ItemWrapper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;

public class GaleriAdapter extends BaseAdapter {

	/**
	 * Held by reference, not copied; the owning fragment clears and refills this same list.
	 */
	ArrayList<ItemWrapper> data;
	/**
	 * Static, so every instance shares it and each constructor reassigns it.
	 */
	private static LayoutInflater inflater = null;
	/**
	 * Reassigned on each getView call; only meaningful within the call that set it.
	 */
	private ViewHolder holder;
	private Activity activity;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions options;
	private int galeriType;
	private PublisherAdView adView;
	private PublisherAdView adView2;
	private PublisherAdView adView3;
	private boolean iAmTablet;
	private Typeface tf;

	public GaleriAdapter(Activity activity, ArrayList<ItemWrapper> data,
			int galeriType, boolean iAmTablet) {

		this.activity = activity;
		this.data = data;
		this.galeriType = galeriType;
		this.iAmTablet = iAmTablet;

		// Each banner starts loading as soon as the adapter is built, before any row asks for it.
		adView = new PublisherAdView(activity);
		adView.setAdUnitId(DfpSizes.GALLERY_LIST_BOX_BANNER1.adunitId);
		adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);

		PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
		PublisherAdRequest adRequest = builder.build();
		adView.loadAd(adRequest);

		adView2 = new PublisherAdView(activity);
		adView2.setAdUnitId(DfpSizes.GALLERY_LIST_BOX_BANNER2.adunitId);
		adView2.setAdSizes(AdSize.MEDIUM_RECTANGLE);
		PublisherAdRequest.Builder builder2 = new PublisherAdRequest.Builder();
		PublisherAdRequest adRequest2 = builder2.build();
		adView2.loadAd(adRequest2);

		adView3 = new PublisherAdView(activity);
		adView3.setAdUnitId(DfpSizes.GALLERY_LIST_BOX_BANNER3.adunitId);
		adView3.setAdSizes(AdSize.MEDIUM_RECTANGLE);
		PublisherAdRequest.Builder builder3 = new PublisherAdRequest.Builder();
		PublisherAdRequest adRequest3 = builder3.build();
		adView3.loadAd(adRequest3);

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		imageLoader.init(ImageLoaderConfiguration.createDefault(this.activity));

		// Disk caching only; the empty drawable shows while loading, on failure and for a missing
		// URL, so a recycled row shows the placeholder instead of its previous picture.
		options = new DisplayImageOptions.Builder().cacheInMemory(false)
				.cacheOnDisc(true).showImageForEmptyUri(R.drawable.empty)
				.showImageOnFail(R.drawable.empty)
				.showImageOnLoading(R.drawable.empty)
				.displayer(new SimpleBitmapDisplayer()).build();

		// typeface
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
		// The position doubles as the id, so ids change when the list is reloaded.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ItemWrapper itemWrapper = (ItemWrapper) getItem(position);

		// The match ignores case, so "ads" or "ADS" both return the preloaded banner and
		// convertView is not used for that row.
		if (itemWrapper.type.equalsIgnoreCase("ads")) {
			return this.adView;
		} else {
			// The tag check treats a recycled view with no holder as new, so a view without a
			// ViewHolder tag, such as the banner, is never cast.
			if (convertView != null && convertView.getTag() != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.galeri_item, null);
				holder.title = (TextView) convertView
						.findViewById(R.id.item_title);
				holder.picture = (ImageView) convertView
						.findViewById(R.id.item_picture);

				// The typeface is set once at inflation and carried by every reuse of the row.
				holder.title.setTypeface(tf);
				convertView.setTag(holder);
			}

			if (!itemWrapper.type.equalsIgnoreCase("ads")) {
				// Non-ad wrappers must carry a Galeri, or this cast throws.
				Galeri item = ((Galeri) itemWrapper.item);

				holder.title.setText(item.galeriTitle);

				imageLoader.displayImage(item.galeriPictureUrl, holder.picture,
						options);
			}
		}

		return convertView;
	}

	private class ViewHolder {
		public TextView title;
		public ImageView picture;
	}

}
