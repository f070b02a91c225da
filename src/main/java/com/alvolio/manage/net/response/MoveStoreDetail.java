/*
 * Holds one material line of a stock-movement detail as string fields. Its getters fill in "0.0"
 * for empty quantity fields and "0.00" for empty money fields. The static fmatList builds a new
 * list of these from MaterailResponse.ListBean items, passing each value through
 * StringUtils.getStringText and reusing the bean's base unit for the base, source and plain unit
 * fields. Defaults are applied only when reading, so the fields keep whatever was set, and Java
 * serialization carries those raw values. Setters do not depend on one another and may be called
 * in any order.
 */
package com.alvolio.manage.net.response;

import com.alvolio.manage.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe：出入库详情里面对应的物料子项
 */
public class MoveStoreDetail implements Serializable{
    /**
     * fmatList copies the bean's base unit id into this field, source_unit_id and unit_id, so all
     * three start out equal.
     */
    private String base_unit_id;
    private String base_unit_name;
    private String company_id;
    private String create_time;
    private String dep_id;
    private String father_id;
    /**
     * Not set by fmatList, which stores the bean's own id in source_id instead, so id stays null
     * for items built from a material list.
     */
    private String id;
    private String note;
    private String purchase_unit_id;
    private String purchase_unit_name;
    private String rec_id;
    private String source_amount;
    private String source_base_count;
    private String source_code;
    private String source_count;
    private String source_id;
    private String source_name;
    private String source_price;

    /**
     * Returns the stored value with no empty check: a new instance reads "0" from the field
     * initializer, but a null passed to setIs_count is returned as null.
     */
    public String getIs_count() {
        return is_count;
    }

    public void setIs_count(String is_count) {
        this.is_count = is_count;
    }

    /**
     * The initializer runs for both constructors even though the field is declared after its
     * accessors, so every new instance starts at "0". fmatList never changes it.
     */
    private String is_count="0";
    private String source_type_id;
    private String source_type_name;
    private String store_id;
    private String sts;
    private String unit_id;
    private String user_id;
    private String unit_name;
    private String store_name;
    private String cur_sore;
    private String source_unit_id;
    private String source_unit_name;
    /**
     * Never set by fmatList, so list-built items report "0.0" from getMove_count until a caller
     * sets a count.
     */
    private String move_count;
    private String from_store_num;
    private String from_store_id;
    private String to_store_num;
    private String to_store_id;

    public String getTo_store_id() {
        return to_store_id;
    }

    public void setTo_store_id(String to_store_id) {
        this.to_store_id = to_store_id;
    }

    /**
     * Substitutes "0.0" when StringUtils.isEmpty reports the stored value empty, so callers always
     * get a number-shaped string. A stored "3" comes back as "3", and the field itself is never
     * rewritten.
     */
    public String getTo_store_num() {
        return StringUtils.isEmpty(to_store_num)?"0.0":to_store_num;
    }

    public void setTo_store_num(String to_store_num) {
        this.to_store_num = to_store_num;
    }

    public String getFrom_store_id() {
        return from_store_id;
    }

    public void setFrom_store_id(String from_store_id) {
        this.from_store_id = from_store_id;
    }

    /**
     * Same fallback as getTo_store_num. fmatList fills this from the bean's from_store_num,
     * whereas OutStoreDetail takes the stock number for it.
     */
    public String getFrom_store_num() {
        return StringUtils.isEmpty(from_store_num)?"0.0":from_store_num;
    }

    public void setFrom_store_num(String from_store_num) {
        this.from_store_num = from_store_num;
    }

    /**
     * Quantity fallback "0.0", matching the other count getters in this class.
     */
    public String getMove_count() {
        return StringUtils.isEmpty(move_count)?"0.0":move_count;
    }

    public void setMove_count(String move_count) {
        this.move_count = move_count;
    }

    public String getSource_unit_id() {
        return source_unit_id;
    }

    public void setSource_unit_id(String source_unit_id) {
        this.source_unit_id = source_unit_id;
    }

    public String getSource_unit_name() {
        return source_unit_name;
    }

    public void setSource_unit_name(String source_unit_name) {
        this.source_unit_name = source_unit_name;
    }

    /**
     * fmatList in this class leaves cur_sore unset, so list-built items read "0.0" here until a
     * value is set.
     */
    public String getCur_sore() {
        return StringUtils.isEmpty(cur_sore)?"0.0":cur_sore;
    }

    public void setCur_sore(String cur_sore) {
        this.cur_sore = cur_sore;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    /**
     * Leaves sts and every other field except is_count null. The numeric getters still answer with
     * their fallbacks.
     */
    public MoveStoreDetail() {
    }

    /**
     * Sets sts to "0" for every item made here, including all items from fmatList. The no-arg
     * constructor does not.
     */
    public MoveStoreDetail(String base_unit_name, String source_name, String source_price) {
        this.base_unit_name = base_unit_name;
        this.source_name = source_name;
        this.source_price = source_price;
        this.sts="0";
    }

    public String getBase_unit_id() {
        return base_unit_id;
    }

    public void setBase_unit_id(String base_unit_id) {
        this.base_unit_id = base_unit_id;
    }

    public String getBase_unit_name() {
        return base_unit_name;
    }

    public void setBase_unit_name(String base_unit_name) {
        this.base_unit_name = base_unit_name;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDep_id() {
        return dep_id;
    }

    public void setDep_id(String dep_id) {
        this.dep_id = dep_id;
    }

    public String getFather_id() {
        return father_id;
    }

    public void setFather_id(String father_id) {
        this.father_id = father_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPurchase_unit_id() {
        return purchase_unit_id;
    }

    public void setPurchase_unit_id(String purchase_unit_id) {
        this.purchase_unit_id = purchase_unit_id;
    }

    public String getPurchase_unit_name() {
        return purchase_unit_name;
    }

    public void setPurchase_unit_name(String purchase_unit_name) {
        this.purchase_unit_name = purchase_unit_name;
    }

    public String getRec_id() {
        return rec_id;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    /**
     * Money fields fall back to "0.00" while quantity fields fall back to "0.0", so code comparing
     * the text must expect both forms.
     */
    public String getSource_amount() {
        return StringUtils.isEmpty(source_amount)?"0.00":source_amount;
    }

    public void setSource_amount(String source_amount) {
        this.source_amount = source_amount;
    }

    /**
     * Unlike source_count, this returns null when unset, and fmatList never sets it.
     */
    public String getSource_base_count() {
        return source_base_count;
    }

    public void setSource_base_count(String source_base_count) {
        this.source_base_count = source_base_count;
    }

    public String getSource_code() {
        return source_code;
    }

    public void setSource_code(String source_code) {
        this.source_code = source_code;
    }

    /**
     * fmatList does not set a count, so items from a material list read "0.0" until a count is
     * set.
     */
    public String getSource_count() {
        return StringUtils.isEmpty(source_count)?"0.0":source_count;
    }

    public void setSource_count(String source_count) {
        this.source_count = source_count;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public String getSource_name() {
        return source_name;
    }

    public void setSource_name(String source_name) {
        this.source_name = source_name;
    }

    /**
     * A price copied by fmatList, such as "12.5", comes back unchanged; an empty one reads "0.00".
     */
    public String getSource_price() {
        return StringUtils.isEmpty(source_price)?"0.00":source_price;
    }

    public void setSource_price(String source_price) {
        this.source_price = source_price;
    }

    public String getSource_type_id() {
        return source_type_id;
    }

    public void setSource_type_id(String source_type_id) {
        this.source_type_id = source_type_id;
    }

    public String getSource_type_name() {
        return source_type_name;
    }

    public void setSource_type_name(String source_type_name) {
        this.source_type_name = source_type_name;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    /**
     * Returns null for never-set instances from the no-arg constructor, and "0" for those from the
     * three-argument constructor.
     */
    public String getSts() {
        return sts;
    }

    public void setSts(String sts) {
        this.sts = sts;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Makes a new ArrayList with one detail per bean, in input order. An empty input gives an
     * empty list, and a null input throws NullPointerException at the for-each. Every value passes
     * through StringUtils.getStringText before it is stored.
     */
    public static List<MoveStoreDetail> fmatList(List<MaterailResponse.ListBean> list) {
        List<MoveStoreDetail> list1 = new ArrayList<>();
        for (MaterailResponse.ListBean bean : list) {
            // The constructor takes unit name, name and price and sets sts to "0". The remaining
            // values arrive through the setters below.
            MoveStoreDetail detail = new MoveStoreDetail(StringUtils.getStringText(bean.getBase_unit_name()),
                    StringUtils.getStringText(bean.getSource_name()),StringUtils.getStringText(bean.getSource_price()));
            detail.setBase_unit_id(StringUtils.getStringText(bean.getBase_unit_id()));
            detail.setCompany_id(StringUtils.getStringText(bean.getCompany_id()));
            detail.setDep_id(StringUtils.getStringText(bean.getDep_id()));
            detail.setPurchase_unit_id(StringUtils.getStringText(bean.getPurchase_unit_id()));
            detail.setPurchase_unit_name(StringUtils.getStringText(bean.getPurchase_unit_name()));
            detail.setSource_code(StringUtils.getStringText(bean.getSource_code()));
            // The bean's own id becomes source_id, and the detail's id is left unset.
            detail.setSource_id(StringUtils.getStringText(bean.getId()));
            detail.setSource_type_id(StringUtils.getStringText(bean.getType_id()));
            detail.setSource_type_name(StringUtils.getStringText(bean.getType_name()));
            // The base unit also serves as the source unit and the plain unit, so all three
            // id/name pairs match right after conversion. Changing one later does not change the
            // others.
            detail.setSource_unit_id(StringUtils.getStringText(bean.getBase_unit_id()));
            detail.setSource_unit_name(StringUtils.getStringText(bean.getBase_unit_name()));
            detail.setUnit_id(StringUtils.getStringText(bean.getBase_unit_id()));
            detail.setUnit_name(StringUtils.getStringText(bean.getBase_unit_name()));
            // Store ids and numbers are copied from the bean's from/to fields. cur_sore,
            // move_count and source_count stay unset and read as "0.0".
            detail.setFrom_store_id(StringUtils.getStringText(bean.getFrom_store_id()));
            detail.setFrom_store_num(StringUtils.getStringText(bean.getFrom_store_num()));
            detail.setTo_store_id(StringUtils.getStringText(bean.getTo_store_id()));
            detail.setTo_store_num(StringUtils.getStringText(bean.getTo_store_num()));
            list1.add(detail);
        }
        return list1;
    }

}
