package com.melroto.ui.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melroto.R;

import u2.c_2;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
        target.image = c_2.a(
                c_2.b(source, R.id.image, "field 'image'"),
                R.id.image,
                "field 'image'",
                ImageView.class);
        target.spinner = c_2.a(
                c_2.b(source, R.id.spinner, "field 'spinner'"),
                R.id.spinner,
                "field 'spinner'",
                ProgressBar.class);
        target.navTitle = c_2.a(
                c_2.b(source, R.id.nav_title, "field 'navTitle'"),
                R.id.nav_title,
                "field 'navTitle'",
                TextView.class);
        target.name = c_2.a(
                c_2.b(source, R.id.name, "field 'name'"),
                R.id.name,
                "field 'name'",
                TextView.class);
        target.title = c_2.a(
                c_2.b(source, R.id.title, "field 'title'"),
                R.id.title,
                "field 'title'",
                TextView.class);
        target.subtitle = c_2.a(
                c_2.b(source, R.id.subtitle, "field 'subtitle'"),
                R.id.subtitle,
                "field 'subtitle'",
                TextView.class);
        target.webView = c_2.a(
                c_2.b(source, R.id.webView, "field 'webView'"),
                R.id.webView,
                "field 'webView'",
                WebView.class);
        View view;
        // R.id.all_text triggers allArticlesTapped through AllArticlesTappedListener. The view is
        // kept in viewSource.
        view = c_2.b(source, R.id.all_text, "method 'allArticlesTapped'");
        viewSource = view;
        view.setOnClickListener(new AllArticlesTappedListener(target));
    }


    public final View viewSource;
}
