/*
 * Binds the five views BaseListActivity annotates: each is looked up by id in the source view and
 * cast to the declared widget type, and a missing id or a wrong type stops the bind with an error
 * naming the field.
 */
package com.melroto.ui.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.melroto.R;

import butterknife.internal.Utils;

public class BaseListActivity_ViewBinding implements Unbinder {
  /**
   * Each assignment stands alone, so the order of the lookups does not matter; unbind below leaves
   * every field set.
   */
  public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
    target.navTitle = Utils.castView(Utils.findRequiredView(source, R.id.nav_title, "field 'navTitle'"), R.id.nav_title, "field 'navTitle'", TextView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'"), R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spinner = Utils.castView(Utils.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
