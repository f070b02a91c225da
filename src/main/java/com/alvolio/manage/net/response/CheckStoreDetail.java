/*
 * Holds one line of a stock document as string fields and builds such lines from material records.
 * fmatList copies each MaterailResponse.ListBean into a new instance. It seeds every unit field
 * from the base unit, fills both stock counts from the same stock number, and zeroes the counted
 * and loss fields. Several getters return a zero string when their field is empty, so amounts and
 * counts read as numbers even before anything sets them.
 */
package com.alvolio.manage.net.response;

import com.alvolio.manage.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckStoreDetail implements Serializable {
    private String base_unit_id;
    private String base_unit_name;
    private String company_id;
    private String create_time;
    private String dep_id;
    private String father_id;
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
    private String source_type_id;
    private String source_type_name;
    private String store_id;
    /**
     * The three-argument constructor sets this to "0"; the no-argument constructor leaves it null.
     */
    private String sts;
    private String unit_id;
    private String user_id;

    private String store_unit_id;//库存单位ID
    private String store_unit_name;//库存单位名称
    private String reduce_amount;//报损金额
    /**
     * Starts as an empty string rather than null, and its getter returns it as is, with no "0.0"
     * fallback like the other count getters have.
     */
    private String general_count = "";//库存数量
    private String real_count;//实际库存
    private String from_store_id;
    private String from_store_num;
    private String to_store_id;
    private String to_store_num;

    public String getGeneral_count() {
        return general_count;
    }

    public void setGeneral_count(String general_count) {
        this.general_count = general_count;
    }

    private String unit_name;
    private String source_unit_id;
    private String source_unit_name;
    private String reduce_count;
    /**
     * Starts empty, which getCur_sore turns into "0.0", so a fresh instance reads as zero stock;
     * fmatList fills it from the same stock number as general_count.
     */
    private String cur_sore = "";
    /**
     * False for instances built by hand; fmatList sets it true on every line it makes.
     */
    private boolean isFirst = false;

    /**
     * Leaves every field that has no initializer null, including sts.
     */
    public CheckStoreDetail() {
    }

    /**
     * Used by fmatList; unlike the no-argument constructor it also sets sts to "0".
     */
    public CheckStoreDetail(String base_unit_name, String source_name, String source_price) {
        this.base_unit_name = base_unit_name;
        this.source_name = source_name;
        this.source_price = source_price;
        this.sts = "0";
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public String getStore_unit_id() {
        return store_unit_id;
    }

    public void setStore_unit_id(String store_unit_id) {
        this.store_unit_id = store_unit_id;
    }

    public String getStore_unit_name() {
        return store_unit_name;
    }

    public void setStore_unit_name(String store_unit_name) {
        this.store_unit_name = store_unit_name;
    }

    public String getReal_count() {
        // Falls back to "0.0" when StringUtils.isEmpty reports the field empty, so a line that has
        // not been counted reads as zero.
        return StringUtils.isEmpty(real_count) ? "0.0" : real_count;
    }

    public void setReal_count(String real_count) {
        this.real_count = real_count;
    }

    public String getReduce_amount() {
        // Money getters fall back to the two-decimal "0.00", while count getters fall back to
        // "0.0"; fmatList stores "0.0" here rather than the two-decimal form.
        return StringUtils.isEmpty(reduce_amount) ? "0.00" : reduce_amount;
    }

    public void setReduce_amount(String reduce_amount) {
        this.reduce_amount = reduce_amount;
    }

    public String getReduce_count() {
        return StringUtils.isEmpty(reduce_count) ? "0.0" : reduce_count;
    }

    public void setReduce_count(String reduce_count) {
        this.reduce_count = reduce_count;
    }

    public String getTo_store_id() {
        return to_store_id;
    }

    public void setTo_store_id(String to_store_id) {
        this.to_store_id = to_store_id;
    }

    public String getTo_store_num() {
        // Has the same "0.0" fallback as the other count getters, while getTo_store_id has none
        // and can return null.
        return StringUtils.isEmpty(to_store_num) ? "0.0" : to_store_num;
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

    public String getFrom_store_num() {
        // Returns "0.0" in place of an empty value; getFrom_store_id has no such fallback.
        return StringUtils.isEmpty(from_store_num) ? "0.0" : from_store_num;
    }

    public void setFrom_store_num(String from_store_num) {
        this.from_store_num = from_store_num;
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

    public String getCur_sore() {
        // Maps the empty initial value, and any empty value set later, to "0.0".
        return StringUtils.isEmpty(cur_sore) ? "0.0" : cur_sore;
    }

    public void setCur_sore(String cur_sore) {
        this.cur_sore = cur_sore;
    }

    private String store_name;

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

    public String getSource_amount() {
        // Money amount, so the fallback is "0.00", matching getSource_price.
        return StringUtils.isEmpty(source_amount) ? "0.00" : source_amount;
    }

    public void setSource_amount(String source_amount) {
        this.source_amount = source_amount;
    }

    public String getSource_base_count() {
        // Unlike source_count, this count has no fallback and returns null if never set; fmatList
        // never sets it.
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

    public String getSource_count() {
        // Falls back to "0.0" like the other counts.
        return StringUtils.isEmpty(source_count) ? "0.0" : source_count;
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

    public String getSource_price() {
        // The constructor stores whatever price it is given, so an empty price passed in still
        // reads back as "0.00" here.
        return StringUtils.isEmpty(source_price) ? "0.00" : source_price;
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
     * Builds one line per bean in the beans' order. An empty list gives an empty result, and a
     * null list throws NullPointerException when the loop starts. Every value passes through
     * StringUtils.getStringText before it is stored.
     */
    public static List<CheckStoreDetail> fmatList(List<MaterailResponse.ListBean> beans) {
        List<CheckStoreDetail> list = new ArrayList<CheckStoreDetail>();
        for (MaterailResponse.ListBean bean : beans) {
            // Base unit name, material name and price go through the constructor, which also sets
            // sts to "0".
            CheckStoreDetail detail = new CheckStoreDetail(StringUtils.getStringText(bean.getBase_unit_name()), StringUtils.getStringText(bean.getSource_name()), StringUtils.getStringText(bean.getSource_price()));
            detail.setBase_unit_id(StringUtils.getStringText(bean.getBase_unit_id()));
            // The base unit id and name are reused as the line's unit, source unit and store unit,
            // so all three unit pairs start equal; setting one later does not change the others.
            detail.setUnit_id(StringUtils.getStringText(bean.getBase_unit_id()));
            detail.setUnit_name(StringUtils.getStringText(bean.getBase_unit_name()));
            detail.setCompany_id(StringUtils.getStringText(bean.getCompany_id()));
            detail.setDep_id(StringUtils.getStringText(bean.getDep_id()));
            detail.setPurchase_unit_id(StringUtils.getStringText(bean.getPurchase_unit_id()));
            detail.setPurchase_unit_name(StringUtils.getStringText(bean.getPurchase_unit_name()));
            detail.setSource_code(StringUtils.getStringText(bean.getSource_code()));
            // The bean's own id becomes source_id. The line's own id stays null, as do father_id,
            // rec_id, store_id, note, create_time and user_id, since this loop never sets them.
            detail.setSource_id(StringUtils.getStringText(bean.getId()));
            detail.setSource_type_id(StringUtils.getStringText(bean.getType_id()));
            detail.setSource_type_name(StringUtils.getStringText(bean.getType_name()));
            // The stock number is written here and again to general_count below, so cur_sore and
            // general_count start equal.
            detail.setCur_sore(StringUtils.getStringText(bean.getStock_num()));
            detail.setSource_unit_id(StringUtils.getStringText(bean.getBase_unit_id()));
            detail.setSource_unit_name(StringUtils.getStringText(bean.getBase_unit_name()));
            detail.setStore_unit_id(StringUtils.getStringText(bean.getBase_unit_id()));
            detail.setStore_unit_name(StringUtils.getStringText(bean.getBase_unit_name()));
            detail.setFrom_store_id(StringUtils.getStringText(bean.getFrom_store_id()));
            detail.setFrom_store_num(StringUtils.getStringText(bean.getFrom_store_num()));
            detail.setTo_store_id(StringUtils.getStringText(bean.getTo_store_id()));
            detail.setTo_store_num(StringUtils.getStringText(bean.getTo_store_num()));
            detail.setGeneral_count(StringUtils.getStringText(bean.getStock_num()));
            // Real count, loss count and loss amount start at "0.0", so a new line shows nothing
            // counted or lost; isFirst then marks it as built by this method.
            detail.setReal_count("0.0");
            detail.setReduce_count("0.0");
            detail.setReduce_amount("0.0");
            detail.setFirst(true);
            list.add(detail);
        }
        return list;
    }

}
