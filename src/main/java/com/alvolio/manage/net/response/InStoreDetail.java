/*
 * Models one line of a raw-material stock-in order as a serializable bean whose accessors mirror
 * the server's field names. The price, amount and count getters substitute zero strings for empty
 * values, so callers get a numeric-looking string. The static fmatList builds fresh order lines
 * from material query results. It copies ids and names, starts every quantity at "0", and derives
 * a purchase price from the material's unit price and its two unit numbers. toString renders the
 * bean as JSON with fastjson, and fmatList logs each converted line through it.
 */
package com.alvolio.manage.net.response;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alvolio.manage.util.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 主要包含原材料的字段信息
 *  private String id                   原材料订单明细id
 *  private String rec_id            原材料订单id
 *  private String store_id          门店id
 *  private String dep_id            实体店id
 *  private String company_id     公司id
 *  private String user_id            操作用户id
 *  private String source_id    原材料id
 *  private String source_name    原材料名
 *  private String source_code    原材料编号
 *  private String source_type_id    原材料分类id
 *  private String source_type_name    原材料分类名称
 *  private String source_count    原材料本次购进库存数
 *  private String purchase_unit_id    采购单位
 *  private String purchase_unit_num     采购单位数量
 *  private String source_price     采购单位数量单价(元)
 *  private String source_amount     本次购进金额，(source_price* source_count)
 *  private String base_unit_id    基本单位
 *  private String unit_id  库存单位
 *  private String base_unit_num     基本单位转换采购单位换算数量
 *  private String source_base_count     本次购进基本单位数量,(source_count*base_unit_num)
 *  private String sts     状态
 *  private String note     备注
 */
public class InStoreDetail implements Serializable {

    /**
     * Filled by fmatList with the derived purchase price, formatted by StringUtils.formatThree. It
     * is kept apart from source_price, which holds the material's own unit price.
     */
    private String purchase_source_price;// 原材料采购单价

    /** 原材料采购单价 **/
    public String getPurchase_source_price() {
        return purchase_source_price;
    }

    public void setPurchase_source_price(String purchase_source_price) {
        this.purchase_source_price = purchase_source_price;
    }

    int base_purchase = 0;// 根据这个字段，确定料品的本次购进数量填写的是采购单位的数量还是基本单位的数量，
                          // 0；默认填写采购单位的数量，1：填写基本单位的数量

    /** 选择的基本单位还是采购单位，默认为0是采购单位，1是选择的是基本单位，  **/
    public int getBase_purchase() {
        return base_purchase;
    }

    public void setBase_purchase(int base_purchase) {
        this.base_purchase = base_purchase;
    }

    /**
     * Both unit numbers default to "" rather than null. fmatList overwrites them with the raw
     * query values, which may be null.
     */
    private String base_unit_num = "";// 基本单位的数量

    private String purchase_unit_num = "";// 采购单位的数量

    /** 基本单位数量 **/
    public String getBase_unit_num() {
        return base_unit_num;
    }

    public void setBase_unit_num(String base_unit_num) {
        this.base_unit_num = base_unit_num;
    }

    /** 采购单位数量 **/
    public String getPurchase_unit_num() {
        return purchase_unit_num;
    }

    public void setPurchase_unit_num(String purchase_unit_num) {
        this.purchase_unit_num = purchase_unit_num;
    }

    /** 计量单位显示 **/
    private String unit_name;

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    /**
     * 原材料订单明细id
     */
    private String id;

    /**
     * 原材料订单id
     */
    private String rec_id;

    /**
     * 门店id
     */
    private String store_id;

    /**
     * 实体店id
     */
    private String dep_id;

    /**
     * 公司id
     */
    private String company_id;

    /**
     * 操作用户id
     */
    private String user_id;

    /**
     * 原材料id
     */
    private String source_id;

    /**
     * 原材料名
     */
    private String source_name;

    /**
     * 原材料单价
     */
    private String source_price;

    /**
     * 原材料编号
     */
    private String source_code;

    /**
     * 原材料分类id
     */
    private String source_type_id;

    /**
     * 原材料分类名称
     */
    private String source_type_name;

    /**
     * 原材料本次购进库存数
     */
    private String source_count;

    /**
     * 采购单位
     */
    private String purchase_unit_id;

    /**
     * 采购单位名称
     */
    private String purchase_unit_name;

    /**
     * 本次购进金额，(source_price* source_count)
     */
    private String source_amount;

    /**
     * 基本单位
     */
    private String base_unit_id;

    /**
     * 基本单位名称
     */
    private String base_unit_name;

    /**
     * 库存单位
     */
    private String unit_id;

    /**
     * 本次购进基本单位数量,(source_count*base_unit_num)
     */
    private String source_base_count;

    /**
     * 状态
     */
    private String sts;

    /**
     * 备注
     */
    private String note;

    /**
     * Leaves sts and every other field null, unlike the three-argument constructor.
     */
    public InStoreDetail() {

    }

    /**
     * Used by fmatList for each converted row; a row built this way starts with sts "0".
     */
    public InStoreDetail(String base_unit_name, String source_name, String source_price) {
        this.base_unit_name = base_unit_name;
        this.source_name = source_name;
        this.source_price = source_price;
        this.sts = "0";

    }

    public String getBase_unit_id() {
        return base_unit_id;
    }

    public void setBase_unit_id(String base_unit_id) {
        this.base_unit_id = base_unit_id;
    }

    /** 计量单位显示 **/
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

    private String create_time;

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

    private String father_id;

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

    /** 采购单位名称 **/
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
     * An empty amount reads as "0.00". For example, a row with no amount set yields "0.00", not
     * null or "".
     */
    public String getSource_amount() {
        return StringUtils.isEmpty(source_amount) ? "0.00" : source_amount;
    }

    public void setSource_amount(String source_amount) {
        this.source_amount = source_amount;
    }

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
     * An empty count reads as "0", matching the "0" that fmatList stores for new rows.
     */
    public String getSource_count() {
        return StringUtils.isEmpty(source_count) ? "0" : source_count;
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
     * An empty price reads as "0.00". The field itself is left unchanged.
     */
    public String getSource_price() {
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
     * 将查询的料品信息转为对应的料品订单
     */
    public static List<InStoreDetail> fmatList(List<MaterailResponse.ListBean> list) {
        // Produces one InStoreDetail per input element, in input order. An empty input list gives
        // an empty result.
        List<InStoreDetail> inStoreDetails = new ArrayList<>();
        for (MaterailResponse.ListBean resultBean : list) {
            // Name, base unit name and price go through StringUtils.getStringText before reaching
            // the constructor.
            InStoreDetail inStoreDetail = new InStoreDetail(StringUtils.getStringText(resultBean.getBase_unit_name()),
                    StringUtils.getStringText(resultBean.getSource_name()),
                    StringUtils.getStringText(resultBean.getSource_price()));
            inStoreDetail.setBase_unit_id(StringUtils.getStringText(resultBean.getBase_unit_id()));
            inStoreDetail.setCompany_id(StringUtils.getStringText(resultBean.getCompany_id()));
            inStoreDetail.setDep_id(StringUtils.getStringText(resultBean.getDep_id()));
            inStoreDetail.setPurchase_unit_id(StringUtils.getStringText(resultBean.getPurchase_unit_id()));
            inStoreDetail.setPurchase_unit_name(StringUtils.getStringText(resultBean.getPurchase_unit_name()));
            inStoreDetail.setSource_code(StringUtils.getStringText(resultBean.getSource_code()));
            // The material's own id becomes source_id. The new detail's id stays null.
            inStoreDetail.setSource_id(StringUtils.getStringText(resultBean.getId()));
            inStoreDetail.setSource_type_id(StringUtils.getStringText(resultBean.getType_id()));
            inStoreDetail.setSource_type_name(StringUtils.getStringText(resultBean.getType_name()));
            // These two values are copied without getStringText, so they arrive exactly as the
            // query returned them.
            inStoreDetail.setBase_unit_num(resultBean.getBase_unit_num());
            inStoreDetail.setPurchase_unit_num(resultBean.getPurchase_unit_num());
            // This starting value is replaced in both branches below.
            BigDecimal purchasePrice = new BigDecimal("0.000");
            // Both unit numbers must be non-empty to scale the price. Otherwise the material price
            // is used unchanged.
            if (StringUtils.isNotEmpty(resultBean.getPurchase_unit_num())
                    && StringUtils.isNotEmpty(resultBean.getBase_unit_num())) {

                // purchase price = source_price × base_unit_num ÷ purchase_unit_num. For example,
                // price "2.5", base_unit_num "12" and purchase_unit_num "1" give 30. new
                // BigDecimal throws NumberFormatException when any of these strings is not a
                // number.
                purchasePrice = StringUtils.divide(new BigDecimal(resultBean.getSource_price())
                        .multiply(new BigDecimal(resultBean.getBase_unit_num())), new BigDecimal(resultBean.getPurchase_unit_num()));

            } else {
                // With no unit conversion available, the plain source_price is taken as the
                // purchase price. A null or non-numeric price throws here.
                purchasePrice = new BigDecimal(resultBean.getSource_price());
            }
            // Each converted row starts with zero base-unit and purchase quantities.
            inStoreDetail.setSource_base_count("0");

            inStoreDetail.setSource_count("0");
            // 设置料品的采购价
            inStoreDetail.setPurchase_source_price(StringUtils.formatThree(purchasePrice));
            // Logs the row's JSON form, built by toString.
            Log.d("vip InStoreDetail", inStoreDetail.toString());
            inStoreDetails.add(inStoreDetail);
        }
        return inStoreDetails;
    }

    @Override
    public String toString() {
        // fastjson reads the getters, so empty amount, count and price appear in the output as
        // their zero substitutes.
        return JSON.toJSONString(this);
    }

}
