/*
 * Holds a store's review summary and the reviews. The top level has an int generate and float
 * averages for taste, environment and service beside depCommentList. Each DepCommentListBean swaps
 * these types: int taste, environment and service scores and a float generate. Each entry also
 * holds the reviewer's name and avatar, the text, pictures, store reply, store name and time.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

/**
 * 评论列表与评分
 */
public class CommentListResponse implements Serializable {
    /**
     * An int here but a float in each entry, so reading both into one variable needs a widening or
     * a cast.
     */
    private int generate;
    /**
     * The float averages keep their fraction, e.g. 4.5, and read 0.0 when the response has no
     * value for them.
     */
    private float taste;
    private float environment;
    private float service;
    private List<DepCommentListBean> depCommentList;

    public int getGenerate() {
        return generate;
    }

    public void setGenerate(int generate) {
        this.generate = generate;
    }

    public float getTaste() {
        return taste;
    }

    public void setTaste(float taste) {
        this.taste = taste;
    }

    public float getEnvironment() {
        return environment;
    }

    public void setEnvironment(float environment) {
        this.environment = environment;
    }

    public float getService() {
        return service;
    }

    public void setService(float service) {
        this.service = service;
    }

    public List<DepCommentListBean> getDepCommentList() {
        return depCommentList;
    }

    public void setDepCommentList(List<DepCommentListBean> depCommentList) {
        this.depCommentList = depCommentList;
    }

    /**
     * Serializable like the outer class, since Java serialization of the response also writes
     * every element of depCommentList.
     */
    public static class DepCommentListBean implements Serializable {
        private int id;
        private String nick_name;
        private String user_logo;
        private String comment;
        /**
         * One String rather than a list, so any split into separate pictures happens after it is
         * read.
         */
        private String pic_list;
        /**
         * Per-review scores are whole numbers, e.g. 4, unlike the float averages at the top level.
         */
        private int taste;
        private int environment;
        private int service;
        /**
         * A float, so a per-review overall score such as 4.3 keeps its fraction.
         */
        private float generate;
        /**
         * Null whenever the response carries no value for it.
         */
        private String dep_reply;
        private String dept_name;
        private String create_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getUser_logo() {
            return user_logo;
        }

        public void setUser_logo(String user_logo) {
            this.user_logo = user_logo;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getPic_list() {
            return pic_list;
        }

        public void setPic_list(String pic_list) {
            this.pic_list = pic_list;
        }

        public int getTaste() {
            return taste;
        }

        public void setTaste(int taste) {
            this.taste = taste;
        }

        public int getEnvironment() {
            return environment;
        }

        public void setEnvironment(int environment) {
            this.environment = environment;
        }

        public int getService() {
            return service;
        }

        public void setService(int service) {
            this.service = service;
        }

        public float getGenerate() {
            return generate;
        }

        public void setGenerate(float generate) {
            this.generate = generate;
        }

        public String getDep_reply() {
            return dep_reply;
        }

        public void setDep_reply(String dep_reply) {
            this.dep_reply = dep_reply;
        }

        public String getDept_name() {
            return dept_name;
        }

        public void setDept_name(String dept_name) {
            this.dept_name = dept_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
