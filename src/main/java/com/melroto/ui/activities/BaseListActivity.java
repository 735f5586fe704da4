/*
 * Shared base for list screens: onCreate sets the list layout, binds the title, list,
 * pull-to-refresh, spinner and toolbar views, then styles the toolbar. Subclasses call
 * super.onCreate first so these fields are bound before they use them, and the toolbar's up button
 * goes back to the previous screen.
 */
package com.melroto.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.R;

public class BaseListActivity extends BaseActivity {
  @BindView(R.id.nav_title)
  TextView navTitle;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.swipeRefresh)
  SwipeRefreshLayout swipeRefreshLayout;

  @BindView(R.id.spinner)
  ProgressBar spinner;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  /**
   * Needs the bound views, so it may run only after ButterKnife.bind. The toolbar's own title is
   * emptied so navTitle is the visible title, and the spinner starts hidden.
   */
  public final void setupToolbar() {
    toolbar.setTitle("");
    setSupportActionBar(toolbar);
    // getSupportActionBar returns this toolbar only after setSupportActionBar above, so these two
    // calls must come after it.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    navTitle.setTextColor(getResources().getColor(R.color.text_default));
    toolbar.setBackgroundColor(getResources().getColor(R.color.background_toolbar));
    spinner.setVisibility(View.GONE);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_list);
    ButterKnife.bind(this);
    setupToolbar();
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      this.onBackPressed();
    }

    // The home item still falls through to super, and its result is returned for every item.
    return super.onOptionsItemSelected(item);
  }
}
