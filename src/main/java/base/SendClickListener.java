/*
 * Sends the comment typed on the comments screen through BaseActivity.sendComment, using the
 * screen's item id and comment type.
 */
package base;

import android.view.View;

import com.melroto.ui.activities.CommentsActivity;

import java.util.Locale;

/**
 * The comments screen's send button (kind 0): posts the typed comment for the screen's item and
 * clears the box. Only trimmed text longer than two characters is sent.
 */
public final class SendClickListener implements View.OnClickListener {
    public final int kind;
    public final CommentsActivity activity;

    public SendClickListener(int kind, CommentsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Other kinds do nothing.
        switch (kind) {
            case 0:
                String text = activity.commentText.getText().toString().trim();
                // After trimming, "ab" has length 2 and is dropped; "abc" is sent.
                if (text.length() > 2) {
                    // The post path names the type as the comment URLs do: news, video or article.
                    activity.sendComment(activity.articleId, text, activity.commentType.name().toLowerCase(Locale.ROOT));
                    // The box empties as soon as the request starts, before the server replies.
                    activity.commentText.setText("");
                }
                break;
        }
    }
}
