/*
 * Describes the header cell placed above a section of the news detail list. The adapter inflates
 * cell_section_header, and bind uses sectionType to choose the title and whether a count appears
 * beside it.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.R;

import base.BaseCellItem;

import adapter.AdapterWrapper;
import adapter.Item;

public final class SectionHeaderItem extends BaseCellItem {
    /**
     * Only the value 1 is treated as the comments header. Every other value, including 0, shows
     * the related-news title.
     */
    public int sectionType;
    public int commentCount;

    @Override
    public int getType() {
        return R.id.section_header_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_section_header;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends AdapterWrapper.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.image)
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(Item item) {
            SectionHeaderItem sectionHeaderItem = (SectionHeaderItem) item;
            // Both branches set the count's visibility, so a recycled holder never keeps the other
            // branch's state.
            if (sectionHeaderItem.sectionType == 1) {
                title.setText("Yorumlar");
                count.setVisibility(View.VISIBLE);
                // Concatenating with an empty string turns the int into its decimal text, so 12
                // becomes "12". Passing the int alone would select setText(int), which treats it
                // as a string resource id.
                count.setText("" + sectionHeaderItem.commentCount);
            }
            else {
                title.setText("Benzer Haberler");
                count.setVisibility(View.GONE);
            }
        }

        @Override
        public void unbind(Item item) {
          SectionHeaderItem sectionHeaderItem = (SectionHeaderItem) item;
        }
    }
}
