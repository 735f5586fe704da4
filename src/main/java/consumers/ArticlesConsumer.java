/*
 * RxJava success consumer that dispatches on kind: kind 1 passes the cast Articles result to
 * ArticleListActivity.showArticles, and other kinds drop the result.
 */
package consumers;

import com.melroto.model.Articles;
import com.melroto.ui.activities.ArticleListActivity;

import io.reactivex.functions.Consumer;

/**
 * Success consumer of a request; kind picks the screen it feeds.
 * 1: the columnists' articles for ArticleListActivity.
 */
public class ArticlesConsumer implements Consumer<Object> {
    private final int kind;
    private final Object target;

    public ArticlesConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object result) {
        switch (kind) {
            case 1:
                // The switch checks neither cast; a mismatched target or result throws
                // ClassCastException.
                ArticleListActivity.showArticles((ArticleListActivity) target, (Articles) result);
                break;
        }
    }
}
