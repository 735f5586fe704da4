/*
 * Describes the search-box cell. The adapter inflates cell_search, and bind restores the item's
 * saved query into the EditText. bind then attaches a SearchEditorActionListener built around this
 * item, replacing any listener set by an earlier bind.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.R;

import base.BaseCellItem;

import listeners.SearchEditorActionListener;

import adapter.AdapterWrapper;
import adapter.Item;

public final class SearchItem extends BaseCellItem {
    public String query;
    public boolean searchFocused;

    @Override
    public int getType() {
        return R.id.search_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_search;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends AdapterWrapper.ViewHolder {
        public static final int DEFAULT_INDEX = 0;
        @BindView(R.id.search_box)
        EditText searchBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(Item item) {
            SearchItem searchItem = (SearchItem) item;
            // A null query leaves the box untouched. The box then keeps whatever text it already
            // holds, including text from an earlier item bound to this recycled holder.
            if (searchItem.query != null) {
                searchBox.setText(searchItem.query);
            }
            // An EditText holds only one editor-action listener, so each rebind swaps in a
            // listener tied to the new item instead of adding another.
            searchBox.setOnEditorActionListener(new SearchEditorActionListener(searchItem));

        }

        @Override
        public void unbind(Item item) {
           SearchItem searchItem = (SearchItem) item;
        }
    }
}
