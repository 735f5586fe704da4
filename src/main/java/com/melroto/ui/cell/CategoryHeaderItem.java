/*
 * Renders a category section header in a list. The holder's bind sets the category title and an
 * icon chosen by drawable name, and unbind clears the title.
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
import com.melroto.model.Category;

import util.AppUtils;

public final class CategoryHeaderItem extends BaseCellItem {

    /**
     * Source of the header's title and icon id; it must be set before the cell is bound, since
     * bind dereferences it.
     */
    public Category category;

    @Override
    public final int getLayoutRes() {
        return R.layout.cell_category_header;
    }

    @Override
    public final int getType() {
        return R.id.section_id;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends AdapterWrapper.ViewHolder {

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.title)
        TextView title;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public final void bind(Item item) {
            final CategoryHeaderItem ci = (CategoryHeaderItem) item;
            title.setText(ci.category.title);
            // Builds the drawable name from the category id, so id 3 looks up "ic_category_3".
            image.setImageResource(AppUtils.getDrawableId(image.getContext(), "ic_category_" + ci.category.id));
        }

        @Override
        public final void unbind(Item item) {
            final CategoryHeaderItem ci = (CategoryHeaderItem) item;
            // Only the title is cleared; the image stays until the next bind replaces it.
            title.setText(null);
        }
    }

}
