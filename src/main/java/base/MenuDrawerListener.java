/*
 * Keeps the main content moving with the drawer and hides the soft keyboard once the drawer has
 * fully closed.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The full-width drawer menu pushes the main screen aside as it slides in, and a closed drawer
 * takes the keyboard its search row opened with it.
 */
public final class MenuDrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final Activity activity;
    public final View content;

    public MenuDrawerListener(Activity activity, View content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // The offset runs from 0 when closed to 1 when open; a 1080-pixel drawer that is half open
        // moves the content 540 pixels, so the two edges stay together.
        content.setTranslationX(drawerView.getWidth() * slideOffset);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The drawer's window token names the window whose keyboard is hidden.
        keyboard.hideSoftInputFromWindow(drawerView.getWindowToken(), 0);
    }
}
