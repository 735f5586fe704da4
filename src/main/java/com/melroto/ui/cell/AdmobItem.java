/*
 * Shows a banner ad as one list row. The item holds the ad unit id and the ad size. On every bind
 * the holder clears its container, reserves the ad's height, then creates, loads and adds a fresh
 * AdView.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import base.BaseCellItem;

import util.AdDimensions;
import util.AppUtils;

import adapter.Item;
import adapter.AdapterWrapper;

public final class AdmobItem extends BaseCellItem {
    public AdDimensions adSize;
    public String adUnitId;

    @Override
    public int getType() {
        return R.id.admob_row_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_ad;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends AdapterWrapper.ViewHolder {
        @BindView(R.id.adContainer)
        RelativeLayout adContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(Item item) {
            AdmobItem model = (AdmobItem)item;

            // Every child is cast to BaseAdView, so the container may hold only ad views. Each old
            // ad is destroyed before removeAllViews drops it from the recycled row.
            for (int i = 0; i < adContainer.getChildCount(); i++) {
                ((BaseAdView) adContainer.getChildAt(i)).destroy();
            }
            adContainer.removeAllViews();

            // The height is cast to int, dropping any fraction, before AppUtils.dpToPx converts
            // it. The container then keeps that room while the ad loads.
            adContainer.setMinimumHeight(AppUtils.dpToPx(adContainer.getContext(), (int)model.adSize.height));

            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();

            BaseAdView adView = new AdView(adContainer.getContext());
            adView.setAdUnitId(model.adUnitId);
            // AdSize gets the width and the height truncated to whole numbers.
            adView.setAdSize(new AdSize((int)model.adSize.width, (int)model.adSize.height));
            adView.loadAd(adRequest);

            adContainer.addView(adView);
        }

        @Override
        public void unbind(Item item) {
            AdmobItem model = (AdmobItem)item;
        }
    }
}
