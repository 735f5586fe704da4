/*
 * Text callback that dispatches on kind: kind 4 saves the entered text as the video screen's
 * commenter name through VideoDetailActivity.saveCommentName, and other kinds ignore it.
 */
package j4;

import com.melroto.ui.activities.VideoDetailActivity;

/**
 * Callbacks of the video screen's name dialog (kind 4: save the entered commenter name).
 */
public final class CommentNameCallback implements re.TextCallback {
    public final int kind;
    public final Object target;

    public CommentNameCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onText(String text) {
        switch (kind) {
            case 4:
                // The target must be the VideoDetailActivity.
                VideoDetailActivity.saveCommentName((VideoDetailActivity) target, text);
                break;
        }
    }
}
