/*
 * Renders one comment row. bind writes the author, body, formatted date and like count, and
 * attaches a like click listener built from this item. It indents replies by changing the author
 * label's left margin.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AdapterWrapper;
import adapter.Item;
import base.BaseCellItem;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.R;
import com.melroto.model.Comment;

import listener.CommentActionListener;
import listener.CommentLikeClickListener;
import util.AppUtils;

public final class CommentItem extends BaseCellItem {

    /**
     * Data for the row; bind reads name, body, likes, subcomment and fullDate() from it, so it
     * must be set first.
     */
    public Comment comment;

    public CommentActionListener callback;

    @Override
    public final int getLayoutRes() {
        return R.layout.cell_comment;
    }

    @Override
    public final int getType() {
        return R.id.comment_id;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends AdapterWrapper.ViewHolder {
        @BindView(R.id.user_name)
        TextView userName;

        @BindView(R.id.date)
        TextView date;

        @BindView(R.id.comment)
        TextView body;

        @BindView(R.id.like)
        TextView like;

        @BindView(R.id.answer)
        TextView answer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public final void bind(Item item) {
            final CommentItem ci = (CommentItem) item;

            userName.setText(ci.comment.name);
            body.setText(ci.comment.body);
            date.setText(ci.comment.fullDate());

            // The like count appears in parentheses after the label, so 5 likes end in "(5)".
            like.setText("Be\u011fen (" + ci.comment.likes + ")");
            // A new listener on each bind keeps a recycled row's like action on the comment now
            // shown.
            like.setOnClickListener(new CommentLikeClickListener(ci));

            // replies are indented further than top-level comments
            int margin = ci.comment.subcomment ? AppUtils.dpToPx(userName.getContext(), 48) : AppUtils.dpToPx(userName.getContext(), 18);
            ((ConstraintLayout.LayoutParams) userName.getLayoutParams()).leftMargin = margin;

        }

        /**
         * unbind clears nothing, so the text, listener and margin stay until the next bind
         * overwrites them.
         */
        @Override
        public final void unbind(Item item) {
            final CommentItem ci = (CommentItem) item;
        }
    }
}
