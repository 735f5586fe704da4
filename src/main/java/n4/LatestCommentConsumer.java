/*
 * Comment list consumer: kind 2 hands the list to VideoDetailActivity.showLatestComment for the
 * target screen, and other kinds ignore it.
 */
package n4;

import com.melroto.model.Comment;
import com.melroto.ui.activities.VideoDetailActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Comment list results (kind 2: the video screen shows the latest comment).
 */
public final class LatestCommentConsumer implements Consumer<List<Comment>> {
    public final int kind;
    public final Object target;

    public LatestCommentConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(List<Comment> comments) {
        switch (kind) {
            case 2:
                // The whole list is passed, and the activity picks the comment to show.
                VideoDetailActivity.showLatestComment((VideoDetailActivity) target, comments);
                break;
        }
    }
}
