/*
 * Renders a section header row whose text and color depend only on sectionType. The holder
 * rewrites both on every bind, so a recycled header never keeps the previous section's look.
 */
package com.melroto.ui.cell;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.R;

import base.BaseCellItem;

import adapter.Item;
import adapter.AdapterWrapper;

public final class ArticlesSectionHeaderItem extends BaseCellItem {
    /**
     * The value 1 selects the first text and color; any other value, including 0, selects the
     * second.
     */
    public int sectionType;

    @Override
    public int getType() {
        return R.id.section_header_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_articles_section_header;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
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
            ArticlesSectionHeaderItem model = (ArticlesSectionHeaderItem)item;

            // Text and color are set together in each branch so they always match; sectionType 2
            // gives the second text in color #9b4f4f.
            if(model.sectionType == 1){
                title.setText("Yazarlar");
                title.setTextColor(Color.parseColor("#8c6646"));
            }else {
                title.setText("Alıntı Yazarlar");
                title.setTextColor(Color.parseColor("#9b4f4f"));
            }
        }

        @Override
        public void unbind(Item item) {
            ArticlesSectionHeaderItem model = (ArticlesSectionHeaderItem)item;
        }
    }
}
