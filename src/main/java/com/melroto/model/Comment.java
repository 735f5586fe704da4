package com.melroto.model;

import fc.b_2;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class Comment { // <- Yorumlar için kullanılan model / Model used for comments
    @b_2("id")
    public int id;
    @b_2("name")
    public String name;
    @b_2("body")
    public String body;
    @b_2("likes")
    public int likes;
    @b_2("created_at")
    public Date date;
    @b_2("subcomment")
    public boolean subcomment;
    /**
     * Replies nest as Comment objects; the subcomment flag is kept apart from answers.
     */
    @b_2("answers")
    public List<Comment> answers;

    /**
     * Numeric day.month.year, unlike the spelled-out month in Article.
     */
    public String fullDate() { // <- Yorumların tarihi / Dates of comments
        return new DateTime(date).toString("dd.MM.yyyy HH:mm");
    }
}
