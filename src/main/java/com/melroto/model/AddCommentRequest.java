package com.melroto.model;

/**
 * Fields for posting a comment; nothing here checks that name or comment are non-null.
 */
public class AddCommentRequest {
    public int id;
    public String name;
    public String comment;
}
