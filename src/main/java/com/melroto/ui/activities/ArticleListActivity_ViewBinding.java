package com.melroto.ui.activities;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melroto.R;

import u2.c_2;

/**
 * Fills the activity's bound views from the given root view. Each lookup passes the same view id
 * and field name twice.
 */
public class ArticleListActivity_ViewBinding implements Unbinder {
  public ArticleListActivity_ViewBinding(ArticleListActivity target, View source) {
    target.recyclerView = c_2.a(c_2.b(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.spinner = c_2.a(c_2.b(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
  }
}
