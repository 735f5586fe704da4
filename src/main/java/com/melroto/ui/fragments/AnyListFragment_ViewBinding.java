/*
 * Assigns the fragment's five bound views from its inflated layout by id. Each view is looked up
 * with findRequiredView and cast to its field's type, so a missing or wrongly typed view fails
 * during binding with the field's name in the message. unbind does nothing and leaves the fields
 * set.
 */
package com.melroto.ui.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.melroto.R;

import butterknife.internal.Utils;

public class AnyListFragment_ViewBinding implements Unbinder {

    /**
     * Runs when ButterKnife.bind is called in onCreateView, so the view fields are assigned before
     * anything else in the fragment reads them.
     */
    public AnyListFragment_ViewBinding(AnyListFragment target, View source) {
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'"), R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

        target.spinner = Utils.castView(Utils.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);

        target.bottomView = Utils.castView(Utils.findRequiredView(source, R.id.bottom, "field 'bottomView'"), R.id.bottom, "field 'bottomView'", RelativeLayout.class);

        target.stickyContainer = Utils.castView(Utils.findRequiredView(source, R.id.sticky_container, "field 'stickyContainer'"), R.id.sticky_container, "field 'stickyContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }
}
