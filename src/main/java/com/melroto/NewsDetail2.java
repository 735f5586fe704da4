/*
 * Shows a swipeable run of news articles passed in by the caller, one fragment per article, with
 * two banner ads inside each page and a full-screen interstitial between pages. The activity reads
 * the article list and starting index from its intent, then builds a PageAdapter whose getItem
 * packs each News into a fragment's arguments. Reads are counted in the shared application object,
 * and canOpenInterstitial uses that count to decide when to request or show the interstitial. Each
 * NewsDetailFragment either renders its article at once or first fetches the full detail from the
 * web service and copies it into its News object. The options menu is rebuilt on every pager
 * scroll-state change so its comment-count icon follows the current page.
 */
package com.melroto;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.melroto.data.DfpSizes;
import com.melroto.data.Galeri;
import com.melroto.data.News;
import com.melroto.data.RequestTypes;
import com.melroto.data.WebServiceClient;
import com.melroto.data.WebServiceClientListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class NewsDetail2 extends BaseActivity {
    private static final int READ_NEWS_COUNT = 10;
	private WebServiceClient wsc;
	DisplayImageOptions options;
	/**
	 * Height in pixels of each page's header picture; baseInit sets it once to 56% of the screen
	 * width and every fragment receives it through its arguments.
	 */
	private int pictureHeight;
	/**
	 * The articles being paged. Its size is the page count and its indices match pager positions,
	 * so the menu methods find the current article with mPager.getCurrentItem().
	 */
	private ArrayList<News> tableData;
	ViewPager mPager;
	private PageAdapter mAdapter;
	private boolean canRedirect;
	private ImageLoader imageLoader;
    Typeface tf;
    /**
     * Body font size written into each fragment's HTML. It is static so the static nested fragment
     * can read it, which also means every instance of this activity in the process shares it.
     */
    static int webFontSize = 17;
    private InterstitialAd interstitialAd;
    Haber7 app;
    private InterstitialAd interstitialDetailView;
    /**
     * Set by requestInterstitialDetail and cleared when a load fails or the ad is shown; while it
     * is true, canOpenInterstitial does not start a second load.
     */
    private boolean interstitialRequested;
    /**
     * Set only from the ad listener once the interstitial reports it is loaded;
     * canOpenInterstitial shows the ad only while this is true.
     */
    private boolean interstitialReady;
    private int pageCountForAds = 0;
    private boolean adsRequested = false;
    private boolean activityGone = false;
    DateTimeUtils dtUtils = new DateTimeUtils();
    private int commentCount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    setContentView(R.layout.news_container);
	    // Runs after setContentView because baseInit looks up the pager by id in the inflated
	    // layout.
	    baseInit();
     }
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}
	
    private void baseInit() {
		app = (Haber7) getApplication();
		app.getTracker(
				Haber7.TrackerName.APP_TRACKER);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);
	    actionBar.setDisplayHomeAsUpEnabled(true);
	    actionBar.setDisplayUseLogoEnabled(true);
	    actionBar.setDisplayShowTitleEnabled(true);
	    actionBar.setDisplayShowHomeEnabled(true);
	    // Alpha byte 0x00 makes the action bar background fully transparent.
	    actionBar.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
	    actionBar.setTitle("");
        
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		
		// Both lookups need extras from the caller: "items" must be a serializable ArrayList of
		// News, and "indexNo" must be a valid index into it.
		tableData = (ArrayList<News>) intent.getSerializableExtra("items");
		int indexNo = bundle.getInt("indexNo");
		canRedirect = bundle.getBoolean("can_redirect", false);
		// Threshold of four reads. With the check in canOpenInterstitial, a load is requested once
		// readNewsCount exceeds 2 (that is, at 3), one read before the show rule (readNewsCount >=
		// 4) can be met.
		pageCountForAds = 4;

		this.imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        
        // Images are cached on disk but not in memory; a missing or failing URL shows the empty
        // drawable, and the image is stretched to the view's exact size.
        options = new DisplayImageOptions.Builder()
	        .cacheInMemory(false)
	        .cacheOnDisc(true)
	        .showImageForEmptyUri(R.drawable.empty)
	        .showImageOnFail(R.drawable.empty)
	        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
	        .build();
        
		// Opening this screen counts as one read in the application-wide counter. The counter
		// outlives this activity instance and is set back to zero when the interstitial is shown.
		app.readNewsCount++;
        interstitialDetailView = new InterstitialAd(NewsDetail2.this);
        interstitialDetailView.setAdUnitId(DfpSizes.DETAIL_FULL_SCREEN_BANNER.adunitId);
        // Load results arrive asynchronously. onAdLoaded sets interstitialReady only if isLoaded
        // confirms it, and a failure clears both flags so a later canOpenInterstitial may request
        // again.
        interstitialDetailView.setAdListener(new AdListener() {
        	@Override
            public void onAdLoaded() {
        		super.onAdLoaded();
        		if (interstitialDetailView.isLoaded()) {
        			interstitialReady = true;	
   				}
        	}
        	
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				interstitialReady = false;
				interstitialRequested = false;
			}
        });
        
        // Starting the load here gives the interstitial time to finish before the first page
        // change reaches canOpenInterstitial.
        requestInterstitialDetail();

		// A caller that used startActivityForResult receives RESULT_OK with an empty intent,
		// however the screen is left.
		Intent data = new Intent();
		setResult(RESULT_OK, data);

		
		int width = getscreenWidth();
		// Example: a width of 1080 gives 1080 * 0.56 = 604.8, which the int cast truncates to 604.
		pictureHeight = (int) (width * 0.56d);
		
		
		// The adapter reads pictureHeight and canRedirect when it builds fragments, so both must
		// be set before this point.
		mAdapter = new PageAdapter(getFragmentManager());

		mPager = (ViewPager) findViewById(R.id.container);
		mPager.setAdapter(mAdapter);
		// The change listener is added after this call, so the starting page is not passed to
		// onPageSelected; the read count step in baseInit already counted it.
		mPager.setCurrentItem(indexNo);
        mPager.setPageMargin(app.convertDPtoDeviceDP(10));
		mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				News item = tableData.get(position);
				boolean redirected = false;
				if (!redirected || !adsRequested) {
					// Every page selection counts as a read and gives canOpenInterstitial a chance
					// to request or show the ad.
					app.readNewsCount++;
					canOpenInterstitial();
				}
				
				
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// Invalidating makes onPrepareOptionsMenu rebuild the comment icon for whichever
				// page getCurrentItem reports once the scroll settles.
				updateActionBarMenu();
			}
		});
	}
    
    /**
     * Starts an asynchronous load. The flag is set at once so no duplicate request is made before
     * the listener reports a failure or the ad is shown.
     */
    private void requestInterstitialDetail() {
		AdRequest adRequest = new AdRequest.Builder().build();
        interstitialDetailView.loadAd(adRequest);
        interstitialRequested = true;
    }

    /**
     * Shows the loaded ad and resets the shared read counter, so the next show needs
     * pageCountForAds more reads. Setting firstAdsShown moves canOpenInterstitial from
     * show-at-once to the threshold rule. Clearing both flags allows a new request once reads pass
     * pageCountForAds - 2.
     */
    private void showInterstitialDetail() {
		interstitialDetailView.show();
		app.readNewsCount = 0;
		app.firstAdsShown = true;
		interstitialReady = false;
		interstitialRequested = false;
	}

    /**
     * Chooses between showing and requesting. Example with pageCountForAds 4 after an ad was
     * shown: reads 1 and 2 do nothing, read 3 requests a load if none is pending, and read 4 shows
     * the ad if it has loaded. Before any ad has been shown, a ready ad appears on the next page
     * change whatever the count.
     */
    private void canOpenInterstitial() {
    	
		if (interstitialReady) {
			if (! app.firstAdsShown || app.readNewsCount >= pageCountForAds) {
				showInterstitialDetail();
			}
			
		} else {
			if (! interstitialRequested && app.readNewsCount > pageCountForAds - 2) {
				requestInterstitialDetail();
			}
		}
	}
    
    /**
     * Starts a new instance of this activity paged over the given list at the given position. That
     * new instance adds its own read to the shared counter in baseInit.
     */
    private void openNewsDetail(int position, ArrayList<News> data, boolean hideList) {
		Intent i = new Intent(getApplicationContext(), NewsDetail2.class);
		i.putExtra("indexNo", position);
		i.putExtra("items", data);
		i.putExtra("fromManset", false);
		i.putExtra("hideLeftLayout", hideList);
		
		
		startActivity(i);
		overridePendingTransition(R.anim.open_next, R.anim.close_main);
	}
    
    /**
     * Declared static so the framework and FragmentStatePagerAdapter can recreate it from its
     * arguments alone. It reaches the activity only through getActivity() casts.
     */
    public static class NewsDetailFragment extends Fragment implements View.OnClickListener {

		private ProgressBar spinner;
		private ImageView galleryImage;
		private ImageView videoImage;
		private WebView newsWebView;
		private int marginForOverTitle = 10;
		private RelativeLayout rlPhoto;
		private RelativeLayout rlVideo;
		private ArrayList<Galeri> galleryImages;
		private ImageView newsPicture;
		private News currentItem;
		private View fragmentView;
		private TextView newsTitle;
		private TextView newsSubtitle;
		private TextView newsDate;
		private TextView newsCategory;
		private PublisherAdView adView;
		private LinearLayout adViewRL;
		private LinearLayout adViewBoxRL;
		private PublisherAdView adViewBox;
		private ImageView videoButton;
		private TextView videoBg;
		private ImageView photoButton;
		private TextView photoBg;
		private int currentIndex = 0;
		private TextView relatedLine;
		private TextView relatedText;
		private LinearLayout llRelated;
		/**
		 * Set true in onDetach. The ad-loading methods check it so that no request is made after
		 * the ad views have been destroyed.
		 */
		private boolean fragmentGone = false;
		/**
		 * Set while a web service request from this fragment is in flight; cleared in the callback
		 * once that callback runs with an attached activity.
		 */
		private boolean iamBusy;
		private boolean canRedirect = false;

	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	    	fragmentGone = false;
	        super.onCreate(savedInstanceState);
	    }

	    @Override
	    public View onCreateView(LayoutInflater inflater,
	            ViewGroup container,
	            Bundle savedInstanceState) {
	    	// Nothing can be inflated without an activity, so the previous view is returned; on a
	    	// fresh instance that is null.
	    	if (getActivity() == null) {
	    		return fragmentView;
	    		
	    	}
	    	// PageAdapter.getItem always sets all four of these argument keys.
	    	int height = getArguments().getInt("picture_height");
	    	currentItem = (News) getArguments().getSerializable("news");
	    	currentIndex = getArguments().getInt("position");
	    	canRedirect = getArguments().getBoolean("can_redirect");
	    	
	        
	        fragmentView = inflater.inflate(R.layout.news_detail2,
	                container,
	                false);
	        spinner = (ProgressBar)fragmentView.findViewById(R.id.spinner);
	        newsPicture = (ImageView) fragmentView
					.findViewById(R.id.item_picture); 
			newsTitle = (TextView) fragmentView
					.findViewById(R.id.item_title);
			newsSubtitle = (TextView) fragmentView
					.findViewById(R.id.item_subtitle);
			newsDate = (TextView) fragmentView
					.findViewById(R.id.item_date);
			newsCategory = (TextView) fragmentView
					.findViewById(R.id.item_category);
			
			newsWebView = (WebView) fragmentView
					.findViewById(R.id.webView);
			
			rlPhoto = (RelativeLayout) fragmentView
					.findViewById(R.id.rl_photo);
			
			rlVideo = (RelativeLayout) fragmentView
					.findViewById(R.id.rl_video);
			
			videoImage = (ImageView) fragmentView
					.findViewById(R.id.item_video_image);
			galleryImage = (ImageView) fragmentView
					.findViewById(R.id.item_gallery_image);
			llRelated = (LinearLayout) fragmentView
					.findViewById(R.id.related);
			relatedText = (TextView) fragmentView
					.findViewById(R.id.related_text);
			relatedLine = (TextView) fragmentView
					.findViewById(R.id.related_line);
			
			videoButton = (ImageView) fragmentView
					.findViewById(R.id.video);
			photoButton = (ImageView) fragmentView
					.findViewById(R.id.gallery);
			videoBg = (TextView) fragmentView
					.findViewById(R.id.video_bg);
			photoBg = (TextView) fragmentView
					.findViewById(R.id.gallery_bg);
			videoBg.setOnClickListener(this);
			photoBg.setOnClickListener(this);
			rlPhoto.setOnClickListener(this);
			rlVideo.setOnClickListener(this);
			
			// All optional sections start hidden, and showCurrentNews reveals each one only when
			// it has content. A page still waiting on the web service therefore shows blank text
			// fields.
			rlPhoto.setVisibility(View.GONE);
			rlVideo.setVisibility(View.GONE);
			llRelated.setVisibility(View.GONE);
			
			relatedLine.setVisibility(View.GONE);
			relatedText.setVisibility(View.GONE);

			newsTitle.setText("");
			newsSubtitle.setText("");
			newsDate.setText("");
			newsCategory.setText("");
			
			// The picture's height is fixed before any image loads, so the header keeps its
			// 56%-of-width proportion whatever image arrives.
			newsPicture.getLayoutParams().height = height;
			
			
			// Each page owns its own top banner. The listener hides the container when a load
			// fails and shows it when an ad arrives.
			adView = new PublisherAdView(getActivity());
	        adView.setAdUnitId(DfpSizes.DETAIL_TOP_BANNER.adunitId);
	        adView.setAdSizes(AdSize.LARGE_BANNER);
	        
	        adViewRL = (LinearLayout) fragmentView
					.findViewById(R.id.ads_box);
	        adViewRL.addView(adView, new RelativeLayout.LayoutParams(
	        		ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	        
	        adView.setAdListener(new AdListener() {

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					adViewRL.setVisibility(View.GONE);
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					adViewRL.setVisibility(View.VISIBLE);
				}
	        	
	        });
	        
	        // The bottom slot uses the medium-rectangle size and follows the same show-on-load,
	        // hide-on-failure rule as the top banner.
	        adViewBox = new PublisherAdView(getActivity());
	        adViewBox.setAdUnitId(DfpSizes.DETAIL_BOTTOM_BANNER.adunitId);
	        adViewBox.setAdSizes(AdSize.MEDIUM_RECTANGLE);
	        
	        adViewBoxRL = (LinearLayout) fragmentView
					.findViewById(R.id.ads_box2);
	        adViewBoxRL.addView(adViewBox, new RelativeLayout.LayoutParams(
	        		ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	        adViewBox.setAdListener(new AdListener() {

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					adViewBoxRL.setVisibility(View.GONE);
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					adViewBoxRL.setVisibility(View.VISIBLE);
				}
	        	
	        });
			
			// Articles already marked ready render at once. Otherwise showCurrentNews runs later,
			// from the detail request's callback.
			if (currentItem.ready) {
				showCurrentNews();
			} else {
				connectToWeb();	
			}
			
			newsWebView.setWebChromeClient(new WebChromeClient());
			// JavaScript is enabled so that scripts in embedded article content, such as iframes
			// and video, can run.
			newsWebView.getSettings().setJavaScriptEnabled(true);
	        return fragmentView;
	    }
	    
	    /**
	     * Opens the article's web URL in whatever app handles ACTION_VIEW for it.
	     */
	    private void openUrl() {
	    	Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(currentItem.newsWebUrl));
			startActivity(i);
		}

		/**
		 * Fills every view from currentItem, either straight from onCreateView or after the detail
		 * fetch has copied its fields in. The same picture URL is loaded into the header and into
		 * both media thumbnails.
		 */
		private void showCurrentNews() {
			if (getActivity() == null) {
				return ;
			}
			newsTitle.setText(currentItem.newsTitle);
			newsSubtitle.setText(currentItem.newsSubtitle);
			newsDate.setText(currentItem.newsDate);
			newsCategory.setText(currentItem.newsCategoryName);
			
		    ((BaseActivity)getActivity()).imageLoader.displayImage(currentItem.newsPictureUrl, newsPicture);
		    ((BaseActivity)getActivity()).imageLoader.displayImage(currentItem.newsPictureUrl, videoImage);
		    ((BaseActivity)getActivity()).imageLoader.displayImage(currentItem.newsPictureUrl, galleryImage);
		    
		    // newsGalleries and newsVideos must be non-null here. An empty list hides its media
		    // block and a non-empty one shows it; onClick uses only element 0.
		    if (currentItem.newsGalleries.size() == 0) {
		    	photoButton.setVisibility(View.GONE);
		    	photoBg.setVisibility(View.GONE);
		    	rlPhoto.setVisibility(View.GONE);
		    } else {
		    	photoButton.setVisibility(View.VISIBLE);
		    	photoBg.setVisibility(View.VISIBLE);
		    	rlPhoto.setVisibility(View.VISIBLE);
		    }
		    if (currentItem.newsVideos.size() == 0) {
		    	videoButton.setVisibility(View.GONE);
		    	videoBg.setVisibility(View.GONE);
		    	rlVideo.setVisibility(View.GONE);
		    } else {
		    	videoButton.setVisibility(View.VISIBLE);
		    	videoBg.setVisibility(View.VISIBLE);
		    	rlVideo.setVisibility(View.VISIBLE);
		    }
			
            showHTMLinWebView();
			
			// Each related item adds one row inflated from the home list layout, and the related
			// section stays hidden when the list is empty. rowNo and item are final so each click
			// listener captures the values of its own iteration.
			for (int i = 0; i < currentItem.newsRelated.size(); i++) {
				llRelated.setVisibility(View.VISIBLE);
				relatedText.setVisibility(View.VISIBLE);
				relatedLine.setVisibility(View.VISIBLE);
				final int rowNo = i;
				final News item = currentItem.newsRelated.get(rowNo);
				View view = View.inflate(getActivity(), 
						R.layout.news_row_home, null);
				ImageView imageView = (ImageView) view.findViewById(R.id.item_picture);
								
				((BaseActivity)getActivity()).imageLoader.displayImage(item.newsPictureUrl, imageView);
				
				TextView titleView = (TextView) view.findViewById(R.id.item_title);
				titleView.setText(item.newsTitle);
				
				TextView dateView = (TextView) view.findViewById(R.id.item_date);
				dateView.setText(item.newsDate);
				view.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NewsDetail2 activity = (NewsDetail2) getActivity();
						// Opens a new detail screen paged over the related list, starting at the
						// tapped row.
						activity.openNewsDetail(rowNo, currentItem.newsRelated, true);
						
					}
				});
				
				llRelated.addView(view);
			}
			
			// Ads are requested only after the article content has been placed in the views.
			loadAdBanner();
			loadAdBannerBox();
			
		}

		/**
		 * Wraps the article HTML in a page whose CSS caps iframes, videos and images at the screen
		 * width and sets the body font from webFontSize. For example, a value of 17 produces the
		 * rule font-size:17, with no unit.
		 */
		private void showHTMLinWebView() {
			String html = 
            		"<html><head><meta name='viewport' content='" +
    				"width=device-width; initial-scale=1.0; maximum-scale=1.0;" +
    				"'><style type='text/css'>iframe {" +
    				"max-width:100%; width:auto !important; height:auto !important;" +
    				"} video {" +
    				"max-width:100%; width:auto !important; height:auto !important;" +
    				"} img {" +
    				"max-width:100%; width:auto !important; height:auto !important;" +
    				"} body {font-size:" + webFontSize + "; margin:0; -webkit-user-select:none}</style></head><body>" +
            		currentItem.newsContent +
            		"</body></html>";
            
            // The base URL is empty and no history URL is given; the string is handed over as
            // UTF-8 HTML.
            newsWebView.loadDataWithBaseURL("", html, 
            		"text/html", "UTF-8", null);
            
			// The spinner is hidden as soon as the HTML is handed to the WebView, not when
			// rendering finishes.
			spinner.setVisibility(View.GONE);
		}
	    
	    @Override
	    public void setUserVisibleHint(boolean isVisibleToUser) {
	        super.setUserVisibleHint(isVisibleToUser);
	    }
	    
	    /**
	     * On API 23 and above the framework calls this overload. It calls super and the shared
	     * hook only there, leaving older platforms to the Activity overload.
	     */
	    @TargetApi(23)
	    @Override
	    public void onAttach(Context context) {
	        if (Build.VERSION.SDK_INT >= 23) {
	            super.onAttach(context);
	            onAttachToContext(context);
	        }
	    }

	    /**
	     * Older platforms call only this overload, so it forwards to onAttachToContext only below
	     * API 23.
	     */
	    @SuppressWarnings("deprecation")
	    @Override
	    public void onAttach(Activity activity) {
	        super.onAttach(activity);
	        if (Build.VERSION.SDK_INT < 23) {
	            onAttachToContext(activity);
	        }

	    }

	    /**
	     * Re-attaching clears the detached flag, which allows the ad loaders to run again.
	     */
	    protected void onAttachToContext(Context context) {
	    	fragmentGone = false;
			
	    }

	    @Override
	    public void onDetach() {
	    	super.onDetach();
	    	// The ad views are destroyed and their references dropped. Together with fragmentGone,
	    	// this makes loadAdBanner and loadAdBannerBox return early from now on.
	    	fragmentGone = true;
	    	if (adView != null) {
	    		adView.destroy();
	    	}
	    	if (adViewBox != null) {
	    		adViewBox.destroy();
	    	}
	    	adView = null;
	    	adViewBox = null;
	    }
	    
	    /**
		 * Haber servisine gider
		 */
		private void connectToWeb() {
			if (getActivity() == null) { 
				return;
			}
			iamBusy = true;
			new WebServiceClient(getActivity(),
					RequestTypes.NEWS_DETAIL, "http://www.news-site.example/api/news/detail/" + currentItem.newsId, 15000, 1, null,
					new WebServiceClientListener() {
						public void dataReady(ArrayList<?> resultList,
								String errorMessage, double statusCode) {
							// The response can arrive after the fragment has lost its activity. In
							// that case the callback returns without touching views.
							if (getActivity() == null) {
								return;
							}
							// An empty error message means success. Only a result of exactly one
							// item is applied; any other size leaves the page as it is.
							if (errorMessage.length() <= 0) {
								@SuppressWarnings("unchecked")
								ArrayList<News> tempTableData = (ArrayList<News>) resultList;
								
								if (tempTableData.size() == 1) {
									News news = tempTableData.get(0);
									// Fields are copied into the existing currentItem rather than
									// replacing it, so everything in this fragment that holds that
									// reference sees the fetched values.
									currentItem.gotIt = true;
									currentItem.newsTitle = news.newsTitle; 
									currentItem.newsSubtitle = news.newsSubtitle; 
									currentItem.newsDate = news.newsDate; 
									currentItem.newsContent = news.newsContent; 
									currentItem.newsWebUrl = news.newsWebUrl;  
									currentItem.newsCommentCount = news.newsCommentCount;
									currentItem.newsGalleries = news.newsGalleries;
									currentItem.newsVideos = news.newsVideos;
									currentItem.newsPictureUrl = news.newsPictureUrl;
									currentItem.newsCategoryName = news.newsCategoryName;
									currentItem.newsRelated = news.newsRelated;
									
									NewsDetail2 activity = (NewsDetail2) getActivity();
									// Asks the activity to rebuild its menu before the page is
									// redrawn with the fetched detail.
									activity.invalidateOptionsMenu();
									showCurrentNews();
								
								}
							}
							iamBusy = false; 
						}
					});
		}
		/**
		 * galeri id den fotograflari ceker ve resimleri gosterir
		 * @param galeriId
		 */
		private void getPhotosByGalleryId(String galeriId) {
			// On success, the raw result list is passed to the image pager as its "images" extra.
			// A failure only clears iamBusy.
			iamBusy = true;
        	String url = "http://www.news-site.example/api/gallery/detail/" + galeriId;
    		new WebServiceClient(getActivity(), 
    				RequestTypes.GALLERY_DETAIL, url, 15000, 1, null,
    				new WebServiceClientListener() {
						
						public void dataReady(ArrayList<?> resultList,
								String errorMessage, double statusCode) {
							if (getActivity() == null) {
								return;
							}
							if (errorMessage.length() <= 0) {
								Intent ip = new Intent(getActivity(), ImagePagerActivity.class);
								ip.putExtra("images", resultList);
								startActivity(ip);
							
							}
							iamBusy = false;
							
						}
					});
		}

		private void loadAdBanner() {
			// Skips the request when the fragment is detached or its banner was destroyed in
			// onDetach.
			if (getActivity() == null || 
					adView == null || fragmentGone) {
				return;
			}
			PublisherAdRequest.Builder adRequest = new PublisherAdRequest.Builder();
			adView.loadAd(adRequest.build());
	    }
		
		private void loadAdBannerBox() {
			// adView and adViewBox are created together in onCreateView and nulled together in
			// onDetach, so checking adView also covers adViewBox.
			if (getActivity() == null || 
					adView == null || fragmentGone) {
				return;
			}
			PublisherAdRequest.Builder adRequest = new PublisherAdRequest.Builder();
			adViewBox.loadAd(adRequest.build());
	    }

		@Override
		public void onClick(View v) {
			// The background label and the surrounding layout of each media block both route here.
			// Video plays the first video URL full screen with the article title; gallery fetches
			// the first gallery's photos.
			switch (v.getId()) {
			case R.id.video_bg:
			case R.id.rl_video:
				Intent intentVideo = new Intent(getActivity(), VideoPlayerFullScreen2.class);
				intentVideo.putExtra("url", currentItem.newsVideos.get(0).galeriVideoUrl);
				intentVideo.putExtra("title", currentItem.newsTitle);
				startActivity(intentVideo);
				break;
			case R.id.gallery_bg:
			case R.id.rl_photo:
				getPhotosByGalleryId(currentItem.newsGalleries.get(0).galeriId);
				break;
			}
			
		}
	}
    
	/**
	 * An inner, non-static class, so it reads tableData, pictureHeight and canRedirect directly
	 * from the activity. FragmentStatePagerAdapter keeps only nearby fragments alive and saves the
	 * state of the others.
	 */
	public class PageAdapter extends FragmentStatePagerAdapter {
	    public PageAdapter(FragmentManager fm) {
	        super(fm);
	    }
	
	    @Override
	    public Fragment getItem(int i) {
	    	// Builds a new fragment whose arguments carry everything it needs. The adapter calls
	    	// this only when no saved fragment exists for the position.
	    	News news = tableData.get(i);
	        Bundle params = new Bundle();
	        params.putInt("position", i);
	        params.putSerializable("news", news);
	        params.putInt("picture_height", pictureHeight);
	        params.putBoolean("can_redirect", canRedirect);
	        Fragment fragment = new NewsDetailFragment();
	        fragment.setArguments(params);
	        return fragment;
	    }
	
	    @Override
	    public int getCount() {
	        return tableData.size();
	    }
	
	}

	public void updateActionBarMenu() {
		invalidateOptionsMenu();
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	
        getMenuInflater().inflate(R.menu.detail_menu, menu);
        return true;
    }
    
    @Override
	public boolean onPrepareOptionsMenu(Menu menu) {
    	int index = mPager.getCurrentItem();
    	News news = tableData.get(index);
    	// newsCommentCount is a string. Null counts as zero, and otherwise Integer.parseInt needs
    	// a plain integer. Example: "12" gives a badge reading 12, while "0" or null hides the
    	// badge.
    	int count = news.newsCommentCount == null ? 0 : Integer.parseInt(news.newsCommentCount);
    	MenuItem itemComments = menu.findItem(R.id.comments);
		itemComments.setIcon(buildCounterDrawable(count, R.drawable.comment));
		
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Draws the icon and its count into a bitmap. The layout is inflated off-screen, measured with
	 * no size limit, laid out at its measured size and then captured from its drawing cache.
	 */
	private Drawable buildCounterDrawable(int count, int backgroundImageId) {
		LayoutInflater inflater =
				LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.counter_menuitem_layout, null);
		view.setBackgroundResource(backgroundImageId);
		
		if (count == 0) {
			View counterTextPanel = view.findViewById(R.id.counterValuePanel);
			counterTextPanel.setVisibility(View.GONE);
		} else {
			TextView textView = (TextView) view.findViewById(R.id.count);
			textView.setText("" + count);
		}
		
		view.measure(
			View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
			View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		
		view.setDrawingCacheEnabled(true);
		view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		// createBitmap copies the cached image, so the drawing cache can be turned off right
		// after.
		Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);
		
		return new BitmapDrawable(getResources(), bitmap);
	}
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	// Share and comments both act on the article of the current page.
    	int indexNo = mPager.getCurrentItem();
    	News news = tableData.get(indexNo);
        
        switch (item.getItemId()) {
        
        	case android.R.id.home:
        		// The home button behaves like back, including back's transition animation.
        		onBackPressed();
	    		break;
        
            case R.id.share:
            	Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            	sharingIntent.setType("text/plain");
            	sharingIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            	sharingIntent.putExtra(Intent.EXTRA_SUBJECT, news.newsTitle);
            	sharingIntent.putExtra(Intent.EXTRA_TEXT, news.newsWebUrl);
            	startActivity(Intent.createChooser(sharingIntent, "Paylaş"));
	            
            	break;
            case R.id.comments:
	            Intent i = new Intent(this, Comments.class);
				i.putExtra("newsId", news.newsId);
				i.putExtra("newsDate", news.newsDate);
				i.putExtra("newsTitle", news.newsTitle);
				i.putExtra("newsPicture", news.newsPictureUrl);
				// The comments screen receives the article's id, date, title and picture along
				// with a type value of 1.
				i.putExtra("type", 1);	
				startActivity(i);
				overridePendingTransition(R.anim.open_next, R.anim.close_main);
	            
            	break;
        }
        // Returns true for every item, including ones not handled above.
        return true;
    }

    
	/**
	 * Maps choices 0, 1 and 2 to sizes 13, 16 and 18 and saves the choice. showHTMLinWebView reads
	 * webFontSize only when it builds a page, so pages already rendered keep their old size.
	 */
	private void showFontSettings() {
		String[] fontList = {"Küçük", "Normal", "Büyük"};
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Font Boyutu")
	           .setItems(fontList, new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int which) {
	               // The 'which' argument contains the index position
	               // of the selected item
	            	   switch (which) {
	            	   	case 0:
	            			webFontSize = 13;
	            		    break;
	            	   	case 1:
	            			webFontSize = 16;
	            		    break;
	            	   	case 2:
	            			webFontSize = 18;
	            		    break;
	            	   
	            	   }
	            	   saveFontSizeForWebView(webFontSize);
	           }
	    });
	    builder.create().show();
	}

	

	@Override
	protected void onStart() {
		super.onStart();
		// Analytics activity tracking is tied to onStart and onStop.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super.onBackPressed so the exit animation applies to this finishing
		// activity.
		overridePendingTransition(R.anim.open_main, R.anim.close_next);
	}

    @Override
    protected void onResume() {
    	// The visibility flag is set before super.onResume and cleared before super.onPause.
    	setOnSight(true);
        super.onResume();
    }

    @Override
    protected void onPause() {
    	setOnSight(false);
        super.onPause();
    }
    

}
