/*
 * Shows one group of news items as an image slider and opens whatever a tapped slide points to.
 * onCreateView reads a GroupedNews from the "data" argument and keeps its items in tableData.
 * baseInit then sizes the slider for phone or tablet and adds one slide per item, storing the
 * item's list position in the slide's bundle. onSliderClick reads that position back and hands it
 * to openNewsDetail, so slide indices must stay in step with tableData order. Gallery redirects
 * first fetch photos from the web service and open the image pager only when the reply arrives.
 */
package com.melroto;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.melroto.data.GroupedNews;
import com.melroto.data.News;
import com.melroto.data.RequestTypes;
import com.melroto.data.WebServiceClient;
import com.melroto.data.WebServiceClientListener;

import java.util.ArrayList;

public class MansetFragment extends BaseFragment implements
		BaseSliderView.OnSliderClickListener {
	private View fragmentView;
	private SliderLayout mansetSlider;
	ArrayList<News> tableData = new ArrayList<News>();
	private int screenWidth = 0;
	private int pagerHeight = 0;
	private boolean iAmTablet = false;
	private int categoryId;
	private String categoryName;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The argument must be present under "data" and be a GroupedNews, or the cast and field
		// reads fail.
		GroupedNews gn = ((GroupedNews) getArguments().getSerializable("data"));
		this.categoryName = gn.categoryName;
		this.categoryId = gn.categoryId;

		fragmentView = inflater.inflate(R.layout.phone_manset, container, false);
		// The list is replaced before baseInit runs, because baseInit builds the slides from
		// tableData.
		tableData = gn.items;
		baseInit();

		return fragmentView;
	}

	private void baseInit() {
		// The tablet flag comes from a boolean resource, so it follows the resource qualifiers of
		// the device.
		iAmTablet = getResources().getBoolean(R.bool.isTablet);

		if (iAmTablet) {
			int[] size = getScreenRealSize(getActivity());
			// Taking the smaller dimension keeps the width the same in portrait and landscape. If
			// it is over 600, the width becomes 450 dp converted by convertDPtoDeviceDP.
			screenWidth = Math.min(size[0], size[1]);
			if (screenWidth > 600)
				screenWidth = convertDPtoDeviceDP(450);
		} else
			screenWidth = getscreenWidth(getActivity());

		// Height is 56 percent of width, truncated. A width of 720 gives 720 * 0.56 = 403.2, so
		// the height is 403.
		pagerHeight = (int) (screenWidth * 0.56);

		mansetSlider = (SliderLayout) fragmentView.findViewById(R.id.slider);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				screenWidth, pagerHeight);
		mansetSlider.setLayoutParams(layoutParams);

		News item;
		for (int i = 0; i < tableData.size(); i++) {
			item = tableData.get(i);
			DefaultSliderView sliderView = new DefaultSliderView(getActivity());
			sliderView.image(item.newsPictureUrl);
			sliderView.setScaleType(BaseSliderView.ScaleType.Fit);
			sliderView.setOnSliderClickListener(this);
			// The position lets onSliderClick find the matching News item in tableData.
			sliderView.getBundle().putInt("index", i);
			mansetSlider.addSlider(sliderView);
		}

		mansetSlider.setCustomIndicator((PagerIndicator) fragmentView
				.findViewById(R.id.custom_indicator));
		mansetSlider.setCustomAnimation(new DescriptionAnimation());
		// Automatic cycling is stopped, so slides change only when the user swipes.
		mansetSlider.stopAutoCycle();
	}

	@Override
	public void onSliderClick(BaseSliderView slider) {
		openNewsDetail(slider.getBundle().getInt("index"));
	}

	public void openNewsDetail(int indexNo) {
		News item = tableData.get(indexNo);

		// Redirect types are matched without regard to case, and newsRedirectType must not be null
		// here. "column" and any unmatched type do nothing.
		if (item.newsRedirected) {
			if (item.newsRedirectType.equalsIgnoreCase("video")) {
				Intent intent = new Intent(getActivity(),
						VideoPlayerFullScreen2.class);
				intent.putExtra("url", item.newsRedirectLink);
				startActivity(intent);
			} else if (item.newsRedirectType.equalsIgnoreCase("gallery")) {
				getPhotosByGalleryId(item.newsRedirectLink);
			} else if (item.newsRedirectType.equalsIgnoreCase("column")) {
				// column redirects are not opened
			} else if (item.newsRedirectType.equalsIgnoreCase("url")) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse(item.newsRedirectLink));
				startActivity(browserIntent);
			}

		} else {
			// The detail screen gets the whole list, the tapped position and the category, not
			// just the single item.
			Intent i = new Intent(getActivity().getApplicationContext(),
					NewsDetail.class);
			i.putExtra("categoryId", this.categoryId);
			i.putExtra("categoryName", this.categoryName);
			i.putExtra("indexNo", indexNo);
			i.putExtra("items", tableData);
			startActivity(i);
			// The custom transition is set right after startActivity so that it applies to this
			// launch.
			getActivity().overridePendingTransition(R.anim.open_next,
					R.anim.close_main);
		}

	}

	private void getPhotosByGalleryId(String galleryId) {
		String urlString = "http://www.news-portal.example/api/gallery/detail/"
				+ galleryId;
		new WebServiceClient(getActivity(), RequestTypes.GALLERY_DETAIL,
				urlString, 15000, 1, null, new WebServiceClientListener() {
					@Override
					public void dataReady(ArrayList<?> data, String reason,
							double code) {
						// A non-empty reason means the request failed, and it is dropped without
						// telling the user. The reason must not be null.
						if (reason.length() > 0) {
							return;
						}
						// The user may have left the screen while the request ran.
						if (getActivity() == null) {
							return;
						}

						Intent ip = new Intent(getActivity(),
								ImagePagerActivity.class);
						ip.putExtra("images", data);
						startActivity(ip);
					}
				});
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
