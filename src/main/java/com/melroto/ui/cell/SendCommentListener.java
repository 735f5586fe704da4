/*
 * Send button handler: reads and trims the box text, forwards it with the box type to the item's
 * listener, then empties the field.
 */
package com.melroto.ui.cell;

import android.view.View;

/**
 * The send button of the comment box: a text longer than two characters goes to the box's
 * listener, and the field is cleared.
 */
public final class SendCommentListener implements View.OnClickListener {
    public final AddCommentItem.ViewHolder holder;
    public final AddCommentItem item;

    public SendCommentListener(AddCommentItem.ViewHolder holder, AddCommentItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        String text = holder.commentText.getText().toString().trim();
        // "  ok " trims to two characters and is ignored, leaving the text in the field.
        if (text.length() > 2) {
            item.listener.onSendComment(text, item.type);
            holder.commentText.setText("");
        }
    }
}
