/*
 * Callback interface for comment rows; onLike receives the tapped row's comment.
 */
package listener;

import com.melroto.model.Comment;

/**
 * Actions on a comment row; the comments screen implements it.
 */
public interface CommentActionListener {
    void onLike(Comment comment);
}
