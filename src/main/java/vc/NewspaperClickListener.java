/*
 * Click handler for one pager page. At click time it looks up the newspaper at the stored position
 * through the adapter and opens its big image with AppUtils.openImage, using the adapter's
 * context.
 */
package vc;

import android.view.View;

import com.melroto.ui.fragments.NewspapersFragment;

import util.AppUtils;

/**
 * A newspaper cover: opens its big picture in the photo viewer.
 */
public final class NewspaperClickListener implements View.OnClickListener {
    public final NewspapersFragment.NewspaperPagerAdapter adapter;
    public final int position;

    public NewspaperClickListener(NewspapersFragment.NewspaperPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openImage(adapter.context, adapter.getNewspaper(position).big);
    }
}
