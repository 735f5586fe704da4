/*
 * Renders one category row with its icon and a notification switch. bind fills the title and icon.
 * It then either hides the switch, or shows it checked according to category.value with a click
 * listener that receives this item.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melroto.R;
import com.melroto.model.Category;
import com.melroto.ui.activities.NotificationSettingsActivity;

import listener.CategorySwitchClickListener;
import util.AppUtils;

public final class CategoryItem extends BaseCellItem {

    public Category category;
    public NotificationSettingsActivity settingsActivity;
    /**
     * When true, bind hides the switch and sets no listener on it.
     */
    public boolean hideMode;

    @Override
    public final int getLayoutRes() {
        return R.layout.cell_category;
    }

    @Override
    public final int getType() {
        return R.id.category_id;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends AdapterWrapper.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.mode)
        SwitchMaterial mode;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public final void bind(Item item) {
            final CategoryItem ci = (CategoryItem) item;
            title.setText(ci.category.title);
            image.setImageResource(AppUtils.getDrawableId(image.getContext(), "ic_category_" + ci.category.id));
            if (ci.hideMode) {
                mode.setVisibility(View.GONE);
            } else {
                // Visibility is set in both branches because a recycled holder may come from a row
                // whose switch was hidden.
                mode.setVisibility(View.VISIBLE);
                mode.setChecked(ci.category.value);
                // A new listener on each bind keeps a recycled switch tied to the row now shown.
                mode.setOnClickListener(new CategorySwitchClickListener(ci));
                // category 1 cannot be switched off
                mode.setEnabled(ci.category.id != 1);
            }
        }

        @Override
        public final void unbind(Item item) {
            final CategoryItem ci = (CategoryItem) item;
            // Only the title is cleared; the switch state and listener remain until the next bind.
            title.setText(null);
        }
    }
}
