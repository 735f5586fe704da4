/*
 * A dialog that loads one author's articles through the app's API, shows them in a list, and on a
 * row tap posts an ArticleEvent on the default EventBus and dismisses itself. authorId is static,
 * so it must be set before the dialog creates its view, and every instance shares it. The
 * request's subscription is kept in disposables, which onDestroyView clears so pending callbacks
 * stop.
 */
package com.melroto.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import base.BaseDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.App;
import com.melroto.R;
import com.melroto.model.Article;

import events.ArticleEvent;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AuthorArticleList extends BaseDialogFragment {

    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.spinner)
    ProgressBar spinner;

    public static int authorId;

    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Fills author_articles_row rows with each article's full date and title, reusing inflated
     * rows through a ViewHolder kept as the row's tag.
     */
    public static final class ArticleAdapter extends ArrayAdapter<Article> implements View.OnClickListener {

        public final ArrayList<Article> articles;

        public ArticleAdapter(Context context, ArrayList<Article> articles) {
            super(context, R.layout.author_articles_row, articles);
            this.articles = articles;
        }

        /**
         * Holds the two text views of one row so a recycled row skips findViewById.
         */
        public static final class ViewHolder {
            public TextView dateView;
            public TextView titleView;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            Article article = articles.get(position);
            ViewHolder viewHolder;
            // A null view means no row can be recycled, so one is inflated and its holder stored
            // as the tag; otherwise the holder from that first inflation is read back.
            if (view == null) {
                viewHolder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                view = inflater.inflate(R.layout.author_articles_row, parent, false);
                viewHolder.dateView = view.findViewById(R.id.date);
                viewHolder.titleView = view.findViewById(R.id.title);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.dateView.setText(article.fullDate());
            viewHolder.titleView.setText(article.title);

            return view;
        }

        @Override
        public void onClick(View v) {
            Integer position = (Integer) v.getTag();
            Article article = getItem(position);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.author_articles, container, false);

        ButterKnife.bind(this, view);

        App app;
        // Reads App.instance while holding the lock on App.class.
        synchronized (App.class) {
            app = App.instance;
        }
        // The work runs on the io scheduler and results arrive on the main thread, so both
        // callbacks may touch views.
        Single<ArrayList<Article>> request =
                app.api
                        .getAuthorArticles(authorId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io());
        Disposable subscription = request.subscribe(
                (ArrayList<Article> articles) -> {
                    ArticleAdapter adapter = new ArticleAdapter(requireContext(), articles);
                    listView.setAdapter(adapter);
                    // The listener reads the same list the adapter shows, so a row position maps
                    // straight to its article.
                    listView.setOnItemClickListener((parent, rowView, position, id) -> {
                        Article article = articles.get(position);
                        EventBus.getDefault().post(new ArticleEvent(article));
                        dismiss();
                    });
                    spinner.setVisibility(View.GONE);
                },
                (Throwable e) -> {
                    // A failed request only hides the spinner; the list is left without an
                    // adapter.
                    spinner.setVisibility(View.GONE);
                }
        );
        disposables.add(subscription);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing disposes the pending request so neither callback runs against destroyed views.
        disposables.clear();
        disposables = null;
    }

}
