/*
 * Shows one news story as a list of header, optional ad slots, HTML body and source line, then
 * requests the story's comments. onCreateView reads the index, partial news and outer flag from
 * the arguments, builds the list, starts the full-news request and adds a sticky banner ad.
 * onNewsLoaded takes the full story: it fills in the header made earlier, or builds it now for
 * outer pages, then appends body and source and requests comments. Both onNewsLoaded and
 * onNewsError write back into the hosting NewsDetailActivity's newsList entry at index. Every
 * request joins disposables, which onDestroyView disposes.
 */
package com.melroto.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.R;
import com.melroto.model.BaseItem;
import com.melroto.model.News;
import com.melroto.ui.activities.NewsListActivity;
import com.melroto.ui.activities.VideoDetailActivity;
import com.melroto.ui.cell.AdmobItem;
import com.melroto.ui.cell.NewsDetailBodyItem;
import com.melroto.ui.cell.NewsDetailMainItem;
import com.melroto.ui.cell.SourceItem;

import java.util.List;

import n4.ItemClickListener;

import vc.BaseFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import util.AdDimensions;
import util.AppUtils;

/**
 * Must be hosted by NewsDetailActivity, because onNewsError and onNewsLoaded cast
 * requireActivity() to it and index into its newsList.
 */
public class NewsFragment extends BaseFragment {

    public static final int defaultIndex = 0;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.sticky_container)
    RelativeLayout adContainer;

    /**
     * Position of this story in the host activity's newsList. It is compared with currentPosition
     * to decide whether the options menu needs rebuilding.
     */
    public int index;
    /**
     * Starts as the partial story from the arguments and is replaced by the full one in
     * onNewsLoaded, which is the only shown place that reads body and source.
     */
    public News news;
    /**
     * When true, the header waits for the full news behind a spinner. When false, the header is
     * built at once from the partial news and then patched in place.
     */
    public boolean outer;
    /**
     * Backing list for adapter. The header items come first, then the body and source rows that
     * onNewsLoaded appends.
     */
    public ItemAdapter items;
    public FastAdapter adapter;
    /**
     * Stays null when no sticky ad unit is configured, which is why onDestroyView checks it before
     * destroying.
     */
    public AdView stickyAdView;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, view);

        // The arguments must carry "news", since news.id is used below, along with "index" and
        // "outer".
        Bundle args = getArguments();
        index = args.getInt("index");
        news = (News) args.getSerializable("news");
        outer = args.getBoolean("outer");
        // onDestroyView disposed the last view's loads, so each view gets new ones.
        disposables = new CompositeDisposable();

        Context context = getContext();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter = FastAdapter.with(items = new ItemAdapter<>()));
        adapter.setOnClickListener(new ItemClickListener(2, NewsFragment.this));

        // For outer pages nothing is in the list yet, so the spinner covers the empty list until
        // the full news arrives.
        if (outer) {
            spinner.setVisibility(View.VISIBLE);
        }
        else {
            spinner.setVisibility(View.GONE);
            addHeaderItems();
        }

        // The full story is requested by the partial story's id on the io scheduler, and the
        // result is delivered on the main thread.
        Single newsRequest = app.api.getNews(news.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        Disposable newsDisposable = newsRequest.subscribe(new l1.NewsLoadConsumer(5, NewsFragment.this), new v4.NewsErrorConsumer(4, NewsFragment.this));
        // The observer is kept in disposables so onDestroyView() disposes it together with the comments
        // request.
        disposables.add(newsDisposable);

        // An empty unit id means no sticky ad. When one is set, sticky_sizes must hold at least
        // one entry because only its first element is used.
        String sticky = app.config.ads.android.sticky;
        if (!sticky.isEmpty()) {
            stickyAdView = new AdView(requireActivity());
            stickyAdView.setAdUnitId(sticky);
            AdDimensions adSize = AppUtils.toSize(app.config.ads.android.sticky_sizes.get(0));
            // The cast drops any fractional part, so a size of 320 by 50 becomes an AdSize of 320
            // by 50 pixels.
            stickyAdView.setAdSize(new AdSize((int) adSize.width, (int) adSize.height));
            adContainer.addView(stickyAdView);

            AdRequest adRequest = new AdRequest.Builder().build();
            stickyAdView.loadAd(adRequest);
        }

        return view;
    }

    @Override
    public final void onDestroyView() {
        // Disposing stops delivery of any pending news or comments result, so no callback runs
        // against this destroyed view.
        super.onDestroyView();
        disposables.dispose(); disposables = null;
        if (stickyAdView != null) {
            // Releases the banner created in onCreateView.
            stickyAdView.destroy();
        }
    }

    //region Interaction
    public final void addHeaderItems() {
        // Appends the header block in this order: masthead ad if configured, main item, square ad
        // if configured. With both units set the list becomes [masthead, main, square]. The
        // masthead sizes list must be non-empty when its unit is set.
        String masthead = app.config.ads.android.detail_masthead;
        if (!masthead.isEmpty()) {
            AdmobItem item = new AdmobItem();
            item.adUnitId = masthead;
            item.adSize = AppUtils.toSize(app.config.ads.android.detail_masthead_sizes.get(0));
            items.add(item);
        }

        NewsDetailMainItem mainItem = new NewsDetailMainItem();
        mainItem.newsFragment = NewsFragment.this;
        // A null title or subtitle becomes "", and any other value is trimmed.
        String title = news.title; mainItem.title = title == null ? "" : title.trim();
        String subtitle = news.subtitle; mainItem.subtitle = subtitle == null ? "" : subtitle.trim();
        mainItem.imageUrl = news.image;
        List<com.melroto.model.Category> categories = news.categories;
        // The first category's title is shown, and a null category list gives "".
        mainItem.category = categories == null ? "" : categories.get(0).title;
        mainItem.date = news.fullDate();
        if (outer) {
            // Outer pages build the header from the full news, so its buttons are known now.
            mainItem.hasGallery = news.photos.size() > 0;
            mainItem.hasVideo = news.videos.size() > 0;
        }
        items.add(mainItem);

        // The search matches the exact class and yields the position just after the main item: 2
        // when a masthead precedes it, 1 when not. items.add appends, so the square ad lands at
        // the end, which is right after the main item here.
        int mainIndex = -1;
        int count = items.getAdapterItemCount();
        for (int i = 0; i < count; ++i) {
            if (items.getAdapterItem(i).getClass() == NewsDetailMainItem.class) {
                mainIndex = i + 1; break;
            }
        }
        if (mainIndex > -1) {
            String square = app.config.ads.android.detail_square;
            if (!square.isEmpty()) {
                AdmobItem item = new AdmobItem();
                item.adUnitId = square;
                item.adSize = AppUtils.toSize(app.config.ads.android.detail_square_sizes.get(0));
                items.add(item);
            }
        }
    }

    /**
     * A type of 1 opens the first photo gallery, and any other value opens the first video. The
     * matching list must be non-empty.
     */
    public final void openGalleryOrVideo(int type) {
        if (type == 1) {
            com.melroto.model.Gallery photoItem = news.photos.get(0);
            // The gallery is passed as a Category carrying the photo entry's id and a fixed title,
            // with list type GALLERY_DETAIL.
            com.melroto.model.Category category = new com.melroto.model.Category();
            category.id = photoItem.id;
            category.title = "Fotoğraf Galeri";

            android.content.Intent intent = new android.content.Intent(getContext(), NewsListActivity.class);
            intent.putExtra("type", com.melroto.enums.ListType.GALLERY_DETAIL);
            intent.putExtra("category", category);
            startActivity(intent);
        }
        else {
            com.melroto.model.Gallery videoItem = news.videos.get(0);
            // The video entry is copied into a BaseItem. Its total is the comment count, or 0 when
            // the entry has no counters.
            BaseItem item = new BaseItem();
            item.title = videoItem.title;
            item.subtitle = videoItem.subtitle;
            item.url = videoItem.url;
            item.video = videoItem.video;
            item.id = videoItem.id;
            item.total = videoItem.counters == null ? 0 : videoItem.counters.comments;

            android.content.Intent intent = new android.content.Intent(getContext(), VideoDetailActivity.class);
            intent.putExtra("video", item);
            startActivity(intent);
        }
    }

    /**
     * A comment sent from this page's comment box is stored: the story counts it, and the
     * comments section is loaded again.
     */
    public final void reloadComments() {
        // The local count is bumped only when counters exist, and invalidateOptionsMenu makes the
        // activity rebuild its menu from them.
        if (news.counters != null) {
            news.counters.comments++;
        }
        requireActivity().invalidateOptionsMenu();
        // Page 1 of the comments is requested again. This must run while the view exists, since
        // onDestroyView sets disposables to null.
        Disposable commentsDisposable = app.api.getComments("https://www.news.example/api/news/comments/" + news.id, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new nc.CommentsConsumer(this, 2), new s0.CommentsErrorConsumer(6, this));
        disposables.add(commentsDisposable);
    }
    //endregion

    public static void onNewsError(NewsFragment fragment, Throwable e) {
        // Hides the spinner and nulls the counters of this story's newsList entry. The menu is
        // rebuilt only when this page is the one currently shown.
        fragment.spinner.setVisibility(View.GONE);
        com.melroto.ui.activities.NewsDetailActivity activity = (com.melroto.ui.activities.NewsDetailActivity)fragment.requireActivity();
        int index = fragment.index;
        activity.newsList.get(index).counters = null;
        if (index == activity.currentPosition)
            activity.invalidateOptionsMenu();
        Timber.e(e.getLocalizedMessage());
    }

    /**
     * Takes the full story and does five things: syncs counters and url into the activity's entry,
     * builds the body HTML, completes the header, appends body and source rows, and requests
     * comments.
     */
    public static void onNewsLoaded(final NewsFragment fragment, News fullNews) {
        fragment.news = fullNews;

        com.melroto.ui.activities.NewsDetailActivity activity = (com.melroto.ui.activities.NewsDetailActivity)fragment.requireActivity();
        int index = fragment.index;
        // The menu is refreshed only for the visible page. For example, index 3 while
        // currentPosition is 2 leaves the menu as it is.
        activity.newsList.get(index).counters = fragment.news.counters;
        if (index == activity.currentPosition)
            activity.invalidateOptionsMenu();
        activity.newsList.get(index).url = fragment.news.url;
        fragment.spinner.setVisibility(View.GONE);

        // The body is substituted first so the twitter check below sees the story's markup. Font
        // size 17 and line height 22 fill the other two placeholders.
        String template = AppUtils.loadHtmlTemplate(fragment.requireActivity());
        String html = template.replace("$BODY$", fragment.news.body).replace("$FONTSIZE$", "17").replace("$LINEHEIGHT$", "22");
        // The widget script is inserted only when the body holds a twitter blockquote. Otherwise
        // the placeholder is removed so it does not appear as text in the page.
        if (html.contains("<blockquote class=\"twitter")) {
            html = html.replace("$TWITTER.WIDGET$", "<script async src='https://platform.twitter.com/widgets.js' charset='utf-8'></script>");
        }
        else {
            html = html.replace("$TWITTER.WIDGET$", "");
        }

        if (!fragment.outer) {
            // Not outer: the header already exists, so it is updated in place at position j.
            // hasGallery and hasVideo are set here, from the photo and video counts.
            NewsDetailMainItem mainItem = null;
            // Finds the first NewsDetailMainItem, which addHeaderItems added during onCreateView.
            for (int j = 0; j < fragment.items.getAdapterItemCount(); ++j) {
                IItem item = fragment.items.getAdapterItem(j);
                if (item instanceof NewsDetailMainItem) {
                    mainItem = (NewsDetailMainItem)item;
                    // Null categories keep the category shown from the partial news.
                    if (fragment.news.categories != null)
                        mainItem.category = fragment.news.categories.get(0).title;
                    mainItem.hasGallery = fragment.news.photos.size() > 0;
                    mainItem.hasVideo = fragment.news.videos.size() > 0;

                    mainItem.title = fragment.news.title;
                    mainItem.subtitle = fragment.news.subtitle;
                    mainItem.imageUrl = fragment.news.image;
                    mainItem.date = fragment.news.fullDate();
                    // Only that one row is rebound, so the ad rows around it are left alone.
                    fragment.adapter.notifyAdapterItemRangeChanged(j, 1);
                    break;
                }
            }
        }
        else {
            // Outer pages build their header only now, from the full news, so it precedes the body
            // appended next.
            fragment.addHeaderItems();
        }

        NewsDetailBodyItem bodyItem = new NewsDetailBodyItem();
        bodyItem.html = html;
        fragment.items.add(bodyItem);

        // source must be non-null. An empty source adds no row.
        if (!fragment.news.source.isEmpty()) {
            SourceItem sourceItem = new SourceItem();
            sourceItem.sourceName = fragment.news.source;
            fragment.items.add(sourceItem);
        }

        // Comments are requested only after the news has loaded, using its id. The observer joins
        // disposables so onDestroyView() also disposes it.
        String url = "https://www.news.example/api/news/comments/" + fragment.news.id;
        Timber.d("TAGx commenturl= %s", url);
        Single commentsRequest = fragment.app.api.getComments(url, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        Disposable commentsDisposable = commentsRequest.subscribe(new nc.CommentsConsumer(fragment,2), new s0.CommentsErrorConsumer(6, fragment));
        fragment.disposables.add(commentsDisposable);
    }
}
