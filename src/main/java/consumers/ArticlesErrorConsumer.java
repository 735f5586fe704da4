/*
 * RxJava error consumer that dispatches on kind: kind 2 hands the throwable to
 * ArticleListActivity.showError for its target, and other kinds swallow the error silently.
 */
package consumers;

import com.melroto.ui.activities.ArticleListActivity;

import io.reactivex.functions.Consumer;

/**
 * Error consumer of a request; kind picks the screen that reports it.
 * 2: ArticleListActivity.
 */
public class ArticlesErrorConsumer implements Consumer<Throwable> {
    private final int kind;
    private final Object target;

    public ArticlesErrorConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Throwable throwable) {
        switch (kind) {
            case 2:
                // The target must be the ArticleListActivity that made the request.
                ArticleListActivity.showError((ArticleListActivity) target, throwable);
                break;
        }
    }
}
