/*
 * Home screen host: it lays out a full-width drawer holding a search box, search tags and a
 * category grid, ties the bottom navigation to a NavController, and reacts to app-wide EventBus
 * events. Page views raise the shared read count and post an AdCheckEvent, which this activity
 * receives to decide whether to load or show an interstitial ad. Settings are fetched again on
 * every resume, and the first launch starts the walkthrough. The toolbar menu shows notifications
 * only on the home tab and settings only on my page.
 */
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
import androidx.drawerlayout.widget.DrawerLayout;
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
import events.CategoriesChangedEvent;
import events.GalleryEvent;
import events.PageViewEvent;
import events.RefreshEvent;
import events.SearchEvent;

import handlers.MenuClickListener;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.app.ActivityCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import selection.BottomNavListener;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import util.CategoryUtils;
import utils.PrefUtils;

public class MainActivity extends BaseActivity {
  public final static int DEFAULT_CODE = 0;

  /**
   * Set once the notifications item is tapped so onPrepareOptionsMenu picks the other icon;
   * nothing here resets it.
   */
  public boolean showNotifications;

  public RecyclerView recyclerView;

  public NavController navController;

  public ActionBarDrawerToggle drawerToggle;

  /**
   * The loaded ad ready to show, or null when none has loaded yet or loading failed.
   */
  public InterstitialAd interstitialAd;

  public final void loadInterstitial() {
    // An empty ad unit id in the config means no ad is requested.
    if(app.config.ads.android.interstitial.isEmpty()) {
      return;
    }

    AdRequest.Builder builder = new AdRequest.Builder();

    // Build the request.
    AdRequest adRequest = builder.build();

    // Loading is asynchronous: interstitialAd is filled or cleared in the callback, not by the
    // time this method returns.
    InterstitialAd.load(
        this,
        app.config.ads.android.interstitial,
        adRequest,
        new InterstitialAdLoadCallback() {
          @Override
          public final void onAdFailedToLoad(LoadAdError loadAdError) {
            // Handle the error
            MainActivity.this.interstitialAd = null;
          }

          @Override
          public final void onAdLoaded(InterstitialAd ad) {
            MainActivity.this.interstitialAd = ad;
            // The full-screen callback is attached as soon as the ad arrives, before it can be
            // shown.
            ad.setFullScreenContentCallback(new InterstitialContentCallback(MainActivity.this));
          }
        });
  }

  /**
   * With no ad held, a load starts when readCount is above 5 or ads are disabled; with an ad held,
   * it is shown when readCount is above 1 and ads are enabled. For example, readCount 6 with ads
   * on and no ad starts a load, and if it has loaded by the next page view, readCount 7 shows it.
   */
  public final void maybeShowInterstitial() {
    Timber.d("TAGx read count: %s", new Object[]{app.readCount});

    if (interstitialAd == null) {
      if(app.readCount > 5 || !app.adsEnabled) {
        loadInterstitial();
      }
    } else {
      if(app.readCount > 1 && app.adsEnabled) {
        interstitialAd.show(this);
      }
    }
  }

  /**
   * Search results open in NewsListActivity as a SEARCH list; the query travels both as the title
   * of a category with id 0 and no color and as its own extra.
   */
  public final void openSearch(String query) {
    drawerLayout.closeDrawers();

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
    drawerLayout.closeDrawers();
  }

  @OnClick
  public void openSettings() {
    startActivity(new Intent(this, SettingsActivity.class));
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Settings are requested again on every resume on an IO thread, and the results come back on
    // the main thread to the two consumers.
    Single request = app.api.getSettings()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeOn(Schedulers.io());

    request.subscribe(new SettingsConsumer(1, this), new SettingsErrorConsumer(3, this));
  }

  @Override
  public final void finish() {
    super.finish();
    // Runs right after finish so the closing screen fades in and out instead of using the default
    // transition.
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }

  @Override
  public final void onBackPressed() {
    // Back first closes an open drawer, then returns to the home tab, and finishes the activity
    // only from the home tab.
    if(drawerLayout != null && drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START)) {
      drawerLayout.closeDrawers();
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

    // Registers the @Subscribe handlers below. They are unregistered in onDestroy.
    EventBus.getDefault().register(this);

    drawerLayout = findViewById(R.id.drawer_layout);
    toolbar = findViewById(R.id.toolbar);
    logoView = findViewById(R.id.logo);
    tabTitleView = findViewById(R.id.tab_title);
    bottomNav = findViewById(R.id.bottom_nav_view);

    tabTitleView.setVisibility(View.GONE);

    NavigationView nav = findViewById(R.id.nav_view);
    androidx.drawerlayout.widget.DrawerLayout.LayoutParams layoutParams = (androidx.drawerlayout.widget.DrawerLayout.LayoutParams) nav.getLayoutParams();
    // The drawer panel is made as wide as the screen in pixels, so the open menu covers the whole
    // width.
    layoutParams.width = this.getResources().getDisplayMetrics().widthPixels;

    logoView.setOnClickListener(new LogoClickListener());

    ConstraintLayout mainMenuButton = findViewById(R.id.home);

    // The toggle turns the toolbar's navigation button into the drawer control; being a drawer
    // listener, its icon follows the drawer's state.
    drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);

    // enable the drawer indicator and show the up indicator for the current drawer state
    drawerToggle.setDrawerIndicatorEnabled(true);

    drawerLayout.addDrawerListener(drawerToggle);

    // sync the toggle with the drawer state
    drawerToggle.syncState();

    drawerLayout.addDrawerListener(new MenuDrawerListener(this, mainMenuButton));

    toolbar.setTitle("");
    toolbar.setNavigationIcon(R.drawable.ic_menu);
    setSupportActionBar(toolbar);

    recyclerView = findViewById(R.id.recyclerView);
    ArrayList<Category> menuItems = CategoryUtils.getMenuCategories(this);

    ItemAdapter itemAdapter = new ItemAdapter<>();

    // Rows go in this order: search box, search tags, the categories, then a footer row and a
    // bottom row.
    SearchItem searchItem = new SearchItem();
    itemAdapter.add(searchItem);

    SearchTagItem searchTagItem = new SearchTagItem();
    searchTagItem.interceptLayout = drawerLayout;
    itemAdapter.add(searchTagItem);

    for(Category category: menuItems) {
      CategoryItem categoryItem = new CategoryItem();
      categoryItem.category = category;
      categoryItem.hideMode = true;
      itemAdapter.add(categoryItem);
    }

    FastAdapter fastAdapter = FastAdapter.with(itemAdapter);
    fastAdapter.setOnClickListener(new MenuClickListener(this));

    // These rows are added after the FastAdapter is built and still appear, because it reads from
    // itemAdapter.
    itemAdapter.add(new MenuFooterItem());
    itemAdapter.add(new MenuBottomItem());

    recyclerView.setAdapter(fastAdapter);

    // Counted after every row is added, so it includes the two end rows: 10 menu categories give 2
    // + 10 + 2 = 14.
    final int rowCount = itemAdapter.getAdapterItemCount();

    // Two columns; the span lookup, given the row count, decides how many columns each row takes.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);

    recyclerView.setLayoutManager(gridLayoutManager);

    gridLayoutManager.setSpanSizeLookup(new MenuSpanSizeLookup(rowCount));

    int spaceHeight = (int) this.getResources().getDimension(R.dimen.left_menu_vertical_space);
    SpaceItemDecoration itemDecoration = new SpaceItemDecoration(spaceHeight, false);
    recyclerView.addItemDecoration(itemDecoration);

    View hostView;
    // From API 28 requireViewById throws when the id is missing; older versions make the same
    // check by hand.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      hostView = ActivityCompat.requireViewById(this, R.id.nav_host_fragment_activity_main);
    } else {
      hostView = findViewById(R.id.nav_host_fragment_activity_main);
      if (hostView == null) {
        throw new IllegalArgumentException("ID does not reference a View inside this Activity");
      }
    }

    // take the first NavController found on the host view or its parents
    // Without a NavController on the host view or its parents the screen cannot navigate, so it
    // fails at once.
    NavController navController = Navigation.findNavController(hostView);
    if (navController == null) {
      throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131362250");
    }

    // The local of the same name shadows this field until here; the GalleryEvent handler navigates
    // through the field.
    this.navController = navController;

    NavigationUI.setupWithNavController(bottomNav, navController);

    // The destination listener holds the bottom nav only weakly, so the controller does not keep
    // the view alive.
    // If a destination is already on the back stack, the listener is told about the top one now
    // rather than at the next change.
    // This replaces the item listener set above. The destination listener added to the controller
    // stays.
    bottomNav.setOnItemSelectedListener(new BottomNavListener(this));

    // A first ad load starts at creation, so an ad may be ready before the first AdCheckEvent
    // arrives.
    loadInterstitial();

    SharedPreferences preferences = getSharedPreferences("Haber7", Context.MODE_PRIVATE);

    // Only the key's presence is checked, and it is written before the walkthrough starts, so the
    // walkthrough opens only on the first launch.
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

    // Matches the register in onCreate so the destroyed activity gets no more events.
    EventBus.getDefault().unregister(this);
  }

  /**
   * Delivered on the main thread, where maybeShowInterstitial may show the ad.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(AdCheckEvent event) {
    maybeShowInterstitial();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(GalleryEvent event) {
    // The gallery keeps the drawer shut and hides its icon.
    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    toolbar.setNavigationIcon(null);

    logoView.setVisibility(View.GONE);
    tabTitleView.setVisibility(View.VISIBLE);

    tabTitleView.setText("Galeri");
    Bundle galleryBundle = new Bundle();
    galleryBundle.putSerializable("type", ListType.GALLERY);

    // The gallery destination gets the GALLERY list type in its arguments; invalidateOptionsMenu
    // then recomputes the menu items.
    navController.navigate(R.id.gallery, galleryBundle, null);
    invalidateOptionsMenu();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(SearchEvent event) {
    // A search already marked handled is not opened again.
    if(!event.handled) {
      openSearch(event.query);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(PageViewEvent event) {
    // Every page view is a read; the interstitial check then decides on loading or showing.
    app.readCount++;
    // The check goes through the bus, so it reaches the AdCheckEvent handler here and any other
    // subscriber.
    EventBus.getDefault().post(new AdCheckEvent());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(CategoriesChangedEvent event) {
    // The lists that show only the enabled categories (my page, notifications) load again.
    EventBus.getDefault().post(new RefreshEvent());
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = false;

    // The toggle handles the home button only while its indicator is on, and that case returns
    // true at once.
    if(item != null && item.getItemId() == android.R.id.home && drawerToggle.isDrawerIndicatorEnabled()) {
      drawerToggle.onOptionsItemSelected(item);
      handled = true;
    }

    if(handled) {
      return true;
    } else if(item.getItemId() == R.id.notifications) {
      showNotifications = true;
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

    // Items this method did not fully handle, including the two that open screens, still go to
    // super.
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

    // Visibility follows the tab selected at the time the menu is prepared.
    notificationMenuItem.setVisible(bottomNav.getSelectedItemId() == R.id.home);
    settingsMenuItem.setVisible(bottomNav.getSelectedItemId() == R.id.mypage);

    return super.onPrepareOptionsMenu(menu);
  }
}
