/*
 * Shows one city name in a single-text cell: the item stores the name, and its ViewHolder copies
 * it into the title view on each bind.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.R;

import adapter.AdapterWrapper;
import adapter.Item;

import base.BaseCellItem;

public final class PrayCityItem extends BaseCellItem {
    /**
     * A null name gives an empty title, as TextView treats null text as empty.
     */
    public String cityName;

    @Override
    public final int getLayoutRes() {
        return R.layout.cell_pray_city;
    }

    @Override
    public final int getType() {
        return R.id.pray_city_id;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }


    public static class ViewHolder extends AdapterWrapper.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public final void bind(Item cellItem) {
            PrayCityItem item = (PrayCityItem) cellItem;
            title.setText(item.cityName);
        }

        @Override
        public final void unbind(Item cellItem) {
            PrayCityItem item = (PrayCityItem) cellItem;

        }
    }
}
