package j4;

import com.melroto.ui.activities.VideoDetailActivity;

/**
 * Callbacks of the video screen's name dialog (kind 4: save the entered commenter name).
 */
public final class a0_2 implements re.b_2 {
    public final int kind;
    public final Object target;

    public a0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void c(String text) {
        switch (kind) {
            case 4:
                VideoDetailActivity.saveCommentName((VideoDetailActivity) target, text);
                break;
        }
    }
}
