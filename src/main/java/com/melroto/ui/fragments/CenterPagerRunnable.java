/*
 * Posted runnable that centres the newspapers pager, shows it and hides the spinner.
 */
package com.melroto.ui.fragments;

import android.view.View;

/**
 * Runs shortly after the newspapers load: the pager, on its middle page (the first newspaper),
 * takes the spinner's place.
 */
public final class CenterPagerRunnable implements Runnable {
    public final NewspapersFragment fragment;

    public CenterPagerRunnable(NewspapersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // size * 50 is always a multiple of size, so with 3 newspapers page 150 is the first
        // newspaper; false skips the scroll animation.
        fragment.viewPager.setCurrentItem(fragment.newspapers.size() * 100 / 2, false);
        fragment.viewPager.setVisibility(View.VISIBLE);
        fragment.spinner.setVisibility(View.GONE);
    }
}
