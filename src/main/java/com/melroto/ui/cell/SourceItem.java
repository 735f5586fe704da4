/*
 * Describes the news-detail cell that names a story's source. The adapter inflates
 * cell_news_detail_source, getViewHolder wraps the view, and bind writes sourceName into the title
 * view.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.R;

import base.BaseCellItem;

import adapter.AdapterWrapper;
import adapter.Item;

public final class SourceItem extends BaseCellItem {
    /**
     * Shown as-is. A null value leaves the title empty, because TextView.setText treats null as
     * empty text.
     */
    public String sourceName;

    @Override
    public int getType() {
        return R.id.news_detail_source_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_news_detail_source;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends AdapterWrapper.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(Item item) {
            SourceItem sourceItem = (SourceItem) item;
            title.setText(sourceItem.sourceName);
        }

        /**
         * The cell holds no per-item resources, so unbinding does nothing beyond the type cast.
         */
        @Override
        public void unbind(Item item) {
          SourceItem sourceItem = (SourceItem) item;
        }
    }
}
