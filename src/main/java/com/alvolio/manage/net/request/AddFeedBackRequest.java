/*
 * Gathers a user's feedback entry (detail, source, time, type, contact mobile and email, user id
 * and name, image links) for sending as JSON through toString(). No field has an initializer, so
 * each starts null and, under fastjson's defaults, is left out of the JSON until set. Both
 * constructors call the inherited setToken(), and one also takes user_id up front.
 */
package com.alvolio.manage.net.request;

import com.alibaba.fastjson.JSON;

public class AddFeedBackRequest extends BaseRequest{


    /**
     * question_detail : 无发票，请速回复
     * question_source : 无发票，请速回复1
     * question_time :
     * question_type : 无发票，请速回复3
     * question_mobile :
     * question_email :
     * user_id : 管理员
     * user_name : 管理员
     * question_url : 以逗号分隔的图片地址
     *
     */

    private String question_detail;
    private String question_source;
    private String question_time;
    private String question_type;
    private String question_mobile;
    private String user_id;
    private String user_name;
    private String question_url;
    private String question_email;


    public String getQuestion_email() {
        return question_email;
    }

    public void setQuestion_email(String question_email) {
        this.question_email = question_email;
    }

    public String getQuestion_mobile() {
        return question_mobile;
    }

    public void setQuestion_mobile(String question_mobile) {
        this.question_mobile = question_mobile;
    }

    public String getQuestion_url() {
        return question_url;
    }

    public void setQuestion_url(String question_url) {
        this.question_url = question_url;
    }


    /**
     * Calls setToken() and leaves every field null, so the caller must fill in whatever the
     * request needs through the setters.
     */
    public AddFeedBackRequest() {
        setToken();
    }

    /**
     * Fills only user_id. user_name and the question fields stay null until set separately.
     */
    public AddFeedBackRequest(String user_id) {
        this.user_id = user_id;
        setToken();
    }

    /**
     * fastjson serializes through the getters, so getQuestion_email yields "question_email", and
     * fields still null are omitted.
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    public String getQuestion_detail() {
        return question_detail;
    }

    public void setQuestion_detail(String question_detail) {
        this.question_detail = question_detail;
    }

    public String getQuestion_source() {
        return question_source;
    }

    public void setQuestion_source(String question_source) {
        this.question_source = question_source;
    }

    public String getQuestion_time() {
        return question_time;
    }

    public void setQuestion_time(String question_time) {
        this.question_time = question_time;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
