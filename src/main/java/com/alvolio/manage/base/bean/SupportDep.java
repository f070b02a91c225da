/*
 * Serializable holder for one department entry: an id, a name, a level and several string flags.
 * rec_sts, check and member_across_store start as the string "0" rather than null, and only the
 * id, name and across-store flag can be set through a constructor.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

public class SupportDep implements Serializable {
    private String rec_sts="0";
    private String dep_id;
    private String dep_name;
    private String check="0";
    private String member_level;
    /**
     * Still read and written through its getter, setter and the three-argument constructor;
     * defaults to "0".
     */
    @Deprecated
    private String member_across_store="0";

    /**
     * Leaves dep_id, dep_name and member_level null.
     */
    public SupportDep() {
    }

    public SupportDep(String dep_id, String dep_name, String member_across_store) {
        this.dep_id = dep_id;
        this.dep_name = dep_name;
        this.member_across_store = member_across_store;
    }

    public String getMember_across_store() {
        return member_across_store;
    }

    public void setMember_across_store(String member_across_store) {
        this.member_across_store = member_across_store;
    }

    public String getMember_level() {
        return member_level;
    }

    public void setMember_level(String member_level) {
        this.member_level = member_level;
    }

    public String getRec_sts() {
        return rec_sts;
    }

    public void setRec_sts(String rec_sts) {
        this.rec_sts = rec_sts;
    }

    public String getDep_id() {
        return dep_id;
    }

    public void setDep_id(String dep_id) {
        this.dep_id = dep_id;
    }

    public String getDep_name() {
        return dep_name;
    }

    public void setDep_name(String dep_name) {
        this.dep_name = dep_name;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }
}
