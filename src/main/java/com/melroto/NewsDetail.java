/*
 * Shows one news item from a list passed in the launching intent: its headline, picture, HTML body
 * in a WebView, links to its first video and gallery, and up to three related items, along with
 * banner and interstitial ads. onCreate runs baseInit to read the extras, bind the views and start
 * the banners, then setCurrentItem picks tableData[indexNo]. That item is either rendered at once
 * or has its full detail fetched first. Fetched fields are written back into the shared News
 * object, whose gotIt flag lets later selections skip the network. On tablets a side list
 * re-enters setCurrentItem with a new index, while related rows and the comment, share and media
 * actions start other activities.
 */
package com.melroto;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.melroto.data.DfpSizes;
import com.melroto.data.News;
import com.melroto.data.RequestTypes;
import com.melroto.data.WebServiceClient;
import com.melroto.data.WebServiceClientListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class NewsDetail  extends BaseActivity implements View.OnClickListener {
	private ListView listView;
	private ProgressBar spinner;

	private ImageView newsPicture;
	private TextView newsTitle;
	private TextView newsSubtitle;
	private TextView newsDate;

	private ScrollView scrollView;
	Typeface tf;
	ImageLoader imageLoader;
	DisplayImageOptions options;
	DateTimeUtils dtUtils = new DateTimeUtils();
	News currentItem;
	private LinearLayout llRelated;
	private TextView relatedText;
	private TextView relatedLine;
	private WebView newsWebView;

	/**
	 * Items handed in under the "items" extra; indexNo selects the shown one, and the entries
	 * after it feed the related section.
	 */
	private ArrayList<News> tableData;

	private ImageButton commentButton;
	private ImageButton shareButton;
	private ImageButton videoPlayButton;
	private int indexNo;
	/**
	 * Set while an item is being loaded or rendered. It is cleared when showCurrentNews finishes
	 * or when the detail or gallery request reports an error status.
	 */
	private boolean queueIsBusy;

	/**
	 * Body font size written into the WebView CSS; baseInit replaces it with the stored value, and
	 * the font dialog changes it.
	 */
	private int webFontSize=16;
	private ImageView videoButton;
	private ImageView photoButton;
	private int site;
	private TextView videoBg;
	private TextView photoBg;
	private RelativeLayout rlVideo, rlPhoto;

	private ImageView videoImage;
	private ImageView galleryImage;
	private TextView badgeComment;
	private TextView badgeVideo;
	private TextView badgeGallery;
	private String gemiusJs="";

	/**
	 * Set only from a fetched detail response, then pushed into the menu icon through
	 * invalidateOptionsMenu.
	 */
	private int commentCount=0;
	private int categoryId;
	private boolean iAmTablet=false;
	private RelativeLayout leftLayout;
	/**
	 * True when opened from a related row; on tablets it keeps the side list hidden in every
	 * orientation, so the picture uses the full width.
	 */
	private boolean hideLeftLayout;
	private static final int READ_NEWS_COUNT=10;
	private WebServiceClient wsc;

	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be set before baseInit looks up views, and baseInit must fill tableData,
		// indexNo and the view fields before setCurrentItem reads them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_detail);
		baseInit();
		setCurrentItem();

		// The home interstitial is requested on every detail opening until one has actually
		// loaded, because only its load callback sets the application flag.
		if(!((Haber7)getApplication()).fullScreenAdsHomeOK)
			showFullScreenAds(1);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Only tablets react here, since phones are locked to portrait in baseInit. With the side
		// list allowed, portrait hides it and landscape shows it and takes 320dp off the width.
		// The picture height is 0.4841 of the remaining width: for example, 1280 px minus 640 px
		// for 320dp at density 2 leaves 640, giving a height of 309.
		if(iAmTablet){
			int width = this.getscreenWidth();
			int height;

			if(!hideLeftLayout){
				if(newConfig.orientation==Configuration.ORIENTATION_PORTRAIT){
					leftLayout.setVisibility(View.GONE);
				}else{
					leftLayout.setVisibility(View.VISIBLE);
					width=width-convertDPtoDeviceDP(320);
				}
			}
			height = (int) (width *0.4841);
			newsPicture.getLayoutParams().height = height;
		}
	}

	/**
	 * Reads the extras, binds the views, sets up the image loader and fonts, sizes the header
	 * picture and starts the three banner requests. The media and related sections start hidden
	 * until showCurrentNews decides whether to show them.
	 */
	private void baseInit() {
		((Haber7) getApplication()).getTracker(Haber7.TrackerName.APP_TRACKER);
		
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// A missing "items" extra or an indexNo outside the list makes the later get(indexNo)
		// throw.
		tableData = (ArrayList<News>) intent.getSerializableExtra("items");
		categoryId= bundle.getInt("categoryId");
		indexNo =bundle.getInt("indexNo");
		site=bundle.getInt("site");
		hideLeftLayout=bundle.getBoolean("hideLeftLayout",false);

		iAmTablet =this.getResources().getBoolean(R.bool.isTablet);
		// Only tablet layouts have the side list; tapping a row switches this same screen to that
		// item instead of starting a new activity.
		if(iAmTablet){
			leftLayout = (RelativeLayout)findViewById(R.id.left);
			TextView categoryName = (TextView) findViewById(R.id.category_title);
			categoryName.setText("HABERLER");

			listView = (ListView) findViewById(R.id.listView);
			NewsAdapter adapter = new NewsAdapter(NewsDetail.this, tableData, iAmTablet);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
					indexNo=position;
					setCurrentItem();

				}
			});
		}else{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		final ActionBar bar = getSupportActionBar();
		bar.setBackgroundDrawable(new ColorDrawable(0xFFCE2034));
		bar.setTitle("");
		bar.setIcon(R.drawable.ic_launcher);

		DateTimeUtils dtUtils = new DateTimeUtils();
		webFontSize=getFontsizeForWebView();


		tf = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");

		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		// Pictures are cached on disk but not in memory, and the empty drawable is displayed while
		// loading, for a null URL and on failure.
		options = new DisplayImageOptions.Builder()
		.cacheInMemory(false)
		.cacheOnDisc(true)
		.showStubImage(R.drawable.empty)
		.showImageForEmptyUri(R.drawable.empty)
		.showImageOnFail(R.drawable.empty)
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.build();


		spinner = (ProgressBar) findViewById(R.id.spinner);
		scrollView=(ScrollView) findViewById(R.id.scrollView);

		newsPicture = (ImageView) findViewById(R.id.item_picture);
		newsTitle = (TextView) findViewById(R.id.item_title);
		newsSubtitle= (TextView) findViewById(R.id.item_subtitle);
		newsDate = (TextView) findViewById(R.id.item_date);
		newsWebView=(WebView) findViewById(R.id.webView);

		rlPhoto=(RelativeLayout)findViewById(R.id.rl_photo);
		rlVideo=(RelativeLayout)findViewById(R.id.rl_video);
		videoImage=(ImageView) findViewById(R.id.item_video_image);
		galleryImage=(ImageView) findViewById(R.id.item_gallery_image);

		llRelated=(LinearLayout) findViewById(R.id.related);
		relatedText=(TextView) findViewById(R.id.related_text);
		relatedLine=(TextView) findViewById(R.id.related_line);

		// Title and date come from the list entry right away, so the screen is not blank while the
		// detail loads. A push launch leaves both empty: showCurrentNews later fills the title,
		// but nothing else in this class sets the date.
		currentItem =tableData.get(indexNo);

		newsTitle.setText("");
		newsSubtitle.setText("");
		newsDate.setText("");

		if(!bundle.getBoolean("fromPush",false)) {
			// Converts the list's day.month.year hour:minute text into a form with the full month
			// name.
			newsDate.setText(dtUtils.convertDateFromFormatToFormat(currentItem.newsDate, "dd.MM.yyyy HH:mm", "dd MMMM yyyy HH:mm"));
			newsTitle.setText(currentItem.newsTitle);
		}

		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold.ttf");
		newsTitle.setTypeface(tf);
		newsSubtitle.setTypeface(tf);
		relatedText.setTypeface(tf);

		imageLoader.displayImage(currentItem.newsPictureUrl, newsPicture, options);

		// Phones, and tablets with the side list hidden, use the full screen width; for example,
		// 1080 px gives a picture 522 px high.
		int width = this.getscreenWidth();
		int height;

		if(iAmTablet){
			if(hideLeftLayout){
				leftLayout.setVisibility(View.GONE);
			}else{
				if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
					width=width-convertDPtoDeviceDP(320);
				}else{
					leftLayout.setVisibility(View.GONE);
				}
			}

		}

		height = (int) (width * 0.4841);
		newsPicture.getLayoutParams().height = height;

		videoButton=(ImageView) findViewById(R.id.video);
		photoButton=(ImageView) findViewById(R.id.gallery);

		videoBg=(TextView) findViewById(R.id.video_bg);
		photoBg=(TextView) findViewById(R.id.gallery_bg);

		videoBg.setOnClickListener(this);
		photoBg.setOnClickListener(this);
		rlPhoto.setOnClickListener(this);
		rlVideo.setOnClickListener(this);

		rlPhoto.setVisibility(View.GONE);
		rlVideo.setVisibility(View.GONE);
		llRelated.setVisibility(View.GONE);
		relatedLine.setVisibility(View.GONE);
		relatedText.setVisibility(View.GONE);

		PublisherAdView adView = new PublisherAdView(NewsDetail.this);
		adView.setAdSizes(AdSize.SMART_BANNER);
		adView.setAdUnitId(DfpSizes.DETAIL_STICKY_BANNER.adunitId);

		

		// The sticky bottom banner exists only on phones. Once it loads, 50dp of bottom padding
		// keeps the scroll content from ending under it, and a failure removes both the container
		// and the padding.
		if(!iAmTablet){
			final LinearLayout llAds=(LinearLayout) findViewById(R.id.ads_layout);
			llAds.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			PublisherAdRequest.Builder request = new PublisherAdRequest.Builder();


			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					if(!iAmTablet)
						scrollView.setPadding(0, 0, 0, convertDPtoDeviceDP(50));
				}
				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					llAds.setVisibility(View.GONE);
					scrollView.setPadding(0, 0, 0, 0);
				}
			});
			adView.loadAd(request.build());
		}


		// Both box banners start hidden and appear only after their ad loads, so a failed request
		// leaves no empty gap.
		PublisherAdView adViewBox = new PublisherAdView(NewsDetail.this);
		adViewBox.setAdSizes(AdSize.LARGE_BANNER);
		adViewBox.setAdUnitId(DfpSizes.DETAIL_TOP_BANNER.adunitId);

		final LinearLayout llAdsBox=(LinearLayout) findViewById(R.id.ads_box);
		llAdsBox.addView(adViewBox, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		llAdsBox.setVisibility(View.GONE);
		PublisherAdRequest.Builder requestBox = new PublisherAdRequest.Builder();

		adViewBox.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				llAdsBox.setVisibility(View.VISIBLE);
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				llAdsBox.setVisibility(View.GONE);
			}
		});

		adViewBox.loadAd(requestBox.build());

		PublisherAdView adViewBox2 = new PublisherAdView(NewsDetail.this);
		adViewBox2.setAdSizes(AdSize.MEDIUM_RECTANGLE);
		adViewBox2.setAdUnitId(DfpSizes.DETAIL_BOTTOM_BANNER.adunitId);

		final LinearLayout llAdsBox2=(LinearLayout) findViewById(R.id.ads_box2);
		llAdsBox2.addView(adViewBox2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		llAdsBox2.setVisibility(View.GONE);
		PublisherAdRequest.Builder requestBox2 = new PublisherAdRequest.Builder();

		adViewBox2.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				llAdsBox2.setVisibility(View.VISIBLE);
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				llAdsBox2.setVisibility(View.GONE);
			}
		});

		adViewBox2.loadAd(requestBox2.build());
	}

	/**
	 * Shows the item at indexNo: scrolls to the top, calls runGemius, then either renders the
	 * cached detail or fetches it, in which case rendering happens in the fetch callback.
	 */
	private void setCurrentItem(){
		queueIsBusy=true;
		scrollView.fullScroll(ScrollView.FOCUS_UP);
		currentItem =tableData.get(indexNo);
		runGemius();

		if(currentItem.gotIt){
			showCurrentNews();
		}else{
			connectToWeb();
		}
	}


	/**
	 * Renders currentItem into the views and expects its detail fields to be filled, as gotIt
	 * marks. The video and gallery areas are shown only for non-empty lists, which onClick relies
	 * on when it reads element 0.
	 */
	private void showCurrentNews(){
		newsTitle.setText(currentItem.newsTitle);
		newsSubtitle.setText(currentItem.newsCategoryName);

		if(currentItem.newsGalleries.size()==0){
			photoButton.setVisibility(View.GONE);
			photoBg.setVisibility(View.GONE);
			rlPhoto.setVisibility(View.GONE);
		}else{
			photoButton.setVisibility(View.VISIBLE);
			photoBg.setVisibility(View.VISIBLE);
			rlPhoto.setVisibility(View.VISIBLE);
		}

		if(currentItem.newsVideos.size()==0){
			videoButton.setVisibility(View.GONE);
			videoBg.setVisibility(View.GONE);
			rlVideo.setVisibility(View.GONE);
		}else{
			videoButton.setVisibility(View.VISIBLE);
			videoBg.setVisibility(View.VISIBLE);
			rlVideo.setVisibility(View.VISIBLE);
		}

		imageLoader.displayImage(currentItem.newsPictureUrl, newsPicture, options);
		imageLoader.displayImage(currentItem.newsPictureUrl, videoImage, options);
		imageLoader.displayImage(currentItem.newsPictureUrl, galleryImage, options);

		showHTMLinWebView();
		// The related rows are rebuilt each time; removing the old views first prevents duplicate
		// rows when an item is shown again.
		int addedCount=0;
		llRelated.removeAllViews();
		// up to three following items of the list are shown as related news
		for(int i=indexNo+1;i<tableData.size();i++){
			News item =tableData.get(i);
			// contains uses News equality. The counter advances for every following item looked
			// at, so one that is already present still uses one of the three slots.
			if(!currentItem.newsRelated.contains(item))
				currentItem.newsRelated.add(item);
			addedCount++;
			if(addedCount==3)
				break;
		}
		// Each related row opens a new NewsDetail over the newsRelated list with hideLeftLayout
		// true, so the tapped row's position becomes indexNo there.
		for (int i = 0; i < currentItem.newsRelated.size(); i++) {
			llRelated.setVisibility(View.VISIBLE);
			relatedText.setVisibility(View.VISIBLE);
			relatedLine.setVisibility(View.VISIBLE);
			final int rowNo=i;
			News item = currentItem.newsRelated.get(i);
			View view = View.inflate(this, R.layout.news_row_home, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.item_picture);
			imageLoader.displayImage(item.newsPictureUrl, imageView, options);

			TextView titleView = (TextView) view.findViewById(R.id.item_title);
			titleView.setText(item.newsTitle);
			titleView.setTypeface(tf);

			TextView dateView = (TextView) view.findViewById(R.id.item_date);
			dateView.setText(dtUtils.convertDateFromFormatToFormat(item.newsDate,"dd.MM.yyyy HH:mm", "HH:mm"));

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openNewsDetail(rowNo, currentItem.newsRelated,true);
				}
			});
			llRelated.addView(view);
		}
		queueIsBusy=false;
	}

	/**
	 * Builds the page from the subtitle and content HTML, with CSS that caps images at the view
	 * width and applies webFontSize; gemiusJs is appended after the closing html tag.
	 */
	private void showHTMLinWebView(){
		String htmlText="<html><head><meta name='viewport' content='width=device-width; initial-scale=1.0; maximum-scale=1.0;'>" +
				"<style type='text/css'>img {max-width:100% !important; width:auto !important; height:auto !important}\n" +
				"body {font-size:"+webFontSize+"; margin:0; -webkit-user-select:none}</style></head><body>"+currentItem.newsSubtitle+"<p></p>"+currentItem.newsContent+"</body></html>\n"+gemiusJs;

		newsWebView.loadDataWithBaseURL("", htmlText, "text/html", "UTF-8", null);
		spinner.setVisibility(View.GONE);
		
		// Every call, including a re-render after a font change, raises the application-wide read
		// counter, so counts 4, 8, 12 and so on trigger the detail interstitial.
		int readCount=((Haber7)getApplication()).readNewsCount+1;
		((Haber7)getApplication()).readNewsCount=readCount;

		// every fourth read news shows a full screen ad
		if(readCount % 4 == 0)
			showFullScreenAds(2);

	}
	
	/**
	 * Does nothing when offline, leaving the spinner as it is. Otherwise it requests the item's
	 * detail with a 15000 timeout: a non-empty status string means failure and only hides the
	 * spinner, while a response of exactly one item is copied field by field into currentItem.
	 */
	private void connectToWeb() {
        if (!isOnline()) {
            return;
        }else{
        	String urlString = "http://www.newsportal.example/api/news/detail/"+currentItem.newsId;

			wsc=new WebServiceClient(this, RequestTypes.NEWS_DETAIL,urlString, 15000, 1, null,
					new WebServiceClientListener() {
			    @SuppressWarnings("unchecked")
				@Override
				public void dataReady(ArrayList<?> data, String strStatus, double httpStatusCode) {
					if (strStatus.length() > 0) {
						spinner.setVisibility(View.GONE);
						queueIsBusy=false;
					}else{
						ArrayList<News> newsData = (ArrayList<News>) data;
						if (newsData.size() == 1) {
							News item =newsData.get(0);

							// Writing into currentItem updates the same object held in tableData,
							// so gotIt lets a later tap on this row render without a request.
							currentItem.gotIt=true;
							currentItem.newsTitle= item.newsTitle;
							currentItem.newsSubtitle =item.newsSubtitle;
							currentItem.newsDate =item.newsDate;
							currentItem.newsContent=item.newsContent;
							currentItem.newsWebUrl=item.newsWebUrl;
							currentItem.newsCommentCount=item.newsCommentCount;
							currentItem.newsGalleries=item.newsGalleries;
							currentItem.newsVideos=item.newsVideos;
							currentItem.newsPictureUrl=item.newsPictureUrl;
							currentItem.newsCategoryName = item.newsCategoryName;
							currentItem.newsRelated = item.newsRelated;

							// Integer.valueOf throws on a non-numeric count; invalidateOptionsMenu
							// makes onCreateOptionsMenu rebuild the comment icon with the new
							// badge.
							commentCount = Integer.valueOf(currentItem.newsCommentCount);
							invalidateOptionsMenu();

							showCurrentNews();
						}
					}
				}
			});
        }
	}


	/**
	 * Starts a fresh NewsDetail on the given list and position; the new screen reads these extras
	 * in its own baseInit.
	 */
	private void openNewsDetail(int position, ArrayList<News> data, boolean hide) {
		Intent intent = new Intent(getApplicationContext(), NewsDetail.class);
		
		intent.putExtra("indexNo", position);
		intent.putExtra("items", data);
		intent.putExtra("categoryId", "");
		intent.putExtra("categoryName", "");
		intent.putExtra("fromManset", false);
		intent.putExtra("hideLeftLayout", hide);
		
		startActivity(intent);
		overridePendingTransition(R.anim.open_next, R.anim.close_main);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.detail_menu, menu);
		
        // The comment action's icon carries the current commentCount, drawn into a bitmap by
        // buildCounterDrawable.
        MenuItem item = menu.findItem(R.id.comments);
        item.setIcon(buildCounterDrawable(commentCount, R.drawable.comment));
        
		return true;
	}
	
	/**
	 * Renders the counter layout off-screen: with count 0 the badge panel is hidden, otherwise it
	 * shows the number. UNSPECIFIED specs let the view take its natural size, and layout places it
	 * at that size. The drawing cache is copied into a new Bitmap before the cache is disabled,
	 * because disabling it releases the cached bitmap.
	 */
	private Drawable buildCounterDrawable(int count, int backgroundImageId) {
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.counter_menuitem_layout, null);
		view.setBackgroundResource(backgroundImageId);

		if (count == 0) {
			View counterTextPanel = view.findViewById(R.id.counterValuePanel);
			counterTextPanel.setVisibility(View.GONE);
		} else {
			TextView textView = (TextView) view.findViewById(R.id.count);
			textView.setText("" + count);
		}

		view.measure(	View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
		                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        
        return new BitmapDrawable(getResources(), bitmap);
    }
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// Every selection returns true, including ids not handled here.
		switch(id){
			case android.R.id.home:
				this.onBackPressed();
				break;
			case R.id.share:
				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, currentItem.newsTitle);
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, currentItem.newsWebUrl);
				startActivity(Intent.createChooser(sharingIntent, "Paylaş"));
				break;
			case R.id.comments:
				Intent intent = new Intent(this, Comments.class);

				intent.putExtra("newsId", currentItem.newsId);
				intent.putExtra("newsDate", currentItem.newsDate);
				intent.putExtra("newsTitle", currentItem.newsTitle);
				intent.putExtra("newsPicture", currentItem.newsPictureUrl);

				intent.putExtra("type", 1);

				startActivity(intent);
				overridePendingTransition(R.anim.open_next, R.anim.close_main);
				break;
		}
		
		return true;
	}
	
	/**
	 * Fetches a gallery's photos and opens ImagePagerActivity with them. An error status opens
	 * nothing, and queueIsBusy is cleared in both cases.
	 */
	private void getPhotosByGalleryId(final String id){
        queueIsBusy=true;
		String urlString = "http://www.newsportal.example/api/gallery/detail/"+id;
		
		new WebServiceClient(this, RequestTypes.GALLERY_DETAIL,urlString, 15000, 1, null,
					new WebServiceClientListener() {
			@Override
			public void dataReady(ArrayList<?> data, String strStatus, double httpStatusCode) {
				if (strStatus.length() > 0) {
				}else{
					Intent ip = new Intent(NewsDetail.this, ImagePagerActivity.class);
					ip.putExtra("images", data);
					startActivity(ip);
				}
				queueIsBusy=false;
			}
		});
	}
	
	
	/**
	 * The three choices map to 13, 16 and 18. The choice is saved through saveFontSizeForWebView
	 * and the current item is re-rendered at once.
	 */
	private void showFontSettings(){
		String[] items={"Küçük","Normal","Büyük"};
		AlertDialog.Builder builder;

		builder = new AlertDialog.Builder(NewsDetail.this);
		builder.setTitle("Font Boyutu").setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which){
					case 0:
						webFontSize=13;
						break;
					case 1:
						webFontSize=16;
						break;
					case 2:
						webFontSize=18;
						break;
				}
				saveFontSizeForWebView(webFontSize);
				showHTMLinWebView();
			}
		});
		builder.create().show();
	}


	@Override
	public void onClick(View v) {
		Intent intentVideo;
		switch(v.getId()){
			case R.id.video_bg:
			case R.id.rl_video:
				intentVideo = new Intent(this, VideoPlayerFullScreen2.class);
				intentVideo.putExtra("url", currentItem.newsVideos.get(0).galeriVideoUrl);
				intentVideo.putExtra("title",currentItem.newsVideos.get(0).galeriTitle);
				startActivity(intentVideo);
				break;
			case R.id.gallery_bg:
			case R.id.rl_photo:
				getPhotosByGalleryId(currentItem.newsGalleries.get(0).galeriId);
				break;
		}
	}
	

	@Override
	protected void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(NewsDetail.this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(NewsDetail.this).reportActivityStop(this);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.open_main, R.anim.close_next);
	}
	
	@Override
	protected void onResume() {
		setOnSight(true);
        super.onResume();
	}
	
	
	@Override
    protected void onPause() {
    	setOnSight(false);
        super.onPause();
    }
	
	
	/**
	 * tip 1 loads the home interstitial unit, and any other value loads the detail unit. The ad is
	 * shown as soon as it loads, and only a loaded home unit sets fullScreenAdsHomeOK, which stops
	 * onCreate from requesting it again.
	 */
	private void showFullScreenAds(int tip){
		final InterstitialAd interstitialAd = new InterstitialAd(this);
		if(tip==1){
			interstitialAd.setAdUnitId(DfpSizes.HOME_FULL_SCREEN_BANNER.adunitId);
		}else{
			interstitialAd.setAdUnitId(DfpSizes.DETAIL_FULL_SCREEN_BANNER.adunitId);
		}
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				if (interstitialAd.isLoaded()) {
					runOnUiThread(new Runnable(){
						@Override
						public void run(){
							interstitialAd.show();    
						}
					});
					if(interstitialAd.getAdUnitId().equals(DfpSizes.HOME_FULL_SCREEN_BANNER.adunitId))
						((Haber7)getApplication()).fullScreenAdsHomeOK =true;
				}
			}
		});
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	
}
