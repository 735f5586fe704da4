/*
 * Attaches NewsDetailActivity's pager and page-number label to views found in the given tree, and
 * gives the share, previous, next and logo views debounced listeners that call shareTapped,
 * moveBack, moveNext and logoTapped.
 */
package com.melroto.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.melroto.R;

import butterknife.internal.Utils;

public class NewsDetailActivity_ViewBinding implements Unbinder {

    public final View shareButton;
    public final View previousButton;
    public final View nextButton;
    public final View logoView;

    public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
        View view;
        // castView also checks that the found view is of the requested class, so a layout with a
        // different widget under this id fails here instead of later.
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", ViewPager2.class);
        target.pageNumber = Utils.castView(
                Utils.findRequiredView(source, R.id.page_number, "field 'pageNumber'"), R.id.page_number, "field 'pageNumber'", TextView.class);
        // All four clickable views must exist in the layout; each field keeps the view that
        // received a listener.
        view = Utils.findRequiredView(source, R.id.share, "method 'shareTapped'");
        shareButton = view;
        view.setOnClickListener(new ShareListener(target));
        view = Utils.findRequiredView(source, R.id.previous, "method 'moveBack'");
        previousButton = view;
        view.setOnClickListener(new MoveBackListener(target));
        view = Utils.findRequiredView(source, R.id.next, "method 'moveNext'");
        nextButton = view;
        view.setOnClickListener(new MoveNextListener(target));
        view = Utils.findRequiredView(source, R.id.logo, "method 'logoTapped'");
        logoView = view;
        view.setOnClickListener(new LogoListener(target));
    }

    @Override
    public void unbind() {
    }
}
