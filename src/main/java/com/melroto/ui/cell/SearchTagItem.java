/*
 * Describes a cell holding a horizontally scrolling tag strip. The adapter inflates
 * cell_search_tag, and bind passes the strip's view id to the enclosing drawer layout through
 * setInterceptTouchEventChildId. This tells the drawer which child view the touch handling refers
 * to.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.R;
import com.melroto.ui.custom.AllowChildInterceptTouchEventDrawerLayout;

import base.BaseCellItem;

import adapter.AdapterWrapper;
import adapter.Item;

public final class SearchTagItem extends BaseCellItem {
    /**
     * Must be set before bind, which dereferences it without a null check. Every bind passes the
     * same scrollView id again.
     */
    public AllowChildInterceptTouchEventDrawerLayout interceptLayout;

    @Override
    public int getType() {
        return R.id.search_tag_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_search_tag;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends AdapterWrapper.ViewHolder {
        @BindView(R.id.scrollView)
        HorizontalScrollView scrollView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(Item item) {
            SearchTagItem searchTagItem = (SearchTagItem) item;
            searchTagItem.interceptLayout.setInterceptTouchEventChildId(R.id.scrollView);
        }

        @Override
        public void unbind(Item item) {
            SearchTagItem searchTagItem = (SearchTagItem) item;
        }
    }
}
