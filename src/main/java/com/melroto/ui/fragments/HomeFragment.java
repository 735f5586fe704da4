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

public class HomeFragment extends BaseFragment {

  @BindView(R.id.swipeRefresh)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.spinner)
  ProgressBar spinner;


    @BindView(R.id.homeRV)
    RecyclerView homeRV;

    @BindView(R.id.last_minute)
    LinearLayout lastMinute;
    @BindView(R.id.last_minute_title)
    TextView lastMinuteTitle;

    public CompositeDisposable disposables = new CompositeDisposable();
    public H7homeNews homeNews;

    public static final int NONE = 0;
    // Position of the currency/weather/prayer cell in the list
    public int itemIndex;

    public ItemAdapter adapter;
    public FastAdapter delegateAdapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      View _view = inflater.inflate(R.layout.fragment_home, container, false);

      ButterKnife.bind(this, _view);

      EventBus.getDefault().register(this);
      // Each view has its own loads: onDestroyView disposes them, and the home tab's view is made
      // again when the tab comes back.
      disposables = new CompositeDisposable();
      // A TextView's marquee only runs while the view is selected.
      lastMinuteTitle.setSelected(true);
      // Stays hidden until bindHomeNews sees a breaking news item with a positive id.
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

      // Two columns: news boxes fill one each, so they pair up in rows, while every other cell
      // takes a full row.
      GridLayoutManager _linearlayoutmanager = new GridLayoutManager(requireActivity(), 2);
    homeRV.setLayoutManager((RecyclerView.LayoutManager) _linearlayoutmanager);
    // News boxes take one column, every other cell spans the full width
    GridLayoutManager.SpanSizeLookup _spansizelookup = new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int i) {
        if ((adapter.getAdapterItem(i) instanceof NewsBoxItem)) {
          return 1;
        }
        return 2;
      }
    };
    _linearlayoutmanager.setSpanSizeLookup(_spansizelookup);
    // The span lookup above reads this field only when layout runs, so assigning the adapter
    // afterwards still works.
    adapter = new ItemAdapter<>();
    delegateAdapter = FastAdapter.with(adapter);
    // Header taps open their category and report the click as handled; every other item returns
    // false.
    Function4 _clicklistener = (view, itemAdapter, item, position) -> {
      if (item instanceof HomeCategoryHeaderItem) {
        openCategory(((HomeCategoryHeaderItem) item).category);
        return true;
      }
      return false;
    };
    delegateAdapter.setOnClickListener(_clicklistener);
    homeRV.setAdapter(delegateAdapter);
      
      // Runs last because bindHomeNews appends cells to the adapter set up above.
      refreshHome();


      return _view;
    }

    @OnClick(R.id.last_minute)
    public void lastMinuteTapped() {
      // Passes the single breaking item in the same "data" and "index" shape that onNewsClicked
      // uses, with index 0.
      ArrayList _list = new ArrayList();
      _list.add(homeNews.breaking_news);
      Intent _intent = new Intent(getContext(), NewsDetailActivity.class);
      _intent.putExtra("index", 0);
      _intent.putExtra("data", _list);
      startActivity(_intent);
    }

    public final void refreshHome() {
      Single _observable = app.api.getHomeNews().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
      Disposable _consumerobserver = _observable.subscribe(
          response -> bindHomeNews(this, (H7homeNews) response),
          throwable -> onLoadError(this, (Throwable) throwable));
      disposables.add(_consumerobserver);
    }

    public final void loadHeadlines() {
      App _app = app;
      Single _observable = _app.api.getCityHeadlines(_app.city.plate, "json").observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
      Disposable _consumerobserver = _observable.subscribe(response -> {
        // Null until bindHomeNews has built the list, and then the response is dropped.
        CurrencyWeatherPrayItem weatherPrayItem = findCurrencyItem();
        if (weatherPrayItem == null) return;
        H7homeNews cityNews = (H7homeNews) response;
        weatherPrayItem.cityName = app.city.name;
        // The first weather row holds the temperature at 0 and the state at 1, the same layout
        // bindHomeNews reads.
        weatherPrayItem.temperature = cityNews.weather.get(0).get(0);
        weatherPrayItem.weatherState = cityNews.weather.get(0).get(1);
        // Relies on itemIndex still being the currency cell's position from the last bindHomeNews.
        delegateAdapter.notifyItemChanged(itemIndex);
      }, throwable -> Timber.e(((Throwable) throwable).getLocalizedMessage()));
      disposables.add(_consumerobserver);
    }

    public final void loadHomeData() {
      App _app = app;
      Single _observable = _app.api.getCityHomeData(_app.city.plate, "json").observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
      Disposable _consumerobserver = _observable.subscribe(response -> {
        CurrencyWeatherPrayItem weatherPrayItem = findCurrencyItem();
        if (weatherPrayItem == null) return;
        H7homeNews cityNews = (H7homeNews) response;
        weatherPrayItem.prayTimes = cityNews.prayerTimes;
        delegateAdapter.notifyItemChanged(itemIndex);
      }, throwable -> Timber.e(((Throwable) throwable).getLocalizedMessage()));
      disposables.add(_consumerobserver);
    }



    // Drops news that redirect to an external url
    public static ArrayList filterRedirects(ArrayList list) {
      // Builds a new list and leaves the input unchanged. Non-redirected news is kept, and
      // redirected news is kept unless its type is "url", compared case-insensitively.
      ArrayList arraylist = new ArrayList();
      News news;
      for(Iterator iterator = ((ArrayList)list).iterator(); iterator.hasNext(); ) {
        news = (News)iterator.next();
        if (!news.redirected || news.redirected && !news.redirectContent.type.equalsIgnoreCase("url")) {
          arraylist.add(news);
        }

      }

      return arraylist;
    }


    public static void bindHomeNews(HomeFragment homefragment, H7homeNews h7homenews) {

        homefragment.homeNews = h7homenews;
        // An id of 0 or less means there is no breaking news.
        if (homefragment.homeNews.breaking_news.id > 0) {
            homefragment.lastMinute.setVisibility(View.VISIBLE);
            homefragment.lastMinuteTitle.setText(h7homenews.breaking_news.title.trim());
        } else {
            homefragment.lastMinute.setVisibility(View.GONE);
        }

        // Starts at -1 and is raised once for each cell added before the currency cell, so it ends
        // at that cell's position: 2 with the masthead ad, 1 without it.
        homefragment.itemIndex = -1;

        App _app = (App) homefragment.app;
        String adUnitId = _app.config.ads.android.home_masthead;


        if (!adUnitId.isEmpty()) {


          AdmobItem admobItem1 = new AdmobItem();
          admobItem1.adUnitId = adUnitId;
          // Only the first configured size is used, so the sizes list must not be empty when an id
          // is set.
          AdDimensions adSOZXY = AppUtils.toSize(_app.config.ads.android.home_masthead_sizes.get(0));
          admobItem1.adSize = adSOZXY;
          homefragment.adapter.add(admobItem1);
          homefragment.itemIndex += 1;
        }


      CarouselItem carouselItem = new CarouselItem();
      carouselItem.refreshLayout = homefragment.swipeRefreshLayout;
      carouselItem.fragment = homefragment;
      carouselItem.items = h7homenews.headlines;
      carouselItem.type = CarouselType.MANSET1;
      // This is the count times 50, so always a multiple of the headline count; 10 headlines give
      // 500.
      carouselItem.position = h7homenews.headlines.size() * 100 / 2;
      homefragment.adapter.add(carouselItem);
      homefragment.itemIndex += 1;


      CurrencyWeatherPrayItem _currencyWeatherPrayItem = new CurrencyWeatherPrayItem();
      _currencyWeatherPrayItem.cityName = _app.city.name;
      _currencyWeatherPrayItem.temperature = h7homenews.weather.get(0).get(0);
      _currencyWeatherPrayItem.weatherState = h7homenews.weather.get(0).get(1);
      _currencyWeatherPrayItem.currencies = h7homenews.currency;
      _currencyWeatherPrayItem.prayTimes = h7homenews.prayerTimes;
      homefragment.adapter.add(_currencyWeatherPrayItem);
      homefragment.itemIndex += 1;


      // Local category for the latest news carousel
      Category category = new Category();
      category.color="DA2027";
      category.id=9999;
      category.title = "Son Dakika";

      int paddingCarousel = (int) homefragment.getResources().getDimension(R.dimen.default_margin_left);
      // Half the screen width left after three margins. For example, 1080 px with 48 px margins
      // gives (1080 - 144) / 2 = 468.
      int pos = (homefragment.requireActivity().getResources().getDisplayMetrics().widthPixels - paddingCarousel * 3) / 2;


      Carousel2Item _carousel2Item = new Carousel2Item();
      _carousel2Item.homeFragment = homefragment;
      _carousel2Item.category = category;
      _carousel2Item.carouselType = CarouselType.LAST_MINUTE;
      _carousel2Item.news = homefragment.homeNews.last_headlines;
      _carousel2Item.cardWidth = pos;
      homefragment.adapter.add(_carousel2Item);

      CarouselItem _carouselItem2 = new CarouselItem();
      _carouselItem2.refreshLayout = homefragment.swipeRefreshLayout;
      _carouselItem2.fragment = homefragment;
      _carouselItem2.items = h7homenews.eleven_headlines;
      _carouselItem2.type = CarouselType.MANSET2;
      _carouselItem2.position = h7homenews.eleven_headlines.size() * 100 / 2;
      homefragment.adapter.add(_carouselItem2);


      if (h7homenews.writers.size() > 0) {
          CarouselArticlesItem _articleItem = new CarouselArticlesItem();
          _articleItem.homeFragment = homefragment;
          _articleItem.articles = h7homenews.writers;
          homefragment.getResources().getDimension(R.dimen.default_margin_left);

          homefragment.adapter.add(_articleItem);
      }

      // This ad comes after the currency cell, so it does not change itemIndex.
      if (!(_app.config.ads.android.home_square).isEmpty()) {

        String homeSquare = _app.config.ads.android.home_square;

        AdmobItem admobItem = new AdmobItem();
        admobItem.adUnitId = homeSquare;
        AdDimensions admobSIzeSZ = AppUtils.toSize(_app.config.ads.android.home_square_sizes.get(0));
        admobItem.adSize = admobSIzeSZ;
        homefragment.adapter.add(admobItem);
      }


      // Trend and gallery carousels use the half width plus 20 dp.
      int j = pos + AppUtils.dpToPx(homefragment.requireActivity(), 20);


      int k = (int) homefragment.getResources().getDimension(R.dimen.default_margin_left);
      int l = 0;
      for (Iterator iterator_ = h7homenews.categories.iterator(); iterator_.hasNext();) {
          H7homeNews.HomeCategoryNews homecategorynews = (H7homeNews.HomeCategoryNews)iterator_.next();

          // 999999999 marks the trend category, shown as a carousel
          if (homecategorynews.category.id == 999999999) {

            Carousel2Item _carousel2Item1 = new Carousel2Item();
            _carousel2Item1.homeFragment = homefragment;
            _carousel2Item1.category = homecategorynews.category;
            _carousel2Item1.carouselType = CarouselType.TREND;
            _carousel2Item1.news = homecategorynews.news;
            _carousel2Item1.cardWidth = j;

            homefragment.adapter.add(_carousel2Item1);
          } else {
            HomeCategoryHeaderItem _homeCategoryHeaderItem = new HomeCategoryHeaderItem();
            _homeCategoryHeaderItem.category = homecategorynews.category;
            homefragment.adapter.add(_homeCategoryHeaderItem);

            int index  = 0;
            for (Iterator iterator1 = homecategorynews.news.iterator(); iterator1.hasNext(); ) {
                News news = (News)iterator1.next();
                NewsBoxItem newsBoxItem = new NewsBoxItem();
                newsBoxItem.news = news;
                // The index restarts for each category, so even boxes sit in the left column with
                // a left margin. Right margins on every box give equal gutters on the left, middle
                // and right.
                newsBoxItem.leftMargin = index % 2 ==0 ? k : 0;
                newsBoxItem.rightMargin = k;
                newsBoxItem.category = homecategorynews.category;
                homefragment.adapter.add(newsBoxItem);

                index +=1;
            }

          }

          // The gallery carousel goes after the first category
          if (l == 0) {
              Category category2 = new Category();
              category2.color = "C15D3B";
              category2.id = 9960;
              category2.title = "Foto - Video Galeri";


              Carousel2Item _carousel2Item1 = new Carousel2Item();
              _carousel2Item1.homeFragment = homefragment;
              _carousel2Item1.category = category2;
              _carousel2Item1.carouselType = CarouselType.GALLERY;
              _carousel2Item1.galleries = homefragment.homeNews.galleries;
              _carousel2Item1.cardWidth = j;

              homefragment.adapter.add(_carousel2Item1);
          }
          l++;
      }


      homefragment.spinner.setVisibility(View.GONE);
      homefragment.swipeRefreshLayout.setRefreshing(false);

      App app = (App)homefragment.app;

      // Cities other than plate 34 load their own data
      if(app.city.plate != 34) {
        // Both loads update the currency cell in place and do not rebuild the list.
        homefragment.loadHeadlines();
        homefragment.loadHomeData();
      }

    }

    public static void onLoadError(HomeFragment homefragment, java.lang.Throwable throwable) {
        Timber.e(throwable.getLocalizedMessage());
        // Hiding the spinner here lets the next RefreshEvent through.
        homefragment.spinner.setVisibility(View.GONE);
        homefragment.swipeRefreshLayout.setRefreshing(false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CityChangedEvent _cityChangedEvent) {
      App _app = (App) app;
      // Set before the loads, because both read app.city.plate. Unlike bindHomeNews, this reloads
      // for any plate, 34 included.
      _app.city = _cityChangedEvent.city;
      PreferenceStore storage = new PreferenceStore(_app, City.class, "city");
      storage.save(_app.city);
      loadHeadlines();
      loadHomeData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent _refreshEvent) {
      // A refresh is ignored while the spinner shows. Showing it below blocks repeats until
      // bindHomeNews or onLoadError hides it.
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
        disposables.dispose();
        disposables = null;
        EventBus.getDefault().unregister(this);
    }

    public final void openCategory(Category category) {
        // Trend carousel headers lead nowhere.
        if (category.id == 999999999) {
          return;
        }

        // 9960 is the local gallery category built in bindHomeNews.
        if (category.id == 9960) {
          EventBus.getDefault().post(new GalleryEvent());
          return;
        }

        Intent intent = new Intent(requireActivity(), NewsListActivity.class);
        // 9999 is the local "Son Dakika" category, so it lists the latest news rather than a
        // category.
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

        // Redirected news never opens the detail screen. Unknown redirect types do nothing.
        if (news.redirected) {
            if (news.redirectContent.type.equalsIgnoreCase("url")) {
                AppUtils.openUrl(requireActivity(), news.optionLink);
                return;
            }
            if (news.redirectContent.type.equalsIgnoreCase("gallery")) {
                // With no photos, a gallery is built from the redirect id and the news title,
                // subtitle and image, dated now.
                if (news.photos.isEmpty()) {
                    Gallery gallery = new Gallery();
                    gallery.id = news.redirectContent.id;
                    gallery.title = news.title;
                    gallery.subtitle = news.subtitle;
                    gallery.image = news.image;
                    gallery.date = new Date();
                    openPhotoGallery(gallery);
                    return;
                }
                openPhotoGallery(news.photos.get(0));
                return;
            }
            if (news.redirectContent.type.equalsIgnoreCase("video")) {
                // With no videos, this falls back to the option link.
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
                // Only the trend category's own news is used here, without filtering redirects.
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
            default:
              list = filterRedirects(homeNews.headlines);
        }

        Intent intent = new Intent(getContext(), NewsDetailActivity.class);
        int newsid = news.id;
        // Falls back to the first item when no id in the list matches.
        index  = 0;

        for (int i = 0; i < list.size(); i++) {
          if (((News) list.get(i)).id == newsid) {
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

  public final CurrencyWeatherPrayItem findCurrencyItem() {
    // Returns the first currency cell, or null when the list has none.
    for (Object item: adapter.getAdapterItems()) {
      if(item instanceof CurrencyWeatherPrayItem) return ((CurrencyWeatherPrayItem)item);
    }

    return null;
  }

}
