/*
 * Builds a discount settings request for a department and company, with status, rate and excluded
 * types, and turns it into JSON with fastjson in toString(). Every field has an initializer, 0 or
 * "", so no key is left out for being null. The single constructor sets three fields and then
 * calls the inherited setToken().
 */
package com.alvolio.manage.net.request;

import com.alibaba.fastjson.JSON;

public class AddPreferManageRequest extends BaseRequest{

    /**
     * dept_id : 1
     * company_id : 1
     * discount_status : 1   0关闭，1打开
     */
    private int dept_id = 0;
    private int company_id = 0;
    private String  discount_status = "";
    /**
     * A float, so a value like 0.85 may not be exact in binary, and the JSON text comes from
     * fastjson's float formatting.
     */
    private float discount_rate = 0;
    private String not_discount_type = "";

    /**
     * discount_rate stays 0 and not_discount_type stays "" unless their setters are called, and
     * both are still written to the JSON.
     */
    public AddPreferManageRequest(int dept_id, int company_id,String discount_status) {
        this.dept_id = dept_id;
        this.company_id = company_id;
        this.discount_status = discount_status;
        setToken();
    }

    public String getNot_discount_type() {
        return not_discount_type;
    }

    public void setNot_discount_type(String not_discount_type) {
        this.not_discount_type = not_discount_type;
    }

    public int getDept_id() {
        return dept_id;
    }

    public void setDept_id(int dept_id) {
        this.dept_id = dept_id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getDiscount_status() {
        return discount_status;
    }

    public void setDiscount_status(String discount_status) {
        this.discount_status = discount_status;
    }

    public float getDiscount_rate() {
        return discount_rate;
    }

    public void setDiscount_rate(float discount_rate) {
        this.discount_rate = discount_rate;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
