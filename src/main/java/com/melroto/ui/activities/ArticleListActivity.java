/*
 * Lists opinion articles in two sections. onCreate counts a page view, then fetches all articles
 * on an io thread with results delivered on the main thread to ArticlesConsumer or
 * ArticlesErrorConsumer. The static showArticles builds the adapter rows and attaches them, while
 * showError logs and hides the spinner. The subscription sits in disposables until onDestroy
 * disposes it.
 */
package com.melroto.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.R;
import com.melroto.model.Article;
import com.melroto.model.Articles;
import com.melroto.ui.cell.ArticleItem;
import com.melroto.ui.cell.ArticlesSectionHeaderItem;

import consumers.ArticlesConsumer;
import consumers.ArticlesErrorConsumer;
import decoration.SpaceItemDecoration;
import listeners.ItemClickListener;
import timber.log.Timber;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ArticleListActivity extends BaseActivity {

    public static final int defaultSection = 0;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_list);

        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // These counters live on the shared app object; each onCreate, including a recreation,
        // marks a view and adds one.
        app.pageViewed = true;

        app.pageViewCount++;

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The network call runs on io, and the consumers receive the result on the main thread so
        // they can update views.
        Single<Articles> details = app.api.getArticles().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        ArticlesConsumer success = new ArticlesConsumer(1, this);
        ArticlesErrorConsumer error = new ArticlesErrorConsumer(2, this);
        Disposable disposable = details.subscribe(success, error);

        // Kept so onDestroy's dispose() cancels a fetch still in flight.
        disposables.add(disposable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // disposables is nulled after dispose(), so nothing may be added to it after onDestroy.
        disposables.dispose();
        disposables = null;
    }

    /**
     * Builds the haber7 rows first, then the quote rows, each preceded by a section header. A
     * group with no items is left out along with its header. For example, 3 haber7 and 0 quote
     * articles give 4 rows: one header and three items. Both lists must be non-null, since size()
     * is called on each.
     */
    public static void showArticles(ArticleListActivity activity, Articles articles) {


        ItemAdapter adapter = new ItemAdapter<>();
        if (articles.haber7.size() > 0) {

            ArticlesSectionHeaderItem item = new ArticlesSectionHeaderItem();

            // sectionType 1 labels the header of the haber7 group, and 2 labels the quote group
            // below.
            item.sectionType = 1;
            adapter.add(item);

            for (Article a : articles.haber7) {

                ArticleItem articleItem = new ArticleItem();

                articleItem.article = a;

                adapter.add(articleItem);
            }
        }

        if (articles.quote.size() > 0) {

            ArticlesSectionHeaderItem item = new ArticlesSectionHeaderItem();

            item.sectionType = 2;
            adapter.add(item);

            for (Article a : articles.quote) {

                ArticleItem articleItem = new ArticleItem();

                articleItem.article = a;

                // Only quote rows are marked highlighted.
                articleItem.highlighted = true;

                adapter.add(articleItem);
            }
        }

        FastAdapter fastAdapter = FastAdapter.with(adapter);

        fastAdapter.setOnClickListener(new ItemClickListener(3, activity));

        activity.recyclerView.setAdapter(fastAdapter);
        int margin = (int) activity.getResources().getDimension(R.dimen.default_vertical_space);
        // Each call adds another decoration, so spacing would stack if this ran twice on the same
        // RecyclerView.
        SpaceItemDecoration itemDecorator = new SpaceItemDecoration(margin, false);
        activity.recyclerView.addItemDecoration(itemDecorator);
        // The spinner is hidden only after the adapter and decoration are in place.
        activity.spinner.setVisibility(View.GONE);
    }

    /**
     * On failure the list stays empty and only the spinner is hidden.
     */
    public static void showError(ArticleListActivity activity, Throwable throwable) {

        Timber.d(throwable.getLocalizedMessage());
        activity.spinner.setVisibility(View.GONE);
    }
}
