/*
 * Click handler that forwards the row's comment to the row's callback onLike.
 */
package listener;

import android.view.View;

import com.melroto.ui.cell.CommentItem;

/**
 * The like label of a comment row: hands the row's comment to the row's callback.
 */
public final class CommentLikeClickListener implements View.OnClickListener {
    public final CommentItem item;

    public CommentLikeClickListener(CommentItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Both are read at click time, so a rebound row reports its current comment.
        item.callback.onLike(item.comment);
    }
}
