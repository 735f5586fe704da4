/*
 * Shows one opinion article. onCreate reads the Article and the outer and other flags from the
 * intent, binds views, sets up the WebView, then calls loadArticle. loadArticle fetches the full
 * article on an io thread and delivers the result on the main thread to ArticleConsumer or
 * ErrorConsumer. The static showArticle fills the HTML template with the body and loads it, while
 * showError logs and hides the spinner. An ArticleEvent posted on EventBus swaps in another
 * article and reloads it. Subscriptions collect in disposables until onDestroy disposes them.
 */
package com.melroto.ui.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.ErrorConsumer;

import com.melroto.R;
import com.melroto.model.Article;
import com.melroto.ui.dialogs.AuthorArticleList;

import consumers.ArticleConsumer;

import events.ArticleEvent;
import timber.log.Timber;
import util.AppUtils;

import java.util.Locale;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleDetailActivity extends BaseActivity {

    /**
     * Replaced by onMessageEvent and showArticle. bindHeader, the share action and
     * allArticlesTapped read writer.get(0), so it must have a writer before they run, except that
     * allArticlesTapped guards an empty list itself.
     */
    public Article article;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * When true, the header is filled only after the fetch, in showArticle; otherwise onCreate
     * fills it from the intent's Article.
     */
    public boolean outer;
    /**
     * Chooses which of the two fixed subtitle labels bindHeader shows.
     */
    public boolean other;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.spinner)
    ProgressBar spinner;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.nav_title)
    TextView navTitle;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subtitle)
    TextView subtitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);

        ButterKnife.bind(this);
        // Paired with the unregister(this) call in onDestroy.
        EventBus.getDefault().register(this);

        // The caller must put an Article under the "article" extra, because loadArticle reads
        // article.id at the end of onCreate.
        article = (Article) getIntent().getSerializableExtra("article");
        outer = getIntent().getBooleanExtra("outer", false);

        other = getIntent().getBooleanExtra("other", false);

        // Header texts start empty; for outer launches they stay empty until showArticle calls
        // bindHeader.
        navTitle.setText("");
        name.setText("");
        title.setText("");
        subtitle.setText("");

        if (!outer) {
            bindHeader();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar has just installed
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        // JavaScript is needed for scripts in the body, such as the Twitter widget script that
        // showArticle injects when the body embeds a tweet.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(false);

        Context context = webView.getContext();
        // Masks uiMode to its night bits. Dark rendering is requested only in night mode and only
        // if the installed WebView supports each feature. The web-theme-only strategy relies on
        // the page's own dark styles rather than darkening it automatically.
        if ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(webSettings, WebSettingsCompat.FORCE_DARK_ON);
            }
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                WebSettingsCompat.setForceDarkStrategy(webSettings, WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY);
            }
        }

        // Every link tap is handled by the app; returning true in both branches means the WebView
        // itself never navigates away from the article.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                final String[] ext = {"png", "jpg", "gif", "jpe", "jpeg", "bmp"};

                // links without a dot (e.g. tel:) have no extension
                int dotIndex = url.lastIndexOf(".");
                // Takes the text after the last dot. A link ending in photo.JPG gives "JPG", which
                // matches "jpg" ignoring case and opens as an image. A link ending in ".com/page"
                // gives "com/page", matches nothing and opens as a URL.
                String urlExt = dotIndex >= 0 ? url.substring(dotIndex).replace(".", "") : "";

                for (int i = 0; i < ext.length; i++) {
                    String s = ext[i];
                    if (s.equalsIgnoreCase(urlExt)) {

                        AppUtils.openImage(webView.getContext(), url);

                        return true;

                    }
                }

                // Anything not recognised as an image, including links with no dot, goes to
                // openUrl.
                AppUtils.openUrl(webView.getContext(), url);

                return true;
            }
        });

        this.loadArticle();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.article_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                break;
            }
            case R.id.share: {

                // Shares the first writer's name and the title on separate lines, with the article
                // url as the link; this needs a non-empty writer list.
                this.share(article.writer.get(0).name + "\n" + article.title, article.url);

                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // disposables is nulled after dispose(), so loadArticle must not run after onDestroy.
        disposables.dispose();
        disposables = null;

        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, whichever thread posted it, so the
     * view updates here are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ArticleEvent event) {

        article = event.article;

        // Blanks the page first so the previous article's body is not shown while the new one is
        // fetched.
        webView.loadDataWithBaseURL("", "", "text/html", "UTF-8", null);

        // Here the header is rebound at once, whatever the outer flag says.
        this.bindHeader();

        loadArticle();
    }

    public void loadArticle() {

        spinner.setVisibility(View.VISIBLE); // <- Spinner (dönen çubuk) / spinner (turning stick)

        // subscribeOn puts the network call on the io scheduler, and observeOn hands the result to
        // the consumers on the main thread, where they can touch views.
        Single<Article> details = app.api.getArticle(article.id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        ArticleConsumer success = new ArticleConsumer(2, this);
        ErrorConsumer error = new ErrorConsumer(3, this);
        Disposable disposable = details.subscribe(success, error);

        // The subscription is kept in disposables so that onDestroy's dispose() call reaches it.
        disposables.add(disposable);
    }

    public void bindHeader() {

        navTitle.setText(article.writer.get(0).name);
        // The Turkish locale maps a dotted i to the dotted capital İ, so "simit" becomes "SİMİT"
        // instead of "SIMIT".
        name.setText(article.writer.get(0).name.toUpperCase(new Locale("tr")));
        subtitle.setText(other ? "ALINTI YAZARLAR" : "PORTAL YAZARI");
        title.setText(article.title.trim());

        // getDimension returns pixels as a float; the cast truncates it for RoundedCorners.
        int radius = (int) image.getContext().getResources().getDimension(R.dimen.article_detail_image_corner);

        // CenterCrop runs before RoundedCorners, so the corners are rounded on the already cropped
        // image and match the view's bounds.
        Glide.with(this)
                .load(article.image)
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(image);
    }

    @OnClick
    public void allArticlesTapped() {

        // With no writer there is no author id to list, so the tap is ignored.
        if (article.writer.size() == 0) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();

        // authorId is a static field shared by all AuthorArticleList instances, so it is set
        // before the dialog is created and shown.
        AuthorArticleList.authorId = article.writer.get(0).id;

        AuthorArticleList articleList = new AuthorArticleList();

        articleList.show(fm, "AuthorArticleList");
    }

    /**
     * Takes the activity explicitly because it is static. It hides the spinner, binds the header
     * for outer launches, then renders the article body.
     */
    public static void showArticle(ArticleDetailActivity activity, Article article) {

        activity.article = article;
        activity.spinner.setVisibility(View.GONE);

        if (activity.outer) {
            activity.bindHeader();
        }

        String template = AppUtils.loadHtmlTemplate(activity);

        // The body is inserted before the other placeholders are replaced. As a result,
        // placeholder text inside the body is also replaced, and the tweet check below can see
        // markup that came from the body.
        template = template.replace("$BODY$", article.body);
        template = template.replace("$FONTSIZE$", "17");
        template = template.replace("$LINEHEIGHT$", "22");

        // The widget script is injected only when the body contains a tweet blockquote; otherwise
        // the placeholder is removed so it does not appear as text.
        if (template.contains("<blockquote class=\"twitter")) {
            template = template.replace("$TWITTER.WIDGET$", "<script async src='https://platform.twitter.com/widgets.js' charset='utf-8'></script>");
        } else {
            template = template.replace("$TWITTER.WIDGET$", "");
        }

        // Loads the filled template as inline HTML in UTF-8, with an empty base URL and no history
        // URL.
        activity.webView.loadDataWithBaseURL("", template, "text/html", "UTF-8", null);
    }

    /**
     * Logs the message and hides the spinner; the WebView keeps whatever it showed, which is blank
     * after an ArticleEvent reload.
     */
    public static void showError(ArticleDetailActivity activity, Throwable throwable) {

        Timber.d(throwable.getLocalizedMessage());
        activity.spinner.setVisibility(View.GONE); // <- Spinner (dönen çubuk) / spinner (turning stick)
    }
}
