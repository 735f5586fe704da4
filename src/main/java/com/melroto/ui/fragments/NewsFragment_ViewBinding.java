/*
 * Binds NewsFragment's view fields. ButterKnife.bind(this, view) in onCreateView reaches this
 * class by its name, and the constructor assigns the spinner, list and sticky ad container from
 * the inflated view.
 */
package com.melroto.ui.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melroto.R;

import butterknife.internal.Utils;

public class NewsFragment_ViewBinding implements Unbinder {
    /**
     * Each view is looked up as required and cast to its field's type, so a missing id or a wrong
     * widget type fails here at bind time.
     */
    public NewsFragment_ViewBinding(NewsFragment newsFragment, View view) {
        newsFragment.spinner = Utils.castView(Utils.findRequiredView(view, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
        newsFragment.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        newsFragment.adContainer = Utils.castView(Utils.findRequiredView(view, R.id.sticky_container, "field 'adContainer'"), R.id.sticky_container, "field 'adContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
