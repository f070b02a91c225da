/*
 * Names a member by phone; dept_id is a String here, unlike the int department ids elsewhere, and
 * stays null until setDept_id is called.
 */
package com.alvolio.manage.net.request;

/**
 * 删除会员
 */
public class UpdateMemberRequest extends BaseRequest {
    private String phone;
    private String dept_id;

    public UpdateMemberRequest(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDept_id() {
        return dept_id;
    }

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
    }
}
