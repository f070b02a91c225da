/*
 * Carries one employee's face record as plain fields: int company, department and user ids, the
 * user's name, an optional face image string and a String id. The two argument constructors differ
 * only in face_base64, which the shorter one leaves null. The no-argument form leaves every int at
 * 0 and every String at null, so setters or a parser can fill it.
 */
package com.alvolio.manage.net.request;

/**
 * 员工人脸数据: 新增的带 face_base64, 删除的只带服务器 id
 */
public class FaceDataBean {
    private int company_id;
    private int dep_id;
    private int user_id;
    private String user_name;
    private String face_base64;
    /**
     * Unlike the three int ids, this id is a String, so an unset value is null rather than 0.
     */
    private String id;

    public FaceDataBean() {
    }

    /**
     * Leaves face_base64 null, so the record goes out with its id but no image.
     */
    public FaceDataBean(int company_id, int dep_id, int user_id, String user_name, String id) {
        this.company_id = company_id;
        this.dep_id = dep_id;
        this.user_id = user_id;
        this.user_name = user_name;
        this.id = id;
    }

    /**
     * Stores the image text as passed, with no check that it is valid Base64.
     */
    public FaceDataBean(int company_id, int dep_id, int user_id, String user_name, String face_base64, String id) {
        this.company_id = company_id;
        this.dep_id = dep_id;
        this.user_id = user_id;
        this.user_name = user_name;
        this.face_base64 = face_base64;
        this.id = id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getFace_base64() {
        return face_base64;
    }

    public void setFace_base64(String face_base64) {
        this.face_base64 = face_base64;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
