/*
 * Describes a list row for writing a comment. getType, getLayoutRes and getViewHolder give the
 * row's view type id, its layout and its holder. The holder reads the item's fields on each bind
 * to fill the row.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.R;

import base.BaseCellItem;

import comment.CommentListener;

import adapter.Item;
import adapter.AdapterWrapper;

public final class AddCommentItem extends BaseCellItem {
    /**
     * Chooses which of two fixed label texts bind shows.
     */
    public boolean firstComment;
    public CommentListener listener;
    public int type;

    @Override
    public int getType() {
        return R.id.add_comment_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.add_comment;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends AdapterWrapper.ViewHolder {
        @BindView(R.id.myname)
        TextView myname;
        @BindView(R.id.label)
        TextView label;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.comment_text)
        EditText commentText;
        @BindView(R.id.send)
        TextView send;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(Item item) {
            AddCommentItem model = (AddCommentItem)item;

            // Both views are hidden on every bind, so a recycled row never shows them, whatever
            // the model holds.
            line.setVisibility(View.GONE);
            myname.setVisibility(View.GONE);

            if(model.firstComment)
                label.setText("İlk yorum yapan siz olun");
            else
                label.setText("Yorum yap");

            // A new listener is made on each bind from this holder and the current model. It
            // replaces the one left by the row's previous item.
            send.setOnClickListener(new SendCommentListener(this, model));
        }

        @Override
        public void unbind(Item item) {
            AddCommentItem model = (AddCommentItem)item;
        }
    }
}
