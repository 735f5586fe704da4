/*
 * Zoomy tap handler that passes the bound item's image and the tapped view's context to
 * AppUtils.openImage.
 */
package com.melroto.ui.cell;

import android.view.View;

import com.ablanco.zoomy.TapListener;
import com.melroto.model.BaseItem;

import util.AppUtils;

/**
 * A tap on a gallery photo opens it in the photo viewer.
 */
public final class GalleryTapListener implements TapListener {
    public final BaseItem item;

    public GalleryTapListener(NewsItem.ViewHolder holder, BaseItem item) {
        this.item = item;
    }

    @Override
    public void onTap(View view) {
        // The item is fixed at construction, so the image opened is the one bound when the
        // listener was made.
        AppUtils.openImage(view.getContext(), item.image);
    }
}
