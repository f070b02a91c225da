/*
 * Request body with a comment id, set by the constructor, the reply text, and the token from
 * BaseRequest; reply_comment stays null until set.
 */
package com.alvolio.manage.net.request;

/**
 * 回复评论
 */
public class AddCommentRequest extends BaseRequest {
    private int id;
    private String reply_comment;

    public AddCommentRequest(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReply_comment() {
        return reply_comment;
    }

    public void setReply_comment(String reply_comment) {
        this.reply_comment = reply_comment;
    }
}
