/*
 * Gson model of a reader comment. Replies nest recursively through answers, which holds the same
 * Comment type, and fullDate gives a numeric timestamp for display.
 */
package com.melroto.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class Comment { // <- Yorumlar için kullanılan model / Model used for comments
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("body")
    public String body;
    @SerializedName("likes")
    public int likes;
    @SerializedName("created_at")
    public Date date;
    /**
     * Comes from the subcomment key and marks an entry that is itself a reply.
     */
    @SerializedName("subcomment")
    public boolean subcomment;
    /**
     * Each reply is a full Comment, so the reply tree can be walked to any depth.
     */
    @SerializedName("answers")
    public List<Comment> answers;

    public String fullDate() { // <- Yorumların tarihi / Dates of comments
        return new DateTime(date).toString("dd.MM.yyyy HH:mm");
    }
}
