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

import com.melroto.App;
import com.melroto.R;
import com.melroto.model.Article;
import com.melroto.model.Articles;
import com.melroto.ui.cell.ArticleItem;
import com.melroto.ui.cell.ArticlesSectionHeaderItem;

import consumers.SearchConsumer;
import consumers.SearchErrorConsumer;
import decorations.SpaceItemDecoration;
import listeners.ItemClickListener;
import logging.Logger;

public class ArticleListActivity extends BaseActivity {

    public static final int defaultSection = 0;
    @BindView
    RecyclerView recyclerView;
    @BindView
    ProgressBar spinner;
    public de.a_2 disposables = new de.a_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_list);

        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        this.D(toolbar);
        C().m(true);
        C().n();

        // Counts a page view on every onCreate, including when the activity is recreated.
        App app = application;
        app.pageViewed = true;

        app.pageViewCount++;

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(1);
        recyclerView.setLayoutManager(layoutManager);

        be.d_2 details = app.dataManager.getArticles().a(ce.a_2.a()).d(qe.a_2.a);
        SearchConsumer success = new SearchConsumer(1, this);
        SearchErrorConsumer error = new SearchErrorConsumer(2, this);
        je.c_2 diposable = new je.c_2<>(success, error);

        details.b(diposable);
        disposables.b(diposable);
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
        // disposables is nulled after e(), so nothing may be added to it after onDestroy.
        disposables.e();
        disposables = null;
    }

    /**
     * Builds the list: the haber7 section (sectionType 1), then the quote section (sectionType 2)
     * with highlighted items. An empty group gets no header.
     */
    public static void showArticles(ArticleListActivity activity, Articles articles) {


        zc.a_2 adapter = new zc.a_2<>();
        // Both haber7 and quote must be non-null, or this method throws.
        if (articles.haber7.size() > 0) {

            ArticlesSectionHeaderItem item = new ArticlesSectionHeaderItem();

            item.sectionType = 1;
            adapter.e(item);

            for (Article a : articles.haber7) {

                ArticleItem articleItem = new ArticleItem();

                articleItem.article = a;

                adapter.e(articleItem);
            }
        }

        if (articles.quote.size() > 0) {

            ArticlesSectionHeaderItem item = new ArticlesSectionHeaderItem();

            item.sectionType = 2;
            adapter.e(item);

            for (Article a : articles.quote) {

                ArticleItem articleItem = new ArticleItem();

                articleItem.article = a;

                articleItem.highlighted = true;

                adapter.e(articleItem);
            }
        }

        yc.b_2 fastAdapter = yc.b_2.w(adapter);

        fastAdapter.k = new ItemClickListener(3, activity);

        activity.recyclerView.setAdapter(fastAdapter);
        int MARGIN = (int) activity.getResources().getDimension(R.dimen.default_vertical_space);
        SpaceItemDecoration itemDecorator = new SpaceItemDecoration(MARGIN, false);
        activity.recyclerView.g(itemDecorator);
        // The spinner hides only after the adapter and spacing are set.
        activity.spinner.setVisibility(View.GONE);
    }

    /**
     * On failure the list stays empty; this only logs and hides the spinner.
     */
    public static void showError(ArticleListActivity activity, Throwable throwable) {

        Logger.log(throwable.getLocalizedMessage());
        activity.spinner.setVisibility(View.GONE);
    }
}
