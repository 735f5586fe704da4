/*
 * RxJava success consumer that dispatches on kind: kind 2 casts target and result and hands them
 * to ArticleDetailActivity.showArticle, and any other kind ignores the result.
 */
package consumers;

import com.melroto.model.Article;
import com.melroto.ui.activities.ArticleDetailActivity;

import io.reactivex.functions.Consumer;

/**
 * Success consumer of a request; kind picks the screen it feeds.
 * 2: the fetched article for ArticleDetailActivity.
 */
public class ArticleConsumer implements Consumer<Object> {
    private final int kind;
    private final Object target;

    public ArticleConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object result) {
        switch (kind) {
            case 2:
                // A target or result of another type throws ClassCastException here.
                ArticleDetailActivity.showArticle((ArticleDetailActivity) target, (Article) result);
                break;
        }
    }
}
