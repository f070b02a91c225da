/*
 * A serializable bean for one item row: ids, a name, a retail price, an optional member price, a
 * use flag and timestamps, plus local selection and example flags. Every member is a plain
 * property. toString renders the bean as JSON with fastjson.
 */
package com.alvolio.manage.net.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * Numeric ids and the price are primitives, so they read 0 when never set.
 */
public class MatterResponse implements Serializable {

    /**
     * Starts false on every new instance. It is exposed through getChecked rather than an
     * is-prefixed getter.
     */
    private boolean checked = false; //是否选中

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Typed as Object, so any JSON value shape can be held without conversion.
     */
    public Object getToken() {
        return token;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    /**
     * token
     */
    private Object token;

    /**
     * id
     */
    private int id;

    /**
     * 公司ID
     */
    private int company_id;

    /**
     * 门店ID
     */
    private int dep_id;

    /**
     * 事项名称
     */
    private String add_name;

    /**
     * 建议零售价
     */
    private double price;

    /**
     * 会员价格
     */
    private Double member_price;

    /**
     * 是否使用，1 在用 2 禁用
     */
    private String is_use;

    /**
     * 用户id
     */
    private int user_id;

    /**
     * record status
     */
    private String rec_sts;

    /**
     * 录入时间
     */
    private String input_time;

    /**
     * create_time
     */
    private String create_time;

    /**
     * Set only through the one-argument constructor or setExample; the no-argument constructor
     * leaves it false.
     */
    private boolean isExample = false;

    public MatterResponse () {

    }

    public MatterResponse(boolean isExample) {
        this.isExample = isExample;
    }

    /**
     * Because of the is-prefix, bean-based serializers such as fastjson expose this as "example",
     * not "isExample".
     */
    public boolean isExample() {
        return isExample;
    }

    public void setExample(boolean example) {
        isExample = example;
    }

    /**
     * Both counters default to 0 until set.
     */
    private int max_num = 0;

    public int getMax_num() {
        return max_num;
    }

    public void setMax_num(int max_num) {
        this.max_num = max_num;
    }

    private int ref_id = 0;

    public int getRef_id() {
        return ref_id;
    }

    public void setRef_id(int ref_id) {
        this.ref_id = ref_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getAdd_name() {
        return add_name;
    }

    public void setAdd_name(String add_name) {
        this.add_name = add_name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * May return null, unlike getPrice, which defaults to 0.0. Unboxing a null into double throws
     * NullPointerException.
     */
    public Double getMember_price() {
        return member_price;
    }

    public void setMember_price(Double member_price) {
        this.member_price = member_price;
    }

    public String getIs_use() {
        return is_use;
    }

    public void setIs_use(String is_use) {
        this.is_use = is_use;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getRec_sts() {
        return rec_sts;
    }

    public void setRec_sts(String rec_sts) {
        this.rec_sts = rec_sts;
    }

    public String getInput_time() {
        return input_time;
    }

    public void setInput_time(String input_time) {
        this.input_time = input_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    @Override
    public String toString() {
        // Serializes through the getters, so the checked and example flags appear alongside the
        // server fields.
        return JSON.toJSONString(this);
    }
}
