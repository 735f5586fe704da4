/*
 * Event carrying one article, fixed at construction, to its subscriber.
 */
package events;

import com.melroto.model.Article;

/**
 * Hands a chosen article to the article screen, which shows it in place.
 */
public class ArticleEvent {
    public final Article article;

    public ArticleEvent(Article article) {
        this.article = article;
    }
}
