/*
 * Binds NewspapersFragment's pager and spinner fields from the inflated view when
 * ButterKnife.bind(this, view) runs in onCreateView.
 */
package com.melroto.ui.fragments;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.melroto.R;
import com.kodadimobil.viewpager_stackview.OrientedViewPager;

import butterknife.internal.Utils;

public class NewspapersFragment_ViewBinding implements Unbinder {
    /**
     * Both views are required and cast to their field types, so a missing id or a wrong widget
     * type fails here.
     */
    public NewspapersFragment_ViewBinding(NewspapersFragment newspapersFragment, View view) {
        newspapersFragment.viewPager = Utils.castView(Utils.findRequiredView(view, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", OrientedViewPager.class);
        newspapersFragment.spinner = Utils.castView(Utils.findRequiredView(view, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
