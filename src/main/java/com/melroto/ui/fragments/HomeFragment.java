/*
 * Builds the home news feed. refreshHome fetches the home payload on an IO thread, and on the main
 * thread bindHomeNews appends the cells in order: an optional masthead ad, the headline carousel,
 * the currency/weather/prayer cell, the latest-news and second carousels, columnists, an optional
 * square ad, then the category sections with the gallery carousel after the first one. For cities
 * other than plate 34, and on every city change, loadHeadlines and loadHomeData patch the currency
 * cell that findCurrencyItem locates. All requests share the disposables set, which
 * swipe-to-refresh and RefreshEvent clear along with the list before reloading, and which
 * onDestroyView disposes. Taps are routed through openCategory, onNewsClicked and
 * onGalleryClicked.
 */
package com.melroto.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import vc.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import util.AdDimensions;
import com.melroto.App;
import com.melroto.R;
import com.melroto.enums.CarouselType;
import com.melroto.enums.ListType;
import com.melroto.model.Category;
import com.melroto.model.City;
import com.melroto.model.Gallery;
import com.melroto.model.H7homeNews;
import com.melroto.model.News;
import com.melroto.ui.activities.NewsDetailActivity;
import com.melroto.ui.activities.NewsListActivity;
import com.melroto.ui.cell.AdmobItem;
import com.melroto.ui.cell.Carousel2Item;
import com.melroto.ui.cell.CarouselArticlesItem;
import com.melroto.ui.cell.CarouselItem;
import com.melroto.ui.cell.CurrencyWeatherPrayItem;
import com.melroto.ui.cell.HomeCategoryHeaderItem;
import com.melroto.ui.cell.NewsBoxItem;

import events.CityChangedEvent;
import events.GalleryEvent;
import events.RefreshEvent;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.greenrobot.eventbus.ThreadMode;

import util.AppUtils;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import kotlin.jvm.functions.Function4;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import storage.PreferenceStore;

import timber.log.Timber;

/**
 * app and the openPhotoGallery, openVideoGallery and openColumn helpers are not declared in this
 * class, so they are inherited through BaseFragment.
 */
public class HomeFragment extends BaseFragment {

  /**
   * Pulling down rebuilds the whole feed; bindHomeNews and onLoadError stop its indicator.
   */
  @BindView(R.id.swipeRefresh)
  SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Besides showing progress, RefreshEvent reads it as a busy flag, and it is hidden when a load
   * finishes or fails.
   */
  @BindView(R.id.spinner)
  ProgressBar spinner;


    @BindView(R.id.homeRV)
    RecyclerView homeRV;

    /**
     * Breaking-news banner, made visible only by bindHomeNews when breaking_news has a positive
     * id.
     */
    @BindView(R.id.last_minute)
    LinearLayout lastMinute;
    @BindView(R.id.last_minute_title)
    TextView lastMinuteTitle;

    /**
     * Holds every in-flight request of the current view; it is replaced in onCreateView and
     * disposed and set to null in onDestroyView, so requests may only be started while the view
     * exists.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Last payload bound; lastMinuteTapped and onNewsClicked read its lists, so they assume a bind
     * has already happened.
     */
    public H7homeNews homeNews;

    public static final int NONE = 0;
    // Position of the currency/weather/prayer cell in the list
    public int currencyItemIndex;

    /**
     * Cells in display order, read by the span lookup and findCurrencyItem; bindHomeNews only
     * appends, so every rebind path clears it first.
     */
    public ItemAdapter adapter;
    /**
     * FastAdapter set on homeRV; notifyItemChanged on it redraws the currency cell after a city
     * load.
     */
    public FastAdapter delegateAdapter;

    /**
     * Binds the views, registers for bus events, builds the two-column list and starts the first
     * load. adapter must exist before refreshHome, because bindHomeNews appends to it.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      View rootView = inflater.inflate(R.layout.fragment_home, container, false);

      // Fills the @BindView fields and wires the banner click through HomeFragment_ViewBinding, so
      // it must run before any bound view is touched below.
      ButterKnife.bind(this, rootView);

      // Subscribes the city-change and refresh handlers; onDestroyView unregisters them.
      EventBus.getDefault().register(this);
      // Each view has its own loads: onDestroyView disposes them, and the home tab's view is made
      // again when the tab comes back.
      disposables = new CompositeDisposable();
      // A TextView has to be selected for a marquee ellipsize to scroll; the banner stays hidden
      // until bindHomeNews sees breaking news.
      lastMinuteTitle.setSelected(true);
      lastMinute.setVisibility(View.GONE);

      swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
          // The list is emptied and loads still running are dropped first, as on a RefreshEvent,
          // so the feed shows once.
          adapter.clear();
          disposables.clear();
          refreshHome();
        }
      });

      // Two columns, so with the lookup below consecutive news boxes pair up side by side.
      GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2);
    homeRV.setLayoutManager(layoutManager);
    // News boxes take one column, every other cell spans the full width
    GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        if ((adapter.getAdapterItem(position) instanceof NewsBoxItem)) {
          return 1;
        }
        return 2;
      }
    };
    layoutManager.setSpanSizeLookup(spanSizeLookup);
    // Created after the lookup is attached, which is fine because the lookup only reads adapter
    // during layout, after setAdapter.
    adapter = new ItemAdapter<>();
    delegateAdapter = FastAdapter.with(adapter);
    // Returning true consumes taps on category headers; any other cell returns false, so the tap
    // is not consumed here.
    Function4 clickListener = (view, itemAdapter, item, position) -> {
      if (item instanceof HomeCategoryHeaderItem) {
        openCategory(((HomeCategoryHeaderItem) item).category);
        return true;
      }
      return false;
    };
    delegateAdapter.setOnClickListener(clickListener);
    homeRV.setAdapter(delegateAdapter);
      
      // First load; the list stays empty until the response is bound on the main thread.
      refreshHome();


      return rootView;
    }

    /**
     * Opens the detail screen on a one-item list with the breaking story at index 0. It is reached
     * through LastMinuteClickListener, and homeNews is set by then because only bindHomeNews makes
     * the banner visible.
     */
    @OnClick(R.id.last_minute)
    public void lastMinuteTapped() {
      ArrayList list = new ArrayList();
      list.add(homeNews.breaking_news);
      Intent intent = new Intent(getContext(), NewsDetailActivity.class);
      intent.putExtra("index", 0);
      intent.putExtra("data", list);
      startActivity(intent);
    }

    /**
     * Subscribes on an IO thread and observes on the main thread, because bindHomeNews and
     * onLoadError touch views. It does not clear the list itself.
     */
    public final void refreshHome() {
      Single request = app.api.getHomeNews().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
      Disposable disposable = request.subscribe(
          response -> bindHomeNews(this, (H7homeNews) response),
          throwable -> onLoadError(this, (Throwable) throwable));
      disposables.add(disposable);
    }

    public final void loadHeadlines() {
      // Requests headlines for app.city by plate, but only the first weather row is used, to
      // update the currency cell's city name, temperature and weather state; failures are only
      // logged.
      Single request = app.api.getCityHeadlines(app.city.plate, "json").observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
      Disposable disposable = request.subscribe(response -> {
        CurrencyWeatherPrayItem weatherPrayItem = findCurrencyItem();
        // With no currency cell, as before the first bind or after a clear, there is nothing to
        // update.
        if (weatherPrayItem == null) return;
        H7homeNews cityNews = (H7homeNews) response;
        weatherPrayItem.cityName = app.city.name;
        // Entry 0 of the first weather row is the temperature and entry 1 the state, the same
        // layout bindHomeNews reads.
        weatherPrayItem.temperature = cityNews.weather.get(0).get(0);
        weatherPrayItem.weatherState = cityNews.weather.get(0).get(1);
        // Relies on currencyItemIndex still being the currency cell's position from the last bindHomeNews.
        delegateAdapter.notifyItemChanged(currencyItemIndex);
      }, throwable -> Timber.e(((Throwable) throwable).getLocalizedMessage()));
      disposables.add(disposable);
    }

    public final void loadHomeData() {
      // Same flow as loadHeadlines, but only the prayer times are copied into the currency cell.
      Single request = app.api.getCityHomeData(app.city.plate, "json").observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
      Disposable disposable = request.subscribe(response -> {
        CurrencyWeatherPrayItem weatherPrayItem = findCurrencyItem();
        if (weatherPrayItem == null) return;
        H7homeNews cityNews = (H7homeNews) response;
        weatherPrayItem.prayTimes = cityNews.prayerTimes;
        delegateAdapter.notifyItemChanged(currencyItemIndex);
      }, throwable -> Timber.e(((Throwable) throwable).getLocalizedMessage()));
      disposables.add(disposable);
    }



    // Drops news that redirect to an external url
    public static ArrayList filterRedirects(ArrayList list) {
      ArrayList filtered = new ArrayList();
      News news;
      for(Iterator iterator = list.iterator(); iterator.hasNext(); ) {
        news = (News)iterator.next();
        // A story is kept unless it redirects with type "url" in any letter case: a gallery
        // redirect stays, a URL redirect is dropped, and order is kept.
        if (!news.redirected || news.redirected && !news.redirectContent.type.equalsIgnoreCase("url")) {
          filtered.add(news);
        }

      }

      return filtered;
    }


    /**
     * Appends the cells in display order and tracks currencyItemIndex as it goes. It never clears
     * the adapter, so callers must empty it first or the cells would be duplicated.
     */
    public static void bindHomeNews(HomeFragment fragment, H7homeNews homeNews) {

        fragment.homeNews = homeNews;
        // breaking_news must be non-null; a positive id shows the banner with the trimmed title,
        // otherwise the banner is hidden.
        if (fragment.homeNews.breaking_news.id > 0) {
            fragment.lastMinute.setVisibility(View.VISIBLE);
            fragment.lastMinuteTitle.setText(homeNews.breaking_news.title.trim());
        } else {
            fragment.lastMinute.setVisibility(View.GONE);
        }

        // Starts at -1 and is incremented once per cell up to and including the currency cell, so
        // it ends at that cell's position: 2 with a masthead ad (ad 0, carousel 1, currency 2), or
        // 1 without one.
        fragment.currencyItemIndex = -1;

        App app = fragment.app;
        // An empty ad unit id means no masthead; only the first configured size is used.
        String adUnitId = app.config.ads.android.home_masthead;


        if (!adUnitId.isEmpty()) {


          AdmobItem mastheadAdItem = new AdmobItem();
          mastheadAdItem.adUnitId = adUnitId;
          AdDimensions adSize = AppUtils.toSize(app.config.ads.android.home_masthead_sizes.get(0));
          mastheadAdItem.adSize = adSize;
          fragment.adapter.add(mastheadAdItem);
          fragment.currencyItemIndex += 1;
        }


      CarouselItem carouselItem = new CarouselItem();
      carouselItem.refreshLayout = fragment.swipeRefreshLayout;
      carouselItem.fragment = fragment;
      carouselItem.items = homeNews.headlines;
      carouselItem.type = CarouselType.MANSET1;
      // The start position is halfway through a span 100 times the list length: 10 headlines give
      // 10 * 100 / 2 = 500.
      carouselItem.position = homeNews.headlines.size() * 100 / 2;
      fragment.adapter.add(carouselItem);
      fragment.currencyItemIndex += 1;


      // Filled from this payload; for other cities, loadHeadlines and loadHomeData later overwrite
      // its weather and prayer fields.
      CurrencyWeatherPrayItem currencyWeatherPrayItem = new CurrencyWeatherPrayItem();
      currencyWeatherPrayItem.cityName = app.city.name;
      currencyWeatherPrayItem.temperature = homeNews.weather.get(0).get(0);
      currencyWeatherPrayItem.weatherState = homeNews.weather.get(0).get(1);
      currencyWeatherPrayItem.currencies = homeNews.currency;
      currencyWeatherPrayItem.prayTimes = homeNews.prayerTimes;
      fragment.adapter.add(currencyWeatherPrayItem);
      fragment.currencyItemIndex += 1;


      // Local category for the latest news carousel
      Category category = new Category();
      category.color="DA2027";
      // 9999 makes openCategory open the latest list instead of a category list.
      category.id=9999;
      category.title = "Son Dakika";

      int margin = (int) fragment.getResources().getDimension(R.dimen.default_margin_left);
      // Two cards and three margins fill the screen width: at 1080 px with a 40 px margin, (1080 -
      // 120) / 2 = 480.
      int cardWidth = (fragment.requireActivity().getResources().getDisplayMetrics().widthPixels - margin * 3) / 2;


      Carousel2Item lastMinuteItem = new Carousel2Item();
      lastMinuteItem.homeFragment = fragment;
      lastMinuteItem.category = category;
      lastMinuteItem.carouselType = CarouselType.LAST_MINUTE;
      lastMinuteItem.news = fragment.homeNews.last_headlines;
      lastMinuteItem.cardWidth = cardWidth;
      fragment.adapter.add(lastMinuteItem);

      CarouselItem secondCarouselItem = new CarouselItem();
      secondCarouselItem.refreshLayout = fragment.swipeRefreshLayout;
      secondCarouselItem.fragment = fragment;
      secondCarouselItem.items = homeNews.eleven_headlines;
      secondCarouselItem.type = CarouselType.MANSET2;
      secondCarouselItem.position = homeNews.eleven_headlines.size() * 100 / 2;
      fragment.adapter.add(secondCarouselItem);


      // The columnists carousel is skipped when there are no writers.
      if (homeNews.writers.size() > 0) {
          CarouselArticlesItem articlesItem = new CarouselArticlesItem();
          articlesItem.homeFragment = fragment;
          articlesItem.articles = homeNews.writers;
          fragment.getResources().getDimension(R.dimen.default_margin_left);

          fragment.adapter.add(articlesItem);
      }

      // This ad comes after the currency cell, so it does not change currencyItemIndex.
      if (!(app.config.ads.android.home_square).isEmpty()) {

        String homeSquare = app.config.ads.android.home_square;

        AdmobItem squareAdItem = new AdmobItem();
        squareAdItem.adUnitId = homeSquare;
        AdDimensions adSize = AppUtils.toSize(app.config.ads.android.home_square_sizes.get(0));
        squareAdItem.adSize = adSize;
        fragment.adapter.add(squareAdItem);
      }


      // Trend and gallery cards use the latest-news card width plus 20 dp converted to pixels.
      int wideCardWidth = cardWidth + AppUtils.dpToPx(fragment.requireActivity(), 20);


      int boxMargin = (int) fragment.getResources().getDimension(R.dimen.default_margin_left);
      // Counts every category, trend included, so the gallery carousel follows whichever category
      // comes first.
      int categoryIndex = 0;
      for (Iterator categoryIterator = homeNews.categories.iterator(); categoryIterator.hasNext();) {
          H7homeNews.HomeCategoryNews homeCategoryNews = (H7homeNews.HomeCategoryNews)categoryIterator.next();

          // 999999999 marks the trend category, shown as a carousel
          if (homeCategoryNews.category.id == 999999999) {

            Carousel2Item trendItem = new Carousel2Item();
            trendItem.homeFragment = fragment;
            trendItem.category = homeCategoryNews.category;
            trendItem.carouselType = CarouselType.TREND;
            trendItem.news = homeCategoryNews.news;
            trendItem.cardWidth = wideCardWidth;

            fragment.adapter.add(trendItem);
          } else {
            HomeCategoryHeaderItem headerItem = new HomeCategoryHeaderItem();
            headerItem.category = homeCategoryNews.category;
            fragment.adapter.add(headerItem);

            // Counts the boxes of this category only. The header spans both columns, so the
            // category's first box always starts in the left column.
            int index  = 0;
            for (Iterator newsIterator = homeCategoryNews.news.iterator(); newsIterator.hasNext(); ) {
                News news = (News)newsIterator.next();
                NewsBoxItem newsBoxItem = new NewsBoxItem();
                newsBoxItem.news = news;
                // Even boxes in the left column get a left margin and every box gets a right
                // margin, so a row has three equal gaps, matching the three margins in cardWidth.
                newsBoxItem.leftMargin = index % 2 ==0 ? boxMargin : 0;
                newsBoxItem.rightMargin = boxMargin;
                newsBoxItem.category = homeCategoryNews.category;
                fragment.adapter.add(newsBoxItem);

                index +=1;
            }

          }

          // The gallery carousel goes after the first category
          if (categoryIndex == 0) {
              Category galleryCategory = new Category();
              galleryCategory.color = "C15D3B";
              // 9960 makes openCategory post a GalleryEvent instead of opening a list.
              galleryCategory.id = 9960;
              galleryCategory.title = "Foto - Video Galeri";


              Carousel2Item galleryItem = new Carousel2Item();
              galleryItem.homeFragment = fragment;
              galleryItem.category = galleryCategory;
              galleryItem.carouselType = CarouselType.GALLERY;
              galleryItem.galleries = fragment.homeNews.galleries;
              galleryItem.cardWidth = wideCardWidth;

              fragment.adapter.add(galleryItem);
          }
          categoryIndex++;
      }


      // The load is done, so both busy indicators are hidden, which also lets RefreshEvent start
      // another reload.
      fragment.spinner.setVisibility(View.GONE);
      fragment.swipeRefreshLayout.setRefreshing(false);

      // Cities other than plate 34 load their own data
      if(app.city.plate != 34) {
        fragment.loadHeadlines();
        fragment.loadHomeData();
      }

    }

    /**
     * Logs the error and stops both indicators; the list keeps what it held, which after a refresh
     * is nothing, because refresh paths clear it first.
     */
    public static void onLoadError(HomeFragment fragment, Throwable throwable) {
        Timber.e(throwable.getLocalizedMessage());
        fragment.spinner.setVisibility(View.GONE);
        fragment.swipeRefreshLayout.setRefreshing(false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CityChangedEvent event) {
      // Saves the new city to preferences and reloads only the city parts of the currency cell,
      // for any plate including 34; the rest of the feed is not rebuilt.
      app.city = event.city;
      PreferenceStore storage = new PreferenceStore(app, City.class, "city");
      storage.save(app.city);
      loadHeadlines();
      loadHomeData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
      // A visible spinner or pull-to-refresh indicator means a load is already running, so the
      // event is ignored rather than starting a second rebuild.
      if (spinner.getVisibility() != View.VISIBLE && !swipeRefreshLayout.isRefreshing()) {
        spinner.setVisibility(View.VISIBLE);
        adapter.clear();
        disposables.clear();
        refreshHome();
      }
     }

     @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cancels pending callbacks that would otherwise touch views of the destroyed view.
        disposables.dispose();
        disposables = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Maps the local ids set in bindHomeNews: 999999999 (trend) does nothing, 9960 (gallery) posts
     * a GalleryEvent, 9999 opens the latest list, and any other id opens that category's list.
     */
    public final void openCategory(Category category) {
        if (category.id == 999999999) {
          return;
        }

        if (category.id == 9960) {
          EventBus.getDefault().post(new GalleryEvent());
          return;
        }

        Intent intent = new Intent(requireActivity(), NewsListActivity.class);
        if (category.id == 9999) {
          intent.putExtra("type", ListType.LATEST);
        } else {
          intent.putExtra("type", ListType.CATEGORY);
        }

        intent.putExtra("category", category);
        startActivity(intent);
    }

    @Override
    public final void onNewsClicked(int position, CarouselType carouselType, News news) {
        ArrayList list;
        int index;

        if (news.redirected) {
            if (news.redirectContent.type.equalsIgnoreCase("url")) {
                AppUtils.openUrl(requireActivity(), news.optionLink);
                return;
            }
            if (news.redirectContent.type.equalsIgnoreCase("gallery")) {
                if (news.photos.isEmpty()) {
                    Gallery gallery = new Gallery();
                    gallery.id = news.redirectContent.id;
                    gallery.title = news.title;
                    gallery.subtitle = news.subtitle;
                    gallery.image = news.image;
                    // No gallery came with the story, so one is built from its own fields, dated
                    // now.
                    gallery.date = new Date();
                    openPhotoGallery(gallery);
                    return;
                }
                openPhotoGallery(news.photos.get(0));
                return;
            }
            if (news.redirectContent.type.equalsIgnoreCase("video")) {
                if (news.videos.isEmpty()) {
                    AppUtils.openUrl(requireActivity(), news.optionLink);
                    return;
                }
                openVideoGallery(news.videos.get(0));
                return;
            }
            if (news.redirectContent.type.equalsIgnoreCase("column")) {
                openColumn(news);
                return;
            }
            return;
        }
        switch (carouselType) {
            case MANSET1: {
                list = filterRedirects(homeNews.headlines);
                break;
            }

            case LAST_MINUTE: {
                list = filterRedirects(homeNews.last_headlines);
                break;
            }
            case TREND: {
                // Trend uses the trend category's news as it is, without filterRedirects.
                list = null;
                for (int i = 0; i < homeNews.categories.size(); i++) {
                    if (homeNews.categories.get(i).category.id == 999999999) {
                        list = homeNews.categories.get(i).news;
                        break;
                    }
                }
                break;
            }
            case MANSET2: {
                list = filterRedirects(homeNews.eleven_headlines);
                break;

            }
            // Any other carousel type falls back to the headline list.
            default:
              list = filterRedirects(homeNews.headlines);
        }

        Intent intent = new Intent(getContext(), NewsDetailActivity.class);
        int newsId = news.id;
        // The tapped story's position in the list is found by id and is 0 if the id is not found.
        index  = 0;

        for (int i = 0; i < list.size(); i++) {
          if (((News) list.get(i)).id == newsId) {
            index = i;
            break;
          }
        }
        intent.putExtra("data", list);
        intent.putExtra("index", index);
        startActivity(intent);
    }

    @Override
    public final void onGalleryClicked(Gallery gallery) {
      if (gallery.type.equalsIgnoreCase("videos")) {
        openVideoGallery(gallery);
      } else {
        openPhotoGallery(gallery);
      }
    }

  /**
   * Linear scan for the first currency cell; it returns null when the list has none, as before the
   * first bind or after a clear.
   */
  public final CurrencyWeatherPrayItem findCurrencyItem() {
    for (Object item: adapter.getAdapterItems()) {
      if(item instanceof CurrencyWeatherPrayItem) return ((CurrencyWeatherPrayItem)item);
    }

    return null;
  }

}
