package comment;

/**
 * Takes a comment written in the comment box of a news detail.
 */
public interface CommentListener {
    /**
     * text is trimmed and longer than two characters; type is the box's AddCommentItem.type.
     */
    void onSendComment(String text, int type);
}
