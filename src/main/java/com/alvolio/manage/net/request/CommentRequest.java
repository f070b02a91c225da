/*
 * Comment list query body for one store. It adds status, star level, a recent-day count or date
 * range, a dly_sts string and paging fields to the inherited token. Only dep_id is set by the
 * constructor; the other ints default to 0 and the strings to null.
 */
package com.alvolio.manage.net.request;

/**
 * 评论列表; recent_day 为空时按 start_date/end_date 查询
 */
public class CommentRequest extends BaseRequest {
    private int dep_id;
    private int comment_status;
    private int star_level;
    /**
     * Boxed so it can stay null, unlike the int fields, which always hold a number and default to
     * 0.
     */
    private Integer recent_day;
    private String start_date;
    private String end_date;
    private String dly_sts;
    /**
     * Both paging fields stay 0 unless set, so callers set them for each page they request.
     */
    private int pageNo;
    private int pageSize;

    public CommentRequest(int dep_id) {
        this.dep_id = dep_id;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public int getComment_status() {
        return comment_status;
    }

    public void setComment_status(int comment_status) {
        this.comment_status = comment_status;
    }

    public int getStar_level() {
        return star_level;
    }

    public void setStar_level(int star_level) {
        this.star_level = star_level;
    }

    public Integer getRecent_day() {
        return recent_day;
    }

    public void setRecent_day(Integer recent_day) {
        this.recent_day = recent_day;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getDly_sts() {
        return dly_sts;
    }

    public void setDly_sts(String dly_sts) {
        this.dly_sts = dly_sts;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
