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

import ec.i_2;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import n4.CategoryConsumer;
import n4.CategoryErrorConsumer;
import n4.NewsErrorConsumer;
import n4.NewsSuccessConsumer;
import n4.NotificationConsumer;
import n4.NotificationErrorConsumer;
import n4.DetailConsumer;
import n4.SearchConsumer;
import n4.SearchErrorConsumer;

import oa.ErrorHandler;

import da.ErrorMapper;
import vc.BaseFragment;
import vc.CategoryListTypeToken;
import vc.NewsListTypeToken;
import wc.AppUtils;
import wc.AdSize;
import yc.AdapterWrapper;
import zc.ItemAdapter;
import sc.NewsItemListener;
import sc.ListHost;
import rc.RefreshEvent;
import rc.SearchEvent;
import qc.SpaceDecoration;
import z3.RefreshListener;
import b6.CategoryNewsErrorConsumer;
import i4.CategoryNewsConsumer;
import j4.DetailErrorConsumer;

import org.greenrobot.eventbus.ThreadMode;

import q6.h_2;
import q6.k_2;

import sg.b_2;
import sg.g_2;
import sg.j_2;

/**
 * Shows one of several list screens chosen by the "type" argument. Each load adds its rows to
 * itemAdapter, and every load ends by hiding the spinner and stopping the swipe refresh.
 */
public class AnyListFragment extends BaseFragment {

    public static final int DEFAULT_VALUE = 0;

    public ListType listType;
    public int id;
    public String searchQuery;
    public String color;

    /**
     * newsList backs taps on ordinary rows and carouselNews backs taps on carousel cards. openNews
     * indexes into whichever one matches the tap.
     */
    public ArrayList<News> newsList, carouselNews;
    public ArrayList<Category> categories;

    public ItemAdapter itemAdapter;

    public h_2 stickyAdView;

    /**
     * Every subscription made in loadData is added here, so that a refresh or a new search can
     * cancel a load that is still running before starting another.
     */
    public de.a_2 disposables = new de.a_2();

    @BindView
    RecyclerView recyclerView;

    @BindView
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView
    ProgressBar spinner;

    @BindView
    RelativeLayout bottomView;

    @BindView
    RelativeLayout stickyContainer;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_list, container, false);
        ButterKnife.a(view, this);

        // The "type" argument is required, because loadData switches on listType.ordinal() and a
        // null type throws there. "id" falls back to 0 when absent.
        Bundle bundle = B;
        listType = (ListType) bundle.getSerializable("type");
        id = bundle.getInt("id", DEFAULT_VALUE);
        searchQuery = bundle.getString("search");
        color = bundle.getString("color");

        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(5, this));

        e();
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        recyclerView.setLayoutManager(layoutManager);

        itemAdapter = new ItemAdapter<>();
        AdapterWrapper adapterWrapper = AdapterWrapper.wrap(itemAdapter);
        adapterWrapper.newsItemListener = new NewsItemListener(this);
        recyclerView.setAdapter(adapterWrapper);
        // Spacing is added for every type except MYPAGE and LATEST. Only CATEGORY lists also draw
        // a divider.
        if (listType != ListType.MYPAGE && listType != ListType.LATEST) {
            int size = (int) k().getDimension(R.dimen.default_vertical_space);

            g();

            boolean showDivider = listType == ListType.CATEGORY;
            SpaceDecoration spaceDecoration = new SpaceDecoration(size, showDivider);
            recyclerView.g(spaceDecoration);
        }

        // Only these three types listen for RefreshEvent and SearchEvent. Other types never reload
        // after the first load.
        if (listType == ListType.MYPAGE ||
                listType == ListType.SEARCH ||
                listType == ListType.NOTIFICATION) {
            ig.b_2.b().i(this);
        }

        loadData();

        // The bottom area stays hidden until the sticky ad loads. The listener shows it on load
        // and hides it again on failure.
        bottomView.setVisibility(View.GONE);
        if (listType == ListType.GALLERY_DETAIL) {
            // A sticky ad appears only on gallery detail and only when a unit id is configured.
            // Its size comes from the first entry of sticky_sizes, so that list must not be empty.
            final String adUnitId = app.config.ads.android.sticky;
            if (!adUnitId.isEmpty()) {
                stickyAdView = new h_2(N());
                stickyAdView.setAdUnitId(adUnitId);
                AdSize adSize = AppUtils.toAdSize(app.config.ads.android.sticky_sizes.get(0));
                stickyAdView.setAdSize(new q6.f_2((int) adSize.width, (int) adSize.height));
                stickyContainer.addView(stickyAdView);

                final q6.e_2 adRequest = new q6.e_2(new q6.e_2.a_2());
                stickyAdView.a(adRequest);
                stickyAdView.setAdListener(new q6.c_2() {
                    @Override
                    public void d() {
                        bottomView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void b(k_2 error) {
                        bottomView.setVisibility(View.GONE);
                    }
                });
            }
        }

        return view;
    }

    /**
     * Stops both loading indicators and leaves any rows already added in place.
     */
    public static void onLoadError(AnyListFragment fragment, Throwable throwable) {
        yg.a_2.b(throwable.getLocalizedMessage());

        fragment.spinner.setVisibility(View.GONE);
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public final void B() {
        Z = true;
        disposables.e();
        disposables = null;
        ig.b_2.b().k(this);
    }

    /**
     * True only when a category with this id exists and its value is set. categories must be
     * non-null before this is called.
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
     * Each case subscribes to one request and registers it in disposables. Reordering the ListType
     * constants changes which case runs for a type.
     */
    public final void loadData() {
        // Cases follow the ordinals of ListType
        switch (listType.ordinal()) {
            case 0: {
                be.d_2 categoryObservable = app.api.getNewsByCategory(id)
                        .a(ce.a_2.a())
                        .d(qe.a_2.a);

                je.c_2 subscriber1 = new je.c_2<>(new NewsSuccessConsumer(3, this), new NewsErrorConsumer(3, this));
                categoryObservable.b(subscriber1);
                disposables.b(subscriber1);
                break;
            }
            case 1: {
                le.g_2 request = app.api.getLatestNews("https://i11.news.example/sondakika/last-news.json")
                        .a(ce.a_2.a())
                        .d(qe.a_2.a);
                be.d_2 observable = new le.c_2<>(request, new ErrorMapper(2));

                fe.b_2 errorConsumer = (fe.b_2<Throwable>) throwable -> onLoadError(this, throwable);
                je.c_2 consumerObserver = new je.c_2<>(new DetailConsumer(this), errorConsumer);
                observable.b(consumerObserver);
                disposables.b(consumerObserver);
                break;
            }
            case 2: {
                FragmentActivity activity = N();
                Type type = new CategoryListTypeToken().b;
                i_2 gson = new i_2();
                Object storedCategories = null;
                try {
                    String json = PreferenceManager.getDefaultSharedPreferences(activity).getString("categories", "");
                    // An empty string is thrown into the same catch as a parse failure, so
                    // "nothing stored" and "unreadable" end the same way.
                    if (TextUtils.isEmpty(json)) {
                        throw new v2.a_2();
                    }
                    storedCategories = gson.c(json, type);
                } catch (Exception e) {
                    // Missing or unreadable categories leave the list null
                }
                categories = (ArrayList) storedCategories;

                be.d_2 observable2 = app.api.getNotifications("https://i12.news.example/sondakika/last-notifications.json")
                        .a(ce.a_2.a())
                        .d(qe.a_2.a);

                je.c_2 consumerObserver2 = new je.c_2<>(new NotificationConsumer(4, this), new NotificationErrorConsumer(5, this));
                observable2.b(consumerObserver2);
                disposables.b(consumerObserver2);
                break;
            }
            case 3: {
                be.d_2 observableNews = app.api.getLastCategoryNews("https://i11.news.example/sondakika/last-category-news.json")
                        .a(ce.a_2.a())
                        .d(qe.a_2.a);

                je.c_2 consumerObserverNews = new je.c_2<>(new CategoryNewsConsumer(4, this), new CategoryNewsErrorConsumer(this));
                observableNews.b(consumerObserverNews);
                disposables.b(consumerObserverNews);
                break;
            }
            case 4: {
                // The search row is added before the request starts, so it stays first above the
                // results, shows the current query and has focus.
                SearchItem searchItem = new SearchItem();
                searchItem.searchFocused = true;
                searchItem.query = searchQuery;
                itemAdapter.add(searchItem);

                be.d_2 searchObservable = app.api.search(searchQuery)
                        .a(ce.a_2.a())
                        .d(qe.a_2.a);

                je.c_2 searchSubscriber = new je.c_2<>(new SearchConsumer(3, this), new SearchErrorConsumer(4, this));
                searchObservable.b(searchSubscriber);
                disposables.b(searchSubscriber);
                break;
            }
            case 5: {
                be.d_2 observableGallery2 = app.api.getGalleries()
                        .a(ce.a_2.a())
                        .d(qe.a_2.a);

                je.c_2 consumerObserverGallery = new je.c_2<>(new CategoryConsumer(3, this), new ErrorHandler(2, this));
                observableGallery2.b(consumerObserverGallery);
                disposables.b(consumerObserverGallery);
                break;
            }
            case 6: {
                be.d_2 observableGalleryDetail = app.api.getGallery(id)
                        .a(ce.a_2.a())
                        .d(qe.a_2.a);

                je.c_2 consumerObserverGalleryDetail = new je.c_2<>(new CategoryErrorConsumer(3, this), new DetailErrorConsumer(5, this));
                observableGalleryDetail.b(consumerObserverGalleryDetail);
                disposables.b(consumerObserverGalleryDetail);
                break;
            }
            default:
                break;
        }
    }

    /**
     * For CATEGORY lists the first stories, at most ten, fill the carousel and the list starts
     * after them. With 25 stories the carousel gets 10 and the list 15. With 4 stories the
     * carousel gets 4 and the list gets none. Other types list every story.
     */
    public static void onNewsLoaded(AnyListFragment fragment, List news) {
        int count;
        if (fragment.listType == ListType.CATEGORY) {
            if (fragment.carouselNews == null) {
                fragment.carouselNews = new ArrayList<>();
            }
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
            carouselItem.activity = fragment;
            carouselItem.items = fragment.carouselNews;
            carouselItem.type = CarouselType.CATEGORY;
            // Starts at the middle of size * 100. With 10 stories that is 500, and 500 % 10 = 0,
            // so the first story is shown; openNews reduces positions the same way with a modulo.
            carouselItem.position = (carouselItem.items.size() * 100) / 2;
            if (fragment.color == null) {
                carouselItem.color = fragment.k().getColor(R.color.carousel_title_background);
            } else {
                // The alpha 0x50 is prepended to the stored color. The color must therefore be six
                // hex digits without '#': "FF0000" becomes "#50FF0000". Any other form makes
                // Color.parseColor throw.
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
            fragment.newsList.add(post);

            boolean canAdd = true;
            // Notifications are filtered by the story's first category, so each post needs at
            // least one category.
            if (fragment.listType == ListType.NOTIFICATION) {
                canAdd = fragment.isCategoryEnabled(post.categories.get(0).id);
            }

            if (canAdd) {
                NewsItem newsItem = new NewsItem();
                newsItem.baseItem = AppUtils.newsToItem(post, fragment.listType);
                fragment.itemAdapter.add(newsItem);
            }
        }

        fragment.spinner.setVisibility(View.GONE);
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Rereads the stored categories, then adds a header and the stories for each enabled category
     * in server order. newsList ends up holding exactly the shown stories, in display order.
     */
    public static void onCategoryNewsLoaded(AnyListFragment fragment, List newsList) {
        if (fragment.newsList == null) {
            fragment.newsList = new ArrayList<>();
        }
        fragment.newsList.clear();

        FragmentActivity activity = fragment.N();
        Type type = new NewsListTypeToken().b;
        i_2 gson = new i_2();
        Object storedCategories = null;
        try {
            String json = PreferenceManager.getDefaultSharedPreferences(activity).getString("categories", "");
            if (TextUtils.isEmpty(json)) {
                throw new v2.a_2();
            }
            storedCategories = gson.c(json, type);
        } catch (Exception e) {
            // Missing or unreadable categories leave the list null
        }
        fragment.categories = (ArrayList) storedCategories;

        for (CategoryNews categoryNews : (List<CategoryNews>) newsList) {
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

    public static void onGalleryListLoaded(AnyListFragment fragment, List result) {
        for (Gallery gallery : (List<Gallery>) result) {
            NewsItem newsItem = new NewsItem();
            BaseItem baseItem = new BaseItem();
            // "photos", in any letter case, marks a photo gallery. Every other type counts as
            // video, and total then holds the comment count instead of the image count.
            // gallery.type must be non-null.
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
     * The first row describes the gallery itself and is also stored on the host, which must be a
     * NewsListActivity. The image rows that follow are numbered from 1.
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
                NewsItem newsItem1 = new NewsItem();
                newsItem1.baseItem = baseItem;
                fragment.itemAdapter.add(newsItem1);

                ((NewsListActivity) fragment.N()).selectedItem = baseItem;
                int total = result.total_images;
                int position = 1;
                for (Gallery.Image image: result.images) {
                    NewsItem newsItem = new NewsItem();

                    BaseItem newBaseItem = new BaseItem();
                    newBaseItem.type = fragment.listType;

                    newBaseItem.id = image.id;

                    newBaseItem.title = "";

                    // Parse the image title as HTML and keep only its text
                    String title = image.title;
                    b_2 treeBuilder = new b_2();
                    // image.title must be non-null, because StringReader rejects null.
                    StringReader reader = new StringReader(title);
                    g_2 parser = new g_2(treeBuilder);
                    (treeBuilder.d = new rg.f_2("")).G = parser;
                    treeBuilder.a = parser;
                    treeBuilder.h = sg.f_2.c;
                    sg.a_2 characterReader = new sg.a_2(reader, 32768);
                    treeBuilder.b = characterReader;
                    sg.e_2 errors = parser.a;
                    int trackErrors;
                    if (errors.w > 0) {
                        trackErrors = 1;
                    } else {
                        trackErrors = 0;
                    }
                    if (trackErrors != 0 && characterReader.i == null) {
                        characterReader.i = new ArrayList<>(409);
                        characterReader.x();
                    } else if (trackErrors == 0) {
                        characterReader.i = null;
                    }
                    treeBuilder.g = null;
                    treeBuilder.c = new j_2(treeBuilder.b, errors);
                    treeBuilder.e = new ArrayList<>(32);
                    treeBuilder.i = new HashMap<>();
                    treeBuilder.f = "";
                    treeBuilder.l = sg.c_2.Initial;
                    treeBuilder.m = null;
                    treeBuilder.n = false;
                    treeBuilder.o = null;
                    treeBuilder.p = null;
                    treeBuilder.q = new ArrayList<>();
                    treeBuilder.r = new ArrayList<>();
                    treeBuilder.s = new ArrayList<>();
                    treeBuilder.t = new sg.i_2.f_2();
                    treeBuilder.u = true;
                    treeBuilder.v = false;
                    j_2 tokeniser = treeBuilder.c;
                    // Tokens are fed to treeBuilder until one with a == 6 has been processed. The
                    // reader and parser state are then released. Buffered characters in g are sent
                    // before pending text in f, and the tokeniser's d token is taken only when
                    // both are empty.
                    while (true) {
                        if (!tokeniser.e) {
                            tokeniser.c.i(tokeniser, tokeniser.a);
                            continue;
                        }
                        StringBuilder charsBuilder = tokeniser.g;
                        int length = charsBuilder.length();
                        sg.i_2.b_2 charToken = tokeniser.l;
                        sg.i_2 token = charToken;
                        if (length != 0) {
                            String chars = charsBuilder.toString();
                            charsBuilder.delete(0, charsBuilder.length());
                            charToken.b = chars;
                            tokeniser.f = null;
                        } else {
                            String pendingChars = tokeniser.f;
                            if (pendingChars != null) {
                                charToken.b = pendingChars;
                                tokeniser.f = null;
                            } else {
                                tokeniser.e = false;
                                token = tokeniser.d;
                            }
                        }
                        treeBuilder.c(token);
                        token.f();
                        if (token.a == 6) {
                            treeBuilder.b.d();
                            treeBuilder.b = null;
                            treeBuilder.c = null;
                            treeBuilder.e = null;
                            treeBuilder.i = null;
                            break;
                        }
                    }
                    rg.f_2 document = treeBuilder.d;
                    StringBuilder textBuilder = qg.a_2.a();
                    g0.b_2.h(new rg.h_2(textBuilder), document);

                    // The title stays empty and the caption text becomes the subtitle, with
                    // surrounding whitespace removed.
                    newBaseItem.subtitle = qg.a_2.d(textBuilder).trim();
                    newBaseItem.image = image.imagePath();
                    newBaseItem.total = total;

                    newsItem.baseItem = newBaseItem;
                    newsItem.position = position++;

                    fragment.itemAdapter.add(newsItem);

                    String adUnitId = fragment.app.config.ads.android.gallery_detail;
                    // position has already been advanced past this image, so ads follow images 2,
                    // 5, 8 and so on. gallery_detail_sizes must not be empty when a unit id is
                    // set.
                    if (position % 3 == 0 && !adUnitId.isEmpty()) {
                        AdmobItem admobItem = new AdmobItem();
                        admobItem.adUnitId = adUnitId;
                        AdSize adSize = AppUtils.toAdSize(fragment.app.config.ads.android.gallery_detail_sizes.get(0));
                        admobItem.adSize = adSize;
                        fragment.itemAdapter.add(admobItem);
                    }
                }

                fragment.spinner.setVisibility(View.GONE);
                fragment.swipeRefreshLayout.setRefreshing(false);
    }

    @ig.j_2(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Rows are cleared and running loads cancelled before reloading, so results from an old
        // request cannot mix into the new list.
        itemAdapter.clear();
        disposables.d();

        loadData();
    }

    @ig.j_2(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchEvent event) {
        // Only a submitted search reloads, and other SearchEvents are ignored. The host activity
        // must implement ListHost.
        if (event.submit) {
            ((ListHost) N()).resetSearch();

            searchQuery = event.query;
            itemAdapter.clear();
            disposables.d();

            loadData();
        }
    }

    @Override
    public final void onNewsClick(int position, CarouselType type, News news) {
        openNews(position, type, news);
    }

    /**
     * A redirected story is routed by redirectContent.type, compared case-insensitively. A type
     * other than url, gallery, video or column does nothing. A gallery redirect without photos
     * builds a Gallery from the story, dated now. A video redirect without videos opens optionLink
     * instead.
     */
    public final void openNews(int position, CarouselType type, News news) {
        if (news.redirected) {
            if (news.redirectContent.type.equalsIgnoreCase("url")) {
                AppUtils.openUrl(N(), news.optionLink);
            } else if (news.redirectContent.type.equalsIgnoreCase("gallery")) {
                if (news.photos.isEmpty()) {
                    Gallery gallery = new Gallery();
                    gallery.id = news.redirectContent.id;
                    gallery.title = news.title;
                    gallery.subtitle = news.subtitle;
                    gallery.image = news.image;
                    gallery.date = new Date();
                    openGallery(gallery);
                } else {
                    openGallery(news.photos.get(0));
                }
            } else if (news.redirectContent.type.equalsIgnoreCase("video")) {
                if (news.videos.isEmpty()) {
                    AppUtils.openUrl(N(), news.optionLink);
                } else {
                    openVideo(news.videos.get(0));
                }
            } else if (news.redirectContent.type.equalsIgnoreCase("column")) {
                openColumn(news);
            }
        } else {
            Intent intent = new Intent(e(), NewsDetailActivity.class);
            // A null type means an ordinary row was tapped. The modulo maps large carousel
            // positions back into the list, so the chosen list must not be empty or % throws
            // ArithmeticException.
            if (type == null) {
                intent.putExtra("data", newsList);
                intent.putExtra("index", position % newsList.size());
            } else {
                intent.putExtra("data", carouselNews);
                intent.putExtra("index", position % carouselNews.size());
            }
            S(intent);
        }
    }

    public final void openCategory(Category category) {
        // This clears color on the caller's Category object itself, not on a copy, before it is
        // sent.
        category.color = "";
        Intent intent = new Intent(N(), NewsListActivity.class);
        intent.putExtra("type", ListType.CATEGORY);
        intent.putExtra("category", category);
        S(intent);
    }
}
