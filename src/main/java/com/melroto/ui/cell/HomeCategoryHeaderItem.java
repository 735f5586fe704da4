/*
 * Describes a category header cell whose holder tints the title, icon and bant with the category's
 * color and chooses the icon from the category id, with a few ids getting fixed icons. unbind
 * clears only the title text, so every other view setting carries over into the next bind unless
 * bind sets it again.
 */
package com.melroto.ui.cell;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.R;
import com.melroto.model.Category;

import adapter.Item;
import adapter.AdapterWrapper;
import base.BaseCellItem;
import util.AppUtils;

public final class HomeCategoryHeaderItem extends BaseCellItem {
    public Category category;

    @Override
    public int getType() {
        return R.id.section_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_home_category_header;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends AdapterWrapper.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.bant)
        ImageView bant;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(Item item) {
            HomeCategoryHeaderItem homeCategoryHeaderItem = (HomeCategoryHeaderItem) item;
            title.setText(homeCategoryHeaderItem.category.title);
            // category.color is hex without the leading "#", e.g. "1E88E5" becomes "#1E88E5"; a
            // malformed value makes Color.parseColor throw IllegalArgumentException.
            title.setTextColor(Color.parseColor("#" + homeCategoryHeaderItem.category.color));
            image.setColorFilter(Color.parseColor("#" + homeCategoryHeaderItem.category.color));
            bant.setColorFilter(Color.parseColor("#" + homeCategoryHeaderItem.category.color));
            switch (homeCategoryHeaderItem.category.id) {
                // Ids 2 and 10 show an image in place of the title; clearing the filter drops the
                // tint set above, so the drawable keeps its own colors.
                case 2:
                    title.setVisibility(View.GONE);
                    image.setImageResource(R.drawable.ic_ekotrent);
                    image.setColorFilter(null);
                    break;
                case 10:
                    title.setVisibility(View.GONE);
                    image.setImageResource(R.drawable.ic_tumspor);
                    image.setColorFilter(null);
                    break;
                // The trend icon keeps the category tint applied above.
                case 999999999:
                    title.setVisibility(View.VISIBLE);
                    image.setImageResource(R.drawable.ic_category_trend);
                    break;
                // This case shows the title again; the image keeps whatever the holder's
                // previous bind left.
                case 9960:
                    title.setVisibility(View.VISIBLE);
                    image.setImageResource(R.drawable.ic_galleries);
                    break;
                default:
                    // Only this branch sets the image visible.
                    image.setVisibility(View.VISIBLE);
                    title.setVisibility(View.VISIBLE);
                    // The drawable is looked up by a name built from the id, e.g. id 7 gives
                    // "ic_category_7".
                    image.setImageResource(AppUtils.getDrawableId(image.getContext(), "ic_category_" + homeCategoryHeaderItem.category.id));
                    break;
            }
        }

        @Override
        public void unbind(Item item) {
            HomeCategoryHeaderItem homeCategoryHeaderItem = (HomeCategoryHeaderItem) item;
            // Only the text is cleared; visibility, tint and image stay until the next bind.
            title.setText(null);
        }
    }
}
