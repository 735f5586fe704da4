/*
 * Routes a request error to a screen's static error reporter chosen by kind, casting the untyped
 * target to that screen.
 */
package callbacks;

import com.melroto.ui.activities.ArticleDetailActivity;

import io.reactivex.functions.Consumer;

/**
 * Error consumer of a request; kind picks the screen that reports it.
 * 3: ArticleDetailActivity.
 */
public class ErrorConsumer implements Consumer<Throwable> {
    private final int kind;
    private final Object target;

    public ErrorConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Throwable throwable) {
        switch (kind) {
            case 3:
                // The target must be an ArticleDetailActivity here, or the cast throws; other
                // kinds ignore the error.
                ArticleDetailActivity.showError((ArticleDetailActivity) target, throwable);
                break;
        }
    }
}
