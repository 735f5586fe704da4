package com.melroto.enums;

/**
 * Kinds of content a comment can belong to: news, video or article.
 */
public enum CommentType {
    NEWS,
    VIDEO,
    ARTICLE
}
