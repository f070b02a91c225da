/*
 * Holds one set of dashboard figures for a department and company, most of them stored as a trio
 * of a current value, an earlier value and a proportion. The class only stores what it is given:
 * no setter checks ranges, and no proportion is worked out from its now and before values. Most
 * figures are int and default to 0, while should_count_now, consumer_count and consumer_num are
 * BigDecimal and default to null. toString hands the whole object to fastjson, so the text lists
 * the properties it finds through the getters.
 */
package com.alvolio.manage.net.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Implements Serializable, so standard Java serialization needs every field type to be
 * serializable as well; String, int and BigDecimal all are.
 */
public class ScanHomeData implements Serializable {
	/**
	 * IDs are kept as strings here, whereas ShiftInfoResponse keeps company_id and dep_id as int.
	 */
	private String dep_id;
	private String company_id;

	//客流数据
	private int person_num_now;
	private int person_num_before;
	/**
	 * Like every proportion field, it is only set from outside and stays 0 until assigned, so a
	 * real 0 cannot be told apart from an unset value.
	 */
	private int person_num_proportion;

	//开台数据
	private int order_num_now;
	private int order_num_before;
	private int order_num_proportion;

	//人均消费数据
	private int person_price_now;
	private int person_price_before;
	private int person_price_proportion;

	//应收数据
	private BigDecimal should_count_now;
	private int should_count_before;
	/**
	 * Spelled shoule, and its getter and setter follow that spelling, so the property name
	 * fastjson derives from them does too.
	 */
	private int shoule_count_proportion;

	//实收数据
	private int real_count_now;
	private int real_count_before;
	private int real_count_proportion;

	/**
	 * Both consumer fields are BigDecimal with no now/before partners and no default, so their
	 * getters return null until set.
	 */
	private BigDecimal consumer_count;
	private BigDecimal consumer_num;

	private int net_count_now;
	private int net_count_before;
	private int net_count_proportion;

	//领券数据
	private int now_get_coupons_number;
	private int before_get_coupons_number;
	private int get_coupons_proportion;

	//用券数据
	private int now_use_coupons_number;
	private int before_use_coupons_number;
	private int use_coupons_proportion;

	//访问量
	private int now_visit_number;
	private int before_visit_number;
	private int visit_proportion;

	//评价
	private int now_comment;
	private int before_comment;
	private int comment_proportion;

	/**
	 * Returns the stored reference itself; since BigDecimal is immutable, callers cannot change
	 * this object's value through it.
	 */
	public BigDecimal getConsumer_num() {
		return consumer_num;
	}

	public void setConsumer_num(BigDecimal consumer_num) {
		this.consumer_num = consumer_num;
	}

	public BigDecimal getConsumer_count() {
		return consumer_count;
	}

	public void setConsumer_count(BigDecimal consumer_count) {
		this.consumer_count = consumer_count;
	}

	public int getBefore_comment() {
		return before_comment;
	}

	public void setBefore_comment(int before_comment) {
		this.before_comment = before_comment;
	}

	public int getBefore_get_coupons_number() {
		return before_get_coupons_number;
	}

	public void setBefore_get_coupons_number(int before_get_coupons_number) {
		this.before_get_coupons_number = before_get_coupons_number;
	}

	public int getBefore_use_coupons_number() {
		return before_use_coupons_number;
	}

	public void setBefore_use_coupons_number(int before_use_coupons_number) {
		this.before_use_coupons_number = before_use_coupons_number;
	}

	public int getBefore_visit_number() {
		return before_visit_number;
	}

	public void setBefore_visit_number(int before_visit_number) {
		this.before_visit_number = before_visit_number;
	}

	public int getComment_proportion() {
		return comment_proportion;
	}

	public void setComment_proportion(int comment_proportion) {
		this.comment_proportion = comment_proportion;
	}

	public String getCompany_id() {
		return company_id;
	}

	public void setCompany_id(String company_id) {
		this.company_id = company_id;
	}

	public String getDep_id() {
		return dep_id;
	}

	public void setDep_id(String dep_id) {
		this.dep_id = dep_id;
	}

	public int getGet_coupons_proportion() {
		return get_coupons_proportion;
	}

	public void setGet_coupons_proportion(int get_coupons_proportion) {
		this.get_coupons_proportion = get_coupons_proportion;
	}

	public int getNet_count_before() {
		return net_count_before;
	}

	public void setNet_count_before(int net_count_before) {
		this.net_count_before = net_count_before;
	}

	public int getNet_count_now() {
		return net_count_now;
	}

	public void setNet_count_now(int net_count_now) {
		this.net_count_now = net_count_now;
	}

	public int getNet_count_proportion() {
		return net_count_proportion;
	}

	public void setNet_count_proportion(int net_count_proportion) {
		this.net_count_proportion = net_count_proportion;
	}

	public int getNow_comment() {
		return now_comment;
	}

	public void setNow_comment(int now_comment) {
		this.now_comment = now_comment;
	}

	public int getNow_get_coupons_number() {
		return now_get_coupons_number;
	}

	public void setNow_get_coupons_number(int now_get_coupons_number) {
		this.now_get_coupons_number = now_get_coupons_number;
	}

	public int getNow_use_coupons_number() {
		return now_use_coupons_number;
	}

	public void setNow_use_coupons_number(int now_use_coupons_number) {
		this.now_use_coupons_number = now_use_coupons_number;
	}

	public int getNow_visit_number() {
		return now_visit_number;
	}

	public void setNow_visit_number(int now_visit_number) {
		this.now_visit_number = now_visit_number;
	}

	public int getOrder_num_before() {
		return order_num_before;
	}

	public void setOrder_num_before(int order_num_before) {
		this.order_num_before = order_num_before;
	}

	public int getOrder_num_now() {
		return order_num_now;
	}

	public void setOrder_num_now(int order_num_now) {
		this.order_num_now = order_num_now;
	}

	public int getOrder_num_proportion() {
		return order_num_proportion;
	}

	public void setOrder_num_proportion(int order_num_proportion) {
		this.order_num_proportion = order_num_proportion;
	}

	public int getPerson_num_before() {
		return person_num_before;
	}

	public void setPerson_num_before(int person_num_before) {
		this.person_num_before = person_num_before;
	}

	public int getPerson_num_now() {
		return person_num_now;
	}

	public void setPerson_num_now(int person_num_now) {
		this.person_num_now = person_num_now;
	}

	public int getPerson_num_proportion() {
		return person_num_proportion;
	}

	public void setPerson_num_proportion(int person_num_proportion) {
		this.person_num_proportion = person_num_proportion;
	}

	public int getPerson_price_before() {
		return person_price_before;
	}

	public void setPerson_price_before(int person_price_before) {
		this.person_price_before = person_price_before;
	}

	public int getPerson_price_now() {
		return person_price_now;
	}

	public void setPerson_price_now(int person_price_now) {
		this.person_price_now = person_price_now;
	}

	public int getPerson_price_proportion() {
		return person_price_proportion;
	}

	public void setPerson_price_proportion(int person_price_proportion) {
		this.person_price_proportion = person_price_proportion;
	}

	public int getReal_count_before() {
		return real_count_before;
	}

	public void setReal_count_before(int real_count_before) {
		this.real_count_before = real_count_before;
	}

	public int getReal_count_now() {
		return real_count_now;
	}

	public void setReal_count_now(int real_count_now) {
		this.real_count_now = real_count_now;
	}

	public int getReal_count_proportion() {
		return real_count_proportion;
	}

	public void setReal_count_proportion(int real_count_proportion) {
		this.real_count_proportion = real_count_proportion;
	}

	public int getShould_count_before() {
		return should_count_before;
	}

	public void setShould_count_before(int should_count_before) {
		this.should_count_before = should_count_before;
	}

	/**
	 * Returns null when nothing has set it, whereas the int members of the same trio return 0 in
	 * that case.
	 */
	public BigDecimal getShould_count_now() {
		return should_count_now;
	}

	public void setShould_count_now(BigDecimal should_count_now) {
		this.should_count_now = should_count_now;
	}

	public int getShoule_count_proportion() {
		return shoule_count_proportion;
	}

	public void setShoule_count_proportion(int shoule_count_proportion) {
		this.shoule_count_proportion = shoule_count_proportion;
	}

	public int getUse_coupons_proportion() {
		return use_coupons_proportion;
	}

	public void setUse_coupons_proportion(int use_coupons_proportion) {
		this.use_coupons_proportion = use_coupons_proportion;
	}

	public int getVisit_proportion() {
		return visit_proportion;
	}

	public void setVisit_proportion(int visit_proportion) {
		this.visit_proportion = visit_proportion;
	}

	/**
	 * fastjson serializes through the public getters and by default leaves out properties whose
	 * value is null, so the BigDecimal fields appear in the text only once they are set.
	 */
	@Override
	public String toString(){
		return JSON.toJSONString(this);
	}
}
