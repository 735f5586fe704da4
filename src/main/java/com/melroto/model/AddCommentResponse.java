package com.melroto.model;

/**
 * Result of a comment post: an error flag, a numeric status and a message.
 */
public class AddCommentResponse {
    public boolean error;
    public int status;
    public String msg;
}
