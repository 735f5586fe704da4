/*
 * Shows one scrolling list whose content depends on the "type" argument: category news led by a
 * carousel, latest stories, notifications filtered by the user's stored categories, sections of
 * news per category, search results, a gallery list, or the images of one gallery. onCreateView
 * reads the arguments, builds the RecyclerView around a FastAdapter over itemAdapter and then
 * calls loadData, which starts one request for the current type. The static on...Loaded methods
 * take the fragment and a result, append cells to itemAdapter and stop the spinner and refresh
 * indicator. The fields newsList and carouselNews keep the posts behind the cells so openNews can
 * hand a whole list to the detail screen. Refresh and submitted search events clear the adapter
 * and pending requests before loading again, and onDestroyView disposes every request.
 */
package com.melroto.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.R;
import com.melroto.enums.CarouselType;
import com.melroto.enums.ListType;
import com.melroto.model.BaseItem;
import com.melroto.model.Category;
import com.melroto.model.CategoryNews;
import com.melroto.model.Gallery;
import com.melroto.model.News;
import com.melroto.ui.activities.NewsDetailActivity;
import com.melroto.ui.activities.NewsListActivity;
import com.melroto.ui.cell.AdmobItem;
import com.melroto.ui.cell.CarouselItem;
import com.melroto.ui.cell.CategoryHeaderItem;
import com.melroto.ui.cell.NewsItem;
import com.melroto.ui.cell.SearchItem;

import com.google.gson.Gson;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.melroto.model.Stories;
import com.melroto.ui.activities.CategoryListType;
import com.mikepenz.fastadapter.FastAdapter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import n4.GalleryListConsumer;
import n4.GalleryDetailConsumer;
import n4.NewsErrorConsumer;
import n4.NewsSuccessConsumer;
import n4.NotificationConsumer;
import n4.NotificationErrorConsumer;
import n4.LatestNewsConsumer;
import n4.SearchConsumer;
import n4.ListResultConsumer;

import oa.ErrorHandler;

import da.StoriesMapper;
import vc.BaseFragment;
import vc.NewsListTypeToken;
import util.AppUtils;
import util.CategoryUtils;
import util.AdDimensions;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import sc.NewsItemListener;
import sc.ListHost;
import events.RefreshEvent;
import events.SearchEvent;
import decoration.SpaceItemDecoration;
import z3.RefreshListener;
import b6.CategoryNewsErrorConsumer;
import i4.CategoryNewsConsumer;
import j4.GalleryDetailErrorConsumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import org.jsoup.Jsoup;

import timber.log.Timber;

import storage.NoStoredDataException;

/**
 * State is kept in public fields because the static result methods and the listeners built with
 * this fragment work on them from outside the instance.
 */
public class AnyListFragment extends BaseFragment {

    /**
     * Used as the id when the arguments carry no "id".
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Set once in onCreateView; it chooses the request, the item decoration, the EventBus
     * registration and how results become cells.
     */
    public ListType listType;
    public int id;
    /**
     * Starts as the "search" argument and is replaced by the query of each submitted SearchEvent
     * before a reload.
     */
    public String searchQuery;
    /**
     * Hex colour digits without '#'; onNewsLoaded prefixes "#50" to form an ARGB string, so
     * "FF0000" becomes "#50FF0000", a red with alpha 0x50.
     */
    public String color;

    /**
     * newsList holds exactly the posts that became NewsItem cells, in display order; carouselNews
     * holds at most the first ten posts of a CATEGORY result.
     */
    public ArrayList<News> newsList, carouselNews;
    /**
     * The user's category switches; isCategoryEnabled loops over it, so it must be filled before
     * NOTIFICATION or MYPAGE results are turned into cells.
     */
    public ArrayList<Category> categories;

    /**
     * Results are only ever appended here, which is why every reload clears it first.
     */
    public ItemAdapter itemAdapter;

    /**
     * Exists only for GALLERY_DETAIL with a configured sticky ad unit, and is destroyed in
     * onDestroyView.
     */
    public AdView stickyAdView;

    /**
     * Collects every request's subscription; it is cleared on reload so stale results are not
     * appended, and disposed and set to null when the view goes away.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * These views are assigned by ButterKnife.bind in onCreateView and are not usable before it.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.spinner)
    ProgressBar spinner;

    /**
     * Holds the sticky ad and stays hidden until an ad has loaded.
     */
    @BindView(R.id.bottom)
    RelativeLayout bottomView;

    @BindView(R.id.sticky_container)
    RelativeLayout stickyContainer;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is not attached here because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_news_list, container, false);
        ButterKnife.bind(this, view);

        // The "type" argument is required, because loadData switches on listType and a
        // null type throws there. "id" falls back to 0 when absent.
        Bundle bundle = getArguments();
        listType = (ListType) bundle.getSerializable("type");
        id = bundle.getInt("id", DEFAULT_VALUE);
        searchQuery = bundle.getString("search");
        color = bundle.getString("color");

        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(5, this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        itemAdapter = new ItemAdapter<>();
        // Clicks on any cell go to a NewsItemListener that holds this fragment.
        FastAdapter fastAdapter = FastAdapter.with(itemAdapter);
        fastAdapter.setOnClickListener(new NewsItemListener(this));
        recyclerView.setAdapter(fastAdapter);
        // MYPAGE and LATEST get no spacing; every other type gets vertical space, with a divider
        // drawn only for CATEGORY.
        if (listType != ListType.MYPAGE && listType != ListType.LATEST) {
            int size = (int) getResources().getDimension(R.dimen.default_vertical_space);

            boolean showDivider = listType == ListType.CATEGORY;
            SpaceItemDecoration spaceDecoration = new SpaceItemDecoration(size, showDivider);
            recyclerView.addItemDecoration(spaceDecoration);
        }

        // Only these three types listen for RefreshEvent and SearchEvent.
        if (listType == ListType.MYPAGE ||
                listType == ListType.SEARCH ||
                listType == ListType.NOTIFICATION) {
            EventBus.getDefault().register(this);
        }

        // loadData must run after itemAdapter exists, because the SEARCH case adds its search cell
        // to it immediately.
        loadData();

        // Starts hidden so no empty space shows while the sticky ad is absent or loading.
        bottomView.setVisibility(View.GONE);
        if (listType == ListType.GALLERY_DETAIL) {
            final String adUnitId = app.config.ads.android.sticky;
            // An empty ad unit id in the config turns the sticky ad off.
            if (!adUnitId.isEmpty()) {
                stickyAdView = new AdView(requireActivity());
                stickyAdView.setAdUnitId(adUnitId);
                // Only the first configured size is used, with its width and height cast to int.
                AdDimensions adSize = AppUtils.toSize(app.config.ads.android.sticky_sizes.get(0));
                stickyAdView.setAdSize(new com.google.android.gms.ads.AdSize((int) adSize.width, (int) adSize.height));
                stickyContainer.addView(stickyAdView);

                final AdRequest adRequest = new AdRequest.Builder().build();
                stickyAdView.loadAd(adRequest);
                stickyAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        bottomView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        bottomView.setVisibility(View.GONE);
                    }
                });
            }
        }

        return view;
    }

    /**
     * Logs the error and stops both progress indicators; cells already in the adapter stay as they
     * are.
     */
    public static void onLoadError(AnyListFragment fragment, Throwable throwable) {
        Timber.e(throwable.getLocalizedMessage());

        fragment.spinner.setVisibility(View.GONE);
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Disposing cancels requests still in flight, so no result handler runs against views that
        // are gone.
        disposables.dispose();
        disposables = null;
        EventBus.getDefault().unregister(this);
        if (stickyAdView != null) {
            stickyAdView.destroy();
        }
    }

    /**
     * A linear scan that returns true only when an entry has the id and its value is true; with
     * entries {5, true} and {7, false}, id 5 gives true, while 7 and an unknown 9 both give false.
     */
    public final boolean isCategoryEnabled(int id) {
        for (Category category : categories) {
            if (category.id == id && category.value) {
                return true;
            }
        }

        return false;
    }

    /**
     * Each case subscribes to one request and registers it in disposables.
     */
    public final void loadData() {
        switch (listType) {
            case CATEGORY: {
                // Each request does its network work on an io thread and delivers its result on
                // the main thread, where handlers may change views.
                Single categoryRequest = app.api.getNewsByCategory(id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io());

                Disposable categoryDisposable = categoryRequest.subscribe(new NewsSuccessConsumer(3, this), new NewsErrorConsumer(3, this));
                disposables.add(categoryDisposable);
                break;
            }
            case LATEST: {
                // Latest stories come from a fixed JSON endpoint, and StoriesMapper converts them
                // before LatestNewsConsumer receives them.
                Single<Stories> storiesRequest = app.api.getLatestNews("https://i11.news.example/sondakika/last-news.json")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io());
                Single latestRequest = storiesRequest.map(new StoriesMapper(2));

                // Errors here only log and stop the indicators through onLoadError.
                Consumer errorConsumer = (Consumer<Throwable>) throwable -> onLoadError(this, throwable);
                Disposable latestDisposable = latestRequest.subscribe(new LatestNewsConsumer(this), errorConsumer);
                disposables.add(latestDisposable);
                break;
            }
            case NOTIFICATION: {
                FragmentActivity activity = requireActivity();
                // CategoryListType supplies the generic list type that Gson needs to rebuild a
                // list of categories from JSON.
                Type type = new CategoryListType().getType();
                Gson gson = new Gson();
                Object storedCategories = null;
                try {
                    // An empty string means nothing was saved under "categories"; throwing sends
                    // that case down the same path as unparsable JSON.
                    String json = PreferenceManager.getDefaultSharedPreferences(activity).getString("categories", "");
                    if (TextUtils.isEmpty(json)) {
                        throw new NoStoredDataException();
                    }
                    storedCategories = gson.fromJson(json, type);
                } catch (Exception e) {
                    // Missing or unreadable categories leave the list null
                }
                // Loaded before the request starts, since notification posts are filtered through
                // isCategoryEnabled when they arrive.
                categories = (ArrayList) storedCategories;
                // Then the menu's categories apply, all switched on as at the first launch.
                if (categories == null) {
                    categories = CategoryUtils.getMenuCategories(activity);
                }

                Single notificationsRequest = app.api.getNotifications("https://i12.news.example/sondakika/last-notifications.json")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io());

                Disposable notificationsDisposable = notificationsRequest.subscribe(new NotificationConsumer(4, this), new NotificationErrorConsumer(5, this));
                disposables.add(notificationsDisposable);
                break;
            }
            case MYPAGE: {
                Single categoryNewsRequest = app.api.getLastCategoryNews("https://i11.news.example/sondakika/last-category-news.json")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io());

                Disposable categoryNewsDisposable = categoryNewsRequest.subscribe(new CategoryNewsConsumer(4, this), new CategoryNewsErrorConsumer(this));
                disposables.add(categoryNewsDisposable);
                break;
            }
            case SEARCH: {
                // The search box cell with the current query goes in first, so results appear
                // below it.
                SearchItem searchItem = new SearchItem();
                searchItem.searchFocused = true;
                searchItem.query = searchQuery;
                itemAdapter.add(searchItem);

                Single searchRequest = app.api.search(searchQuery)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io());

                Disposable searchDisposable = searchRequest.subscribe(new SearchConsumer(3, this), new ListResultConsumer(4, this));
                disposables.add(searchDisposable);
                break;
            }
            case GALLERY: {
                Single galleriesRequest = app.api.getGalleries()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io());

                Disposable galleriesDisposable = galleriesRequest.subscribe(new GalleryListConsumer(3, this), new ErrorHandler(2, this));
                disposables.add(galleriesDisposable);
                break;
            }
            case GALLERY_DETAIL: {
                Single galleryRequest = app.api.getGallery(id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io());

                Disposable galleryDisposable = galleryRequest.subscribe(new GalleryDetailConsumer(3, this), new GalleryDetailErrorConsumer(5, this));
                disposables.add(galleryDisposable);
                break;
            }
            default:
                break;
        }
    }

    /**
     * For CATEGORY the first posts, up to ten, go into a carousel cell and are skipped in the
     * plain list, so count ends at the smaller of 10 and the list size: 25 posts give a carousel
     * of posts 0 to 9 and list cells for posts 10 to 24, while 4 posts all go into the carousel.
     * Other types start the list at post 0.
     */
    public static void onNewsLoaded(AnyListFragment fragment, List news) {
        int count;
        if (fragment.listType == ListType.CATEGORY) {
            if (fragment.carouselNews == null) {
                fragment.carouselNews = new ArrayList<>();
            }
            // The list is reused across reloads, so old posts are dropped first.
            fragment.carouselNews.clear();

            count = 0;
            for (News post : (List<News>) news) {
                fragment.carouselNews.add(post);

                count++;
                if (count == 10) {
                    break;
                }
            }
            CarouselItem carouselItem = new CarouselItem();
            carouselItem.fragment = fragment;
            carouselItem.items = fragment.carouselNews;
            carouselItem.type = CarouselType.CATEGORY;
            // Starts the carousel in the middle of a range 100 times its length: 10 posts give
            // 500, and openNews maps 500 back to post 0 by taking 500 % 10.
            carouselItem.position = (carouselItem.items.size() * 100) / 2;
            // Without a colour argument the default carousel title background is used.
            if (fragment.color == null) {
                carouselItem.color = fragment.getResources().getColor(R.color.carousel_title_background);
            } else {
                String colorString = "#50" + fragment.color;
                carouselItem.color = Color.parseColor(colorString);
            }
            fragment.itemAdapter.add(carouselItem);
        } else {
            count = 0;
        }

        if (fragment.newsList == null) {
            fragment.newsList = new ArrayList<>();
        }
        fragment.newsList.clear();

        for (int i = count; i < news.size(); i++) {
            News post = (News) news.get(i);

            boolean canAdd = true;
            // A notification is shown only when the category of its first listed category entry is
            // switched on, so each post needs at least one category.
            if (fragment.listType == ListType.NOTIFICATION) {
                canAdd = fragment.isCategoryEnabled(post.categories.get(0).id);
            }

            if (canAdd) {
                fragment.newsList.add(post);
                NewsItem newsItem = new NewsItem();
                newsItem.baseItem = AppUtils.newsToItem(post, fragment.listType);
                fragment.itemAdapter.add(newsItem);
            }
        }

        fragment.spinner.setVisibility(View.GONE);
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Re-reads the stored category switches on every load, falling back to the menu categories,
     * then adds a header cell for each enabled category followed by its posts; newsList collects
     * the posts of all shown sections in display order.
     */
    public static void onCategoryNewsLoaded(AnyListFragment fragment, List categoryNewsList) {
        if (fragment.newsList == null) {
            fragment.newsList = new ArrayList<>();
        }
        fragment.newsList.clear();

        FragmentActivity activity = fragment.requireActivity();
        Type type = new CategoryListType().getType();
        Gson gson = new Gson();
        Object storedCategories = null;
        try {
            String json = PreferenceManager.getDefaultSharedPreferences(activity).getString("categories", "");
            if (TextUtils.isEmpty(json)) {
                throw new NoStoredDataException();
            }
            storedCategories = gson.fromJson(json, type);
        } catch (Exception e) {
            // Missing or unreadable categories leave the list null
        }
        fragment.categories = (ArrayList) storedCategories;
        // Then the menu's categories apply, all switched on as at the first launch.
        if (fragment.categories == null) {
            fragment.categories = CategoryUtils.getMenuCategories(activity);
        }

        for (CategoryNews categoryNews : (List<CategoryNews>) categoryNewsList) {
            if (fragment.isCategoryEnabled(categoryNews.category.id)) {
                CategoryHeaderItem headerItem = new CategoryHeaderItem();
                headerItem.category = categoryNews.category;

                fragment.itemAdapter.add(headerItem);

                for (News post : categoryNews.news) {
                    NewsItem newsItem = new NewsItem();
                    newsItem.baseItem = AppUtils.newsToItem(post, fragment.listType);
                    fragment.itemAdapter.add(newsItem);

                    fragment.newsList.add(post);
                }
            }
        }

        fragment.spinner.setVisibility(View.GONE);
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Each gallery becomes one cell: a type of "photos", in any case, makes a GALLERY item
     * counting its images, and any other type makes a VIDEO item counting its comments. Cells are
     * appended without clearing the adapter.
     */
    public static void onGalleryListLoaded(AnyListFragment fragment, List result) {
        for (Gallery gallery : (List<Gallery>) result) {
            NewsItem newsItem = new NewsItem();
            BaseItem baseItem = new BaseItem();
            baseItem.type = gallery.type.equalsIgnoreCase("photos") ? ListType.GALLERY : ListType.VIDEO;
            baseItem.id = gallery.id;
            baseItem.title = gallery.title;
            baseItem.subtitle = gallery.subtitle;
            baseItem.image = gallery.image;
            baseItem.date = gallery.date;
            baseItem.video = gallery.video;
            baseItem.url = gallery.url;
            baseItem.total = gallery.type.equalsIgnoreCase("photos") ? gallery.total_images : gallery.counters.comments;
            newsItem.baseItem = baseItem;
            fragment.itemAdapter.add(newsItem);
        }

        fragment.spinner.setVisibility(View.GONE);
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Adds a header cell for the gallery, records it as the host activity's selected item, then
     * adds one cell per image numbered from 1, each carrying the gallery's image total.
     */
    public static void onGalleryDetailLoaded(AnyListFragment fragment, Gallery result) {
                BaseItem baseItem = new BaseItem();
                baseItem.type = ListType.GALLERY_DETAIL;

                baseItem.id = result.id;

                baseItem.title = result.title;

                baseItem.subtitle = result.subtitle;
                baseItem.image = result.gallery_image;
                baseItem.url = result.url;
                baseItem.total = result.total_images;
                NewsItem galleryItem = new NewsItem();
                galleryItem.baseItem = baseItem;
                fragment.itemAdapter.add(galleryItem);

                ((NewsListActivity) fragment.requireActivity()).selectedItem = baseItem;
                int total = result.total_images;
                int position = 1;
                for (Gallery.Image image: result.images) {
                    NewsItem newsItem = new NewsItem();

                    BaseItem newBaseItem = new BaseItem();
                    newBaseItem.type = fragment.listType;

                    newBaseItem.id = image.id;

                    // Image cells have no title; the caption goes into subtitle.
                    newBaseItem.title = "";

                    // Parse the image title as HTML and keep only its text
                    String title = image.title;

                    newBaseItem.subtitle = Jsoup.parse(title).text().trim();
                    newBaseItem.image = image.imagePath();
                    newBaseItem.total = total;

                    newsItem.baseItem = newBaseItem;
                    // Post-increment gives the image the current number, so after the k-th image
                    // position is k + 1.
                    newsItem.position = position++;

                    fragment.itemAdapter.add(newsItem);

                    String adUnitId = fragment.app.config.ads.android.gallery_detail;
                    // An ad cell follows each image that leaves position divisible by 3: the 2nd
                    // image leaves 3 and the 5th leaves 6, so ads come after images 2, 5, 8 and so
                    // on.
                    if (position % 3 == 0 && !adUnitId.isEmpty()) {
                        AdmobItem admobItem = new AdmobItem();
                        admobItem.adUnitId = adUnitId;
                        // As with the sticky ad, only the first configured size is used.
                        AdDimensions adSize = AppUtils.toSize(fragment.app.config.ads.android.gallery_detail_sizes.get(0));
                        admobItem.adSize = adSize;
                        fragment.itemAdapter.add(admobItem);
                    }
                }

                fragment.spinner.setVisibility(View.GONE);
                fragment.swipeRefreshLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Clearing the cells and pending requests first keeps an older result from being appended
        // to the new list.
        itemAdapter.clear();
        disposables.clear();

        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchEvent event) {
        // Only a submitted search reloads the list; the host must implement ListHost for the reset
        // call.
        if (event.submit) {
            ((ListHost) requireActivity()).resetSearch();

            searchQuery = event.query;
            itemAdapter.clear();
            disposables.clear();

            loadData();
        }
    }

    @Override
    public final void onNewsClicked(int position, CarouselType type, News news) {
        openNews(position, type, news);
    }

    /**
     * Redirected posts are routed by redirectContent.type: "url" opens optionLink, "gallery" opens
     * the first attached photo gallery or one built from the post's own fields and the redirect
     * id, "video" opens the first video or else optionLink, "column" calls openColumn, and any
     * other type does nothing. Other posts open NewsDetailActivity with a whole list and an index.
     */
    public final void openNews(int position, CarouselType type, News news) {
        if (news.redirected) {
            if (news.redirectContent.type.equalsIgnoreCase("url")) {
                AppUtils.openUrl(requireActivity(), news.optionLink);
            } else if (news.redirectContent.type.equalsIgnoreCase("gallery")) {
                if (news.photos.isEmpty()) {
                    Gallery gallery = new Gallery();
                    gallery.id = news.redirectContent.id;
                    gallery.title = news.title;
                    gallery.subtitle = news.subtitle;
                    gallery.image = news.image;
                    // The post has no gallery date, so the gallery is given the current time.
                    gallery.date = new Date();
                    openPhotoGallery(gallery);
                } else {
                    openPhotoGallery(news.photos.get(0));
                }
            } else if (news.redirectContent.type.equalsIgnoreCase("video")) {
                if (news.videos.isEmpty()) {
                    AppUtils.openUrl(requireActivity(), news.optionLink);
                } else {
                    openVideoGallery(news.videos.get(0));
                }
            } else if (news.redirectContent.type.equalsIgnoreCase("column")) {
                openColumn(news);
            }
        } else {
            Intent intent = new Intent(getContext(), NewsDetailActivity.class);
            // A null carousel type means the click came from the plain list; otherwise the
            // carousel posts are sent, and the modulo folds large carousel positions back into
            // range, as 503 with 10 posts gives index 3.
            if (type == null) {
                intent.putExtra("data", newsList);
                intent.putExtra("index", position % newsList.size());
            } else {
                intent.putExtra("data", carouselNews);
                intent.putExtra("index", position % carouselNews.size());
            }
            startActivity(intent);
        }
    }

    public final void openCategory(Category category) {
        // The colour is cleared on the passed object itself, so the caller's category changes too.
        category.color = "";
        Intent intent = new Intent(requireActivity(), NewsListActivity.class);
        intent.putExtra("type", ListType.CATEGORY);
        intent.putExtra("category", category);
        startActivity(intent);
    }
}
