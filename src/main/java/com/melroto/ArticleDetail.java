/*
 * Activity that shows one article from a list passed in the launching intent, at the position
 * given by indexNo. Setup reads the list, fills the header views and configures the image loader.
 * setCurrentItem then either renders stored content at once when the article's gotIt flag is set,
 * or fetches the full text, stores it on the same Article object and marks it as fetched.
 * Rendering wraps the content in an HTML page using the saved font size, loads it into the
 * WebView, hides the spinner and shows the bottom bar. The menu shares the article URL or opens
 * its comments.
 */
package com.melroto;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.melroto.data.Article;
import com.melroto.data.RequestTypes;
import com.melroto.data.WebServiceClient;
import com.melroto.data.WebServiceClientListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class ArticleDetail extends BaseActivity {
	private int indexNo;
	private int categoryId;
	private int site;
	Article currentItem;
	/**
	 * Set true when loading an item starts and false once it is shown; a failed or offline fetch
	 * leaves it true.
	 */
	private boolean queueIsBusy;
	private WebServiceClient wsc;
	private ArrayList<Article> tableData;
	private RelativeLayout bottomSection;
	private ProgressBar spinner;
	private ImageLoader imageLoader;
	DisplayImageOptions options;
	private WebView newsWebView;
	private ImageView newsPicture;
	private TextView newsTitle;
	private TextView newsAuthor;
	private ScrollView scrollView;
	private ImageButton videoButton;
	private ImageButton photoButton;
	private ImageButton shareButton;
	private ImageButton commentButton;
	private ImageButton videoPlayButton;
	private TextView badgeVideo;
	private TextView badgeGallery;
	private TextView badgeComment;
	private static final int READ_NEWS_COUNT = 10;
	/**
	 * Font size written into the page CSS; baseInit replaces it with the saved setting and the
	 * font dialog with 13, 16 or 18.
	 */
	private int webFontSize = 16;
	/**
	 * Appended after the closing html tag of every rendered page; starts empty.
	 */
	private String gemiusJs = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_detail);
		baseInit();
		setCurrentItem();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	// OPERATION METHODS
	private void baseInit() {
		// GOOGLE ANALYTICS
		((Haber7) getApplication()).getTracker(Haber7.TrackerName.APP_TRACKER);
		// FORCE AS PORTRAIT
		boolean iAmTablet = getResources().getBoolean(R.bool.isTablet);
		if (!iAmTablet) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// ACTION BAR CONFIG
		ActionBar actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle("");
		
		// RETRIEVE FONTSIZE SETTING FOR WEBVIEW
		webFontSize = getFontsizeForWebView();

		// RETRIEVE DATA AND INDEXNO
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();

		tableData = (ArrayList<Article>) intent.getSerializableExtra("items");
		// indexNo must be a valid position in items, otherwise tableData.get throws below.
		indexNo = bundle.getInt("indexNo");
		// Type defaults to 0; only 1 resizes the picture.
		int type = bundle.getInt("type", 0);

		// INITIALIZE IMAGE RENDERER
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(false)
				.cacheOnDisc(true)
				.showStubImage(R.drawable.empty)
				.showImageForEmptyUri(R.drawable.empty)
				.showImageOnFail(R.drawable.empty)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.build();

		// INITIALIZE OBJECTS
		spinner = (ProgressBar) findViewById(R.id.spinner);
		bottomSection = (RelativeLayout) findViewById(R.id.bottom_section);
		// The bottom bar stays hidden until content has been rendered.
		bottomSection.setVisibility(View.GONE);

		scrollView = (ScrollView) findViewById(R.id.scrollView);
		newsPicture = (ImageView) findViewById(R.id.item_picture);
		newsTitle = (TextView) findViewById(R.id.item_title);
		newsAuthor = (TextView) findViewById(R.id.item_author);
		newsWebView = (WebView) findViewById(R.id.webView);
		// type 1 shows the author picture as a 100dp square
		if (type == 1) {
			int height = convertDPtoDeviceDP(100);
			newsPicture.getLayoutParams().height = height;
			newsPicture.getLayoutParams().width = height;
		}
		// The header is filled here so title, author and picture are visible while the body is
		// still loading; setCurrentItem looks up the same item again.
		currentItem = tableData.get(indexNo);
		newsTitle.setText(currentItem.articleTitle);
		newsAuthor.setText(currentItem.authorName);
		imageLoader.displayImage(currentItem.authorPictureUrl, newsPicture, options);
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
		newsTitle.setTypeface(tf);
		newsAuthor.setTypeface(tf);

	}

	// show the content if already loaded, otherwise fetch it from web
	private void setCurrentItem() {
		queueIsBusy = true;
		// Scrolls back to the top so the item is shown from its beginning.
		scrollView.fullScroll(ScrollView.FOCUS_UP);
		currentItem = tableData.get(indexNo);
		runGemius();
		// gotIt is set only after a successful fetch, so a stored article renders without a new
		// request.
		if (currentItem.gotIt) {
			// WE HAVE IT, SHOW IT FAST
			showCurrentNews();
		} else {
			connectToWeb();
		}
	}

	private void showCurrentNews() {
		newsTitle.setText(currentItem.articleTitle);
		newsAuthor.setText(currentItem.authorName);
		imageLoader.displayImage(currentItem.authorPictureUrl, newsPicture, options);
		// GENERATE HTML
		showHTMLinWebView();
		queueIsBusy = false;
	}

	// this is the final method to show loaded string news
	private void showHTMLinWebView() {
		// The page caps images at the view width and disables text selection; e.g. webFontSize 16
		// puts font-size:16 into the body style.
		String htmlText = "<html><head><meta name='viewport' content='width=device-width; initial-scale=1.0; maximum-scale=1.0;'><style type='text/css'> @font-face { font-family: Roboto-Regular; src: url('/assets/fonts/Roboto-Regular.ttf'); }\n"
				+ "img {max-width:100%; width:auto; height:auto}\n"
				+ "body {font-family: 'OpenSans'; font-size:" + webFontSize +"; margin:0; -webkit-user-select:none}</style></head>"
				+ "<body><font face='Roboto-Regular'><p></p>"
				+ currentItem.articleContent
				+ "</font></body></html>\n" + gemiusJs;
		newsWebView.loadDataWithBaseURL("", htmlText, "text/html", "UTF-8", null);

		// Each render ends by hiding the spinner and showing the bottom bar, including re-renders
		// after a font change.
		spinner.setVisibility(View.GONE);
		bottomSection.setVisibility(View.VISIBLE);
	}

	// HERE WE NEED MORE FULL DATA FROM SERVER
	private void connectToWeb() {
		
		// Offline, only the spinner is hidden; the body stays empty.
		if (isOnline()) {
			wsc = new WebServiceClient(this, RequestTypes.ARTICLE_DETAIL,
					"http://www.newsportal.example/api/column/detail/" + currentItem.articleId, 15000, 1, null,
					new WebServiceClientListener() {

				@Override
				public void dataReady(ArrayList<?> data, String errorString, double statusCode) {
					if (errorString.length() <= 0) {
						@SuppressWarnings("unchecked")
						ArrayList<Article> items = (ArrayList<Article>) data;
						// Exactly one returned article is accepted; any other count leaves the
						// spinner visible and nothing rendered.
						if (items.size() == 1) {
							Article item = items.get(0);
							// UPDATE INFO
							currentItem.gotIt = true;
							currentItem.articleContent = item.articleContent;
							// UPDATE INFORMATION ON THIS PAGE
							showCurrentNews();
						}
					} else {
						spinner.setVisibility(View.GONE);
					}
				}
			});
		} else {
			spinner.setVisibility(View.GONE);
		}
	}


	// MENU EVENT LISTENER
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.detail_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			break;

		case R.id.share:
			// Shares the article web URL as plain text, with the title as subject, through a
			// chooser.
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			String sharedUrl = "";
			sharedUrl = currentItem.articleWebUrl;
			intent.putExtra(Intent.EXTRA_SUBJECT, currentItem.articleTitle);
			intent.putExtra(Intent.EXTRA_TEXT, sharedUrl);
			startActivity(Intent.createChooser(intent, "Paylaş"));
			break;
			
		case R.id.comments:
			Intent intentC = new Intent(this, Comments.class);
			// The comments screen receives the id, date, title and picture of this article, plus
			// type 2.
			intentC.putExtra("newsId", currentItem.articleId);
			intentC.putExtra("newsDate", currentItem.articleDate);
			intentC.putExtra("newsTitle", currentItem.articleTitle);
			intentC.putExtra("newsPicture", currentItem.authorPictureUrl);
			intentC.putExtra("type", 2);
			startActivity(intentC);
			// The forward animation pairs with the reverse one applied in onBackPressed.
			overridePendingTransition(R.anim.open_next, R.anim.close_main);
			break;

		default:
			break;
		}
		return true;
	}

	// lets the user pick the web view font size and redraws the content
	private void showFontSettings() {
		String[] fontList = { "Küçük", "Normal", "Büyük" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Font Boyutu").setItems(fontList, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Dialog positions map 0 to 13, 1 to 16 and 2 to 18; any other value keeps the
				// current size, which is still saved and re-rendered.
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

				default:
					break;
				}
				saveFontSizeForWebView(webFontSize);
				showHTMLinWebView();
			}
		});
		builder.create().show();
	}

	// GOOGLE ANALYTICS EVENT TRACKER ON START
	@Override
	protected void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	@Override
	protected void onResume() {
		setOnSight(true);
		super.onResume();
	};

	@Override
	protected void onPause() {
		setOnSight(false);
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.open_main, R.anim.close_next);
	}
}
