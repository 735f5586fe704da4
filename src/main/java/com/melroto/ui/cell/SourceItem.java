package com.melroto.ui.cell;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.R;

import items.BaseItem;

import adapter.AdapterWrapper;
import adapter.Item;

/**
 * A news-detail cell that shows the name of the news source.
 */
public final class SourceItem extends BaseItem {
    public String sourceName;

    @Override
    public int getType() {
        return R.id.news_detail_source_id;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cell_news_detail_source;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends AdapterWrapper.BaseViewHolder {
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindViewHolder(Item item) {
            SourceItem sourceItem = (SourceItem) item;
            // The name is shown as given. A null name leaves the TextView empty.
            title.setText(sourceItem.sourceName);
        }

        @Override
        public void unbindViewHolder(Item item) {
          SourceItem sourceItem = (SourceItem) item;
        }
    }
}
