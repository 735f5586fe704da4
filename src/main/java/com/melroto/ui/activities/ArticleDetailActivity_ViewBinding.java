/*
 * Binds ArticleDetailActivity's views. The constructor looks up each required view in source by id
 * and casts it into the target's field, then attaches AllArticlesTappedListener to all_text.
 * unbind detaches that click listener.
 */
package com.melroto.ui.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melroto.R;

import butterknife.internal.Utils;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
        // findRequiredView throws when the id is absent from the layout; the quoted field name is
        // used only in that error message.
        target.image = Utils.castView(
                Utils.findRequiredView(source, R.id.image, "field 'image'"),
                R.id.image,
                "field 'image'",
                ImageView.class);
        target.spinner = Utils.castView(
                Utils.findRequiredView(source, R.id.spinner, "field 'spinner'"),
                R.id.spinner,
                "field 'spinner'",
                ProgressBar.class);
        target.navTitle = Utils.castView(
                Utils.findRequiredView(source, R.id.nav_title, "field 'navTitle'"),
                R.id.nav_title,
                "field 'navTitle'",
                TextView.class);
        target.name = Utils.castView(
                Utils.findRequiredView(source, R.id.name, "field 'name'"),
                R.id.name,
                "field 'name'",
                TextView.class);
        target.title = Utils.castView(
                Utils.findRequiredView(source, R.id.title, "field 'title'"),
                R.id.title,
                "field 'title'",
                TextView.class);
        target.subtitle = Utils.castView(
                Utils.findRequiredView(source, R.id.subtitle, "field 'subtitle'"),
                R.id.subtitle,
                "field 'subtitle'",
                TextView.class);
        target.webView = Utils.castView(
                Utils.findRequiredView(source, R.id.webView, "field 'webView'"),
                R.id.webView,
                "field 'webView'",
                WebView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.all_text, "method 'allArticlesTapped'");
        // The clicked view is kept so unbind can remove its listener later.
        viewSource = view;
        view.setOnClickListener(new AllArticlesTappedListener(target));
    }


    public final View viewSource;

    @Override
    public void unbind() {
        // Only the click listener is cleared; the target's view fields stay assigned.
        viewSource.setOnClickListener(null);
    }
}
