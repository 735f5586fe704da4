/*
 * Wires ArticleListActivity to its layout: the constructor looks up the list and the progress
 * spinner by id inside the given root view and stores them, cast to their widget types, in the
 * activity's fields.
 */
package com.melroto.ui.activities;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melroto.R;

import butterknife.internal.Utils;

public class ArticleListActivity_ViewBinding implements Unbinder {
  public ArticleListActivity_ViewBinding(ArticleListActivity target, View source) {
    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // has another type; the quoted field name goes into those error messages.
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.spinner = Utils.castView(Utils.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
