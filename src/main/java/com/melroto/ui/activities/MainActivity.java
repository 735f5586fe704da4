package com.melroto.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import base.LogoClickListener;
import base.MenuDrawerListener;
import base.MenuSpanSizeLookup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.SettingsErrorConsumer;

import cells.MenuBottomItem;
import cells.MenuFooterItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.melroto.R;
import com.melroto.enums.ListType;
import com.melroto.model.Category;
import com.melroto.ui.cell.CategoryItem;
import com.melroto.ui.cell.SearchItem;
import com.melroto.ui.cell.SearchTagItem;
import com.melroto.ui.custom.AllowChildInterceptTouchEventDrawerLayout;

import consumers.SettingsConsumer;

import decoration.SpaceItemDecoration;

import events.AdCheckEvent;
import events.GalleryEvent;
import events.SearchEvent;

import handlers.MenuClickListener;

import i1.a0_2;
import i1.i_2;
import i1.z_2;

import ig.j_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kf.e_2$a;
import kf.n_2;

import org.greenrobot.eventbus.ThreadMode;

import q6.e_2;
import q6.k_2;

import selection.BottomNavListener;

import util.CategoryUtils;
import util.PrefUtils;

/**
 * Home screen. It holds the drawer menu with search and categories, bottom navigation driven by a
 * NavController, interstitial ads and a settings refresh on resume.
 */
public class MainActivity extends BaseActivity {
  public final static int DEFAULT_CODE = 0;

  public boolean showNotifications;

  public RecyclerView recyclerView;

  public i_2 navController;

  public androidx.appcompat.app.b_2 drawerToggle;

  public a7.a_2 interstitialAd;

  public final void loadInterstitial() {
    // With no interstitial unit id in settings, no ad is requested.
    if(app.settings.ads.android.interstitial.isEmpty()) {
      return;
    }

    e_2.a_2 builder = new e_2.a_2();

    // Build the request.
    e_2 adRequest = new e_2(builder);

    a7.a_2.b(
        this,
        app.settings.ads.android.interstitial,
        adRequest,
        new a7.b_2() {
          @Override
          public final void k(k_2 loadAdError) {
            // Handle the error
            MainActivity.this.interstitialAd = null;
          }

          @Override
          public final void m(Object loadedAd) {
            a7.a_2 ad = (a7.a_2) loadedAd;
            MainActivity.this.interstitialAd = ad;
            ad.c(new InterstitialContentCallback(this));
          }
        });
  }

  /**
   * Runs on each AdCheckEvent. With no ad, it loads one when readCount is over 5 or ads are off.
   * With an ad, it shows it only when readCount is over 1 and ads are on.
   */
  public final void maybeShowInterstitial() {
    yg.a_2.a("TAGx read count: %s", new Object[]{app.readCount});

    if (interstitialAd == null) {
      if(app.readCount > 5 || !app.adsEnabled) {
        loadInterstitial();
      }
    } else {
      if(app.readCount > 1 && app.adsEnabled) {
        interstitialAd.e(this);
      }
    }
  }

  public final void openSearch(String query) {
    drawerLayout.d();

    // Search opens the news list with a category of id 0 titled with the query, and the query is
    // also passed as "search".
    Category category = new Category();
    category.id = 0;
    category.title = query;
    category.color = "";

    Intent listIntent = new Intent(this, NewsListActivity.class);
    listIntent.putExtra("type", ListType.SEARCH);
    listIntent.putExtra("category", category);
    listIntent.putExtra("search", query);
    startActivity(listIntent);
  }

  public AllowChildInterceptTouchEventDrawerLayout drawerLayout;

  public ImageView logoView;

  public TextView tabTitleView;

  public BottomNavigationView bottomNav;

  @OnClick
  public void closeDrawer() {
    drawerLayout.d();
  }

  @OnClick
  public void openSettings() {
    startActivity(new Intent(this, SettingsActivity.class));
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Settings are fetched again on every resume.
    be.d_2 observable = app.api.getSettings()
      .a(ce.a_2.a())
      .d(qe.a_2.a);

    je.c_2 consumerObserver =
    new je.c_2<>(new SettingsConsumer(1, this), new SettingsErrorConsumer(3, this));

    observable.b(consumerObserver);
  }

  @Override
  public final void finish() {
    super.finish();
    // Set after finish so the closing uses the fade animations.
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }

  @Override
  public final void onBackPressed() {
    // Back closes an open drawer first, then returns to the home tab, and finishes only from home.
    y0.a_2 drawer = drawerLayout;
    if(drawer != null && drawer.o()) {
      drawerLayout.d();
    } else {
      if(bottomNav.getSelectedItemId() == R.id.home) {
        finish();
      } else {
        bottomNav.setSelectedItemId(R.id.home);
      }
    }
  }

  public Toolbar toolbar;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.drawer);
    ButterKnife.bind(this);

    // Registers the @j_2 handlers below. They are unregistered in onDestroy.
    ig.b_2.b().i(this);

    drawerLayout = findViewById(R.id.drawer_layout);
    toolbar = findViewById(R.id.toolbar);
    logoView = findViewById(R.id.logo);
    tabTitleView = findViewById(R.id.tab_title);
    bottomNav = findViewById(R.id.bottom_nav_view);

    tabTitleView.setVisibility(View.GONE);

    NavigationView nav = findViewById(R.id.nav_view);
    y0.a_2.e_2 layoutParams = (y0.a_2.e_2) nav.getLayoutParams();
    // Makes the navigation drawer as wide as the screen.
    layoutParams.width = this.getResources().getDisplayMetrics().widthPixels;

    logoView.setOnClickListener(new LogoClickListener());

    ConstraintLayout mainMenuButton = findViewById(R.id.home);

    drawerToggle = new androidx.appcompat.app.b_2(this, drawerLayout, toolbar);

    // enable the drawer indicator and show the up indicator for the current drawer state
    if(!drawerToggle.d) {
      int contentDescription = drawerToggle.b.o() ? drawerToggle.f : drawerToggle.e;
      androidx.appcompat.app.b_2.a_2 delegate = drawerToggle.a;
      if(!drawerToggle.g && !delegate.a()) {
        drawerToggle.g = true;
      }
      delegate.c(drawerToggle.c, contentDescription);
      drawerToggle.d = true;
    }

    drawerLayout.a(drawerToggle);

    // sync the toggle with the drawer state
    y0.a_2 toggleDrawer = drawerToggle.b;
    drawerToggle.e(toggleDrawer.o() ? 1.0f : 0);

    if(drawerToggle.d) {
      int contentDescription = toggleDrawer.o() ? drawerToggle.f : drawerToggle.e;
      androidx.appcompat.app.b_2.a_2 delegate = drawerToggle.a;
      if(!drawerToggle.g && !delegate.a()) {
        drawerToggle.g = true;
      }
      delegate.c(drawerToggle.c, contentDescription);
    }

    drawerLayout.a(new MenuDrawerListener(this, mainMenuButton));

    toolbar.setTitle("");
    toolbar.setNavigationIcon(R.drawable.ic_menu);
    D(toolbar);

    recyclerView = findViewById(R.id.recyclerView);
    ArrayList<Category> menuItems = CategoryUtils.getMenuCategories(this);

    zc.a_2 itemAdapter = new zc.a_2<>();

    SearchItem searchItem = new SearchItem();
    itemAdapter.e(searchItem);

    SearchTagItem searchTagItem = new SearchTagItem();
    searchTagItem.interceptLayout = drawerLayout;
    itemAdapter.e(searchTagItem);

    for(Category category: menuItems) {
      CategoryItem categoryItem = new CategoryItem();
      categoryItem.category = category;
      categoryItem.hideMode = true;
      itemAdapter.e(categoryItem);
    }

    yc.b_2 fastAdapter = yc.b_2.w(itemAdapter);
    // The click listener is set before the footer and bottom rows are added.
    fastAdapter.k = new MenuClickListener(this);

    itemAdapter.e(new MenuFooterItem());
    itemAdapter.e(new MenuBottomItem());

    recyclerView.setAdapter(fastAdapter);

    // Read after the footer and bottom rows are added, then handed to the span lookup.
    final int showPos = itemAdapter.b();

    GridLayoutManager gridLayoutManager = new GridLayoutManager();

    recyclerView.setLayoutManager(gridLayoutManager);

    gridLayoutManager.K = new MenuSpanSizeLookup(showPos);

    int spaceHeight = (int) this.getResources().getDimension(R.dimen.left_menu_vertical_space);
    SpaceItemDecoration itemDecoration = new SpaceItemDecoration(spaceHeight, false);
    recyclerView.g(itemDecoration);

    int compatState = d0.b_2.c;

    View hostView;
    // From API 28 the compat lookup is used. Below that, a missing host view fails here.
    if (Build.VERSION.SDK_INT >= 28) {
      hostView = (View) d0.b_2.c_2.a(this, R.id.nav_host_fragment_activity_main);
    } else {
      hostView = findViewById(R.id.nav_host_fragment_activity_main);
      if (hostView == null) {
        throw new IllegalArgumentException("ID does not reference a View inside this Activity");
      }
    }

    // take the first NavController found on the host view or its parents
    kf.g_2 viewSequence = kf.h_2.m(hostView, z_2.w);
    a0_2 controllerMapper = a0_2.w;
    n_2 controllerSequence = new n_2<>(viewSequence, controllerMapper);
    kf.e_2 nonNullControllers = new kf.e_2<>(controllerSequence);
    e_2$a controllerIterator = new e_2$a(nonNullControllers);
    // Without a NavController on the host view or its parents the screen cannot navigate, so it
    // fails at once.
    i_2 navController = (i_2) (!controllerIterator.hasNext() ? null : controllerIterator.next());
    if (navController == null) {
      throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131362250");
    }

    this.navController = navController;
    k9.g_2 navView = bottomNav;

    navView.setOnItemSelectedListener(new l1.a_2(0, navController));

    // The destination listener holds the bottom nav only weakly, so the controller does not keep
    // the view alive.
    WeakReference<k9.g_2> weakReference = new WeakReference<>(navView);
    l1.b_2 destinationListener = new l1.b_2(weakReference, navController);
    navController.p_2.add(destinationListener);
    ue.e_2<i1.f_2> deque = navController.g_4;

    // If a destination is already on the back stack, the listener is told about the top one now
    // rather than at the next change.
    if (!deque.isEmpty())
      destinationListener.a(navController, deque.last().x);

    // This replaces the item listener set above. The destination listener added to the controller
    // stays.
    bottomNav.setOnItemSelectedListener(new BottomNavListener(this));

    loadInterstitial();

    SharedPreferences preferences = getSharedPreferences("Haber7", Context.MODE_PRIVATE);

    // First launch only. The flag is written before the walkthrough starts, so it is shown once.
    if (!preferences.contains("intro")) {
      PrefUtils.putBoolean(this, "intro", true);
      Intent walkthrough = new Intent(this, WalkthroughActivity.class);
      startActivity(walkthrough);
    }
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.main, menu);
    return true;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();

    ig.b_2.b().k(this);
  }

  @j_2(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(AdCheckEvent event) {
    maybeShowInterstitial();
  }

  @j_2(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(GalleryEvent event) {
    // Lock mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED. The gallery keeps the drawer shut and
    // hides its icon.
    drawerLayout.setDrawerLockMode(1);
    toolbar.setNavigationIcon(null);

    logoView.setVisibility(View.GONE);
    tabTitleView.setVisibility(View.VISIBLE);

    tabTitleView.setText("Galeri");
    Bundle galBundle = new Bundle();
    galBundle.putSerializable("type", ListType.GALLERY);

    navController.i(R.id.gallery, galBundle, null);
    // Rebuilds the options menu so onPrepareOptionsMenu reflects the gallery tab.
    invalidateOptionsMenu();
  }

  @j_2(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(SearchEvent event) {
    // Events already marked handled are ignored.
    if(!event.handled) {
      openSearch(event.query);
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = false;

    // The toggle takes the home item only while its indicator is enabled.
    if(item != null && item.getItemId() == android.R.id.home && drawerToggle.d) {
      drawerToggle.f();
      handled = true;
    }

    if(handled) {
      return true;
    } else if(item.getItemId() == R.id.notifications) {
      showNotifications = true;
      // The icon change is applied in onPrepareOptionsMenu after this invalidation.
      invalidateOptionsMenu();

      Category notificationCategory = new Category();
      notificationCategory.id = 0;
      notificationCategory.title = "Bildirimler";

      Intent listIntent = new Intent(MainActivity.this, NewsListActivity.class);
      listIntent.putExtra("type", ListType.NOTIFICATION);
      listIntent.putExtra("category", notificationCategory);
      MainActivity.this.startActivity(listIntent);
    } else if(item.getItemId() == R.id.settings) {
      startActivity(new Intent(MainActivity.this, NotificationSettingsActivity.class));
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public final boolean onPrepareOptionsMenu(Menu menu) {
    MenuItem notificationMenuItem = menu.findItem(R.id.notifications);
    MenuItem settingsMenuItem = menu.findItem(R.id.settings);

    if (showNotifications) {
      notificationMenuItem.setIcon(R.drawable.ic_notification);
    } else {
      notificationMenuItem.setIcon(R.drawable.ic_notifications);
    }

    // Notifications show only on the home tab, and settings only on mypage.
    notificationMenuItem.setVisible(bottomNav.getSelectedItemId() == R.id.home);
    settingsMenuItem.setVisible(bottomNav.getSelectedItemId() == R.id.mypage);

    return super.onPrepareOptionsMenu(menu);
  }
}
