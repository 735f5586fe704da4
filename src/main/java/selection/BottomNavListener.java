/*
 * Brings the main screen's toolbar and drawer in line with the chosen bottom tab, then navigates
 * to it. The home tab unlocks the drawer and shows the menu icon and the logo. Any other tab locks
 * the drawer shut, removes the navigation icon and shows the tab's title in place of the logo.
 */
package selection;

import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;
import com.melroto.R;
import com.melroto.ui.activities.MainActivity;

/**
 * A bottom tab: shows its screen. The home tab has the logo and the drawer; the other tabs show
 * their name in the toolbar and keep the drawer shut, as the gallery does when opened from home.
 */
public final class BottomNavListener implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        boolean home = item.getItemId() == R.id.home;
        activity.drawerLayout.setDrawerLockMode(home ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        if (home) {
            activity.toolbar.setNavigationIcon(R.drawable.ic_menu);
        } else {
            activity.toolbar.setNavigationIcon(null);
        }
        activity.logoView.setVisibility(home ? View.VISIBLE : View.GONE);
        activity.tabTitleView.setVisibility(home ? View.GONE : View.VISIBLE);
        // The title text is set even on home, where its view is hidden.
        activity.tabTitleView.setText(item.getTitle());
        // Whether NavigationUI reached the destination is returned, and that decides if the bar
        // marks the item as selected.
        boolean shown = NavigationUI.onNavDestinationSelected(item, activity.navController);
        // The menu's items depend on the selected tab, which is set once this returns true.
        activity.invalidateOptionsMenu();
        return shown;
    }
}
