/*
 * Renders one city row with its name and a check mark for the selected city. bind compares the
 * city's plate with the item's selectedPlate.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.AdapterWrapper;
import adapter.Item;
import base.BaseCellItem;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.R;
import com.melroto.model.City;

public final class CityItem extends BaseCellItem {

    public City city;
    /**
     * Plate of the currently chosen city; each row holds its own copy so bind can compare it with
     * that row's city.
     */
    public int selectedPlate;

    @Override
    public final int getLayoutRes() {
        return R.layout.cell_city;
    }

    @Override
    public final int getType() {
        return R.id.city_row_id;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends AdapterWrapper.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.check)
        ImageView check;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public final void bind(Item item) {
            final CityItem ci = (CityItem) item;
            title.setText(ci.city.name);
            // Both branches set visibility so a recycled row never keeps a stale check. Plate 34
            // with selectedPlate 34 shows the check; any other plate hides it.
            if (ci.city.plate == ci.selectedPlate) {
                check.setVisibility(View.VISIBLE);
            } else {
                check.setVisibility(View.GONE);
            }
        }

        @Override
        public final void unbind(Item item) {
            final CityItem ci = (CityItem) item;
        }
    }
}
