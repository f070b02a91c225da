/*
 * Carries one shift handover record: the department, the people handing over and taking over with
 * their times, and order counts and amounts split by channel, by cash versus non-cash, by refunds
 * and by promotions. It also holds the cash reconciliation figures and a note. Money values are
 * held as strings and counts as ints, so any arithmetic needs parsing first. Every amount string
 * and the note start as "" and every count as 0, while the names, times, token and status strings
 * start as null. No method derives one figure from another or checks that totals match their
 * parts; each getter returns what its setter last stored.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

/**
 * Implements Serializable, which requires every field type to be serializable; String and int both
 * are.
 */
public class ShiftInfoResponse implements Serializable {
	// 	主键 ID
	private int id;
	// 	连锁ID
	private int company_id;
	// 	部门 ID
	private int dep_id;
	// 	部门名称
	private String dep_name;
	/**
	 * Unlike the amount strings, this has no default and reads null until set.
	 */
	private String token;
	// 	移交日期时间
	private String shift_time;
	// 	移交人ID
	private int hand_over_id;
	// 	移交人员名称
	private String hand_over_name;
	// 	移交人员签到时间
	private String hand_over_on_duty_time;
	// 	接收人ID
	private int take_over_id;
	// 	接收人员名称
	private String take_over_name;
	// 	总订单数量
	private int paid_orders_count;
	// 	总交易额
	private String paid_orders_amount = "";
	// 	线下交易数量
	private int offline_paid_orders_count;
	// 	线下交易额
	private String offline_paid_orders_amount = "";
	// 	在线交易数量
	private int online_paid_orders_count;
	// 	在线交易额
	private String online_paid_orders_amount = "";
	// 	会员卡交易数量
	private int member_card_orders_count;
	// 	会员卡交易额
	private String member_card_orders_amount = "";
	// 	挂账数量
	private int credit_order_count;
	// 	挂账额
	private String credit_order_amount = "";
	// 	合计销售额
	private String total_sales_amount = "";
	// 	合计销售数量
	private int total_sales_count;
	// 	合计订单销售额
	private String total_sales_order_amount = "";
	// 	合计订单销售数量
	private int total_sales_order_count;
	// 	会员卡充值金额
	private String member_card_recharge_amount = "";
	// 	会员卡充值数量
	private int member_card_recharge_count;
	// 	还款金额
	private String credit_repay_amount = "";
	// 	还款数量
	private int credit_repay_count;
	// 	现金销售额
	private String cash_sales_amount = "";
	// 	现金销售数量
	private int cash_sales_count;
	// 	现金订单交易额
	private String cash_sales_order_amount = "";
	// 	现金订单交易数量
	private int cash_sales_order_count;
	// 	会员卡充值现金金额
	private String cash_member_card_recharge_amount = "";
	// 	会员卡充值现金数量
	private int cash_member_card_recharge_count;
	// 	还款现金金额
	private String cash_credit_repay_amount = "";
	// 	还款现金数量
	private int cash_credit_repay_count;
	// 	合计退款金额
	private String total_refund_amount = "";
	// 	合计退款数量
	private int total_refund_count;
	// 	现金退款金额
	private String cash_refund_amount = "";
	// 	现金退款数量
	private int cash_refund_count;
	// 	非现金退款金额
	private String non_cash_refund_amount = "";
	// 	非现金退款数量
	private int non_cash_refund_count;
	// 	已结现金
	private String settled_cash = "";
	// 	现金余额
	private String cash_balance = "";
	// 	长短款金额
	private String cash_over_short = "";
	// 	交接说明
	private String note = "";
	// 	初始备用金
	private String init_petty_cash = "";
	// 	会员状态
	private String member_sts;
	// 	扫码状态
	private String scan_sts;
	// 	挂账状态
	private String on_account;
	// 	合计优惠金额
	private String total_promotion_amount = "";
	// 	合计优惠数量
	private int total_promotion_count;

	/**
	 * id, company_id and dep_id are ints, so an absent value reads as 0 rather than null;
	 * ScanHomeData stores company_id and dep_id as strings instead.
	 */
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

	public String getDep_name() {
		return dep_name;
	}

	public void setDep_name(String dep_name) {
		this.dep_name = dep_name;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * Times are kept as raw strings, and nothing here parses them or checks their format, so
	 * callers must parse them in whatever format the source uses.
	 */
	public String getShift_time() {
		return shift_time;
	}

	public void setShift_time(String shift_time) {
		this.shift_time = shift_time;
	}

	/**
	 * Each person is described by an int id plus a separate name string, and nothing ties the name
	 * to the id.
	 */
	public int getHand_over_id() {
		return hand_over_id;
	}

	public void setHand_over_id(int hand_over_id) {
		this.hand_over_id = hand_over_id;
	}

	public String getHand_over_name() {
		return hand_over_name;
	}

	public void setHand_over_name(String hand_over_name) {
		this.hand_over_name = hand_over_name;
	}

	/**
	 * Returns null until set, because this string has no "" default.
	 */
	public String getHand_over_on_duty_time() {
		return hand_over_on_duty_time;
	}

	public void setHand_over_on_duty_time(String hand_over_on_duty_time) {
		this.hand_over_on_duty_time = hand_over_on_duty_time;
	}

	public int getTake_over_id() {
		return take_over_id;
	}

	public void setTake_over_id(int take_over_id) {
		this.take_over_id = take_over_id;
	}

	public String getTake_over_name() {
		return take_over_name;
	}

	public void setTake_over_name(String take_over_name) {
		this.take_over_name = take_over_name;
	}

	/**
	 * An unset count also reads as 0, so 0 cannot tell "no orders" apart from "not provided".
	 */
	public int getPaid_orders_count() {
		return paid_orders_count;
	}

	public void setPaid_orders_count(int paid_orders_count) {
		this.paid_orders_count = paid_orders_count;
	}

	/**
	 * Returns "" when no setter has run, not null. A caller that parses it with new
	 * BigDecimal(getPaid_orders_amount()) gets a NumberFormatException for "", so check for an
	 * empty value first.
	 */
	public String getPaid_orders_amount() {
		return paid_orders_amount;
	}

	/**
	 * Stores the argument as given, including null, which replaces the "" default; every amount
	 * setter behaves the same way.
	 */
	public void setPaid_orders_amount(String paid_orders_amount) {
		this.paid_orders_amount = paid_orders_amount;
	}

	/**
	 * The offline and online pairs are stored apart from the paid-orders total, and nothing checks
	 * that they add up. For example, 3 offline and 4 online orders with paid_orders_count set to
	 * 10 are all kept as they are.
	 */
	public int getOffline_paid_orders_count() {
		return offline_paid_orders_count;
	}

	public void setOffline_paid_orders_count(int offline_paid_orders_count) {
		this.offline_paid_orders_count = offline_paid_orders_count;
	}

	public String getOffline_paid_orders_amount() {
		return offline_paid_orders_amount;
	}

	public void setOffline_paid_orders_amount(String offline_paid_orders_amount) {
		this.offline_paid_orders_amount = offline_paid_orders_amount;
	}

	public int getOnline_paid_orders_count() {
		return online_paid_orders_count;
	}

	public void setOnline_paid_orders_count(int online_paid_orders_count) {
		this.online_paid_orders_count = online_paid_orders_count;
	}

	public String getOnline_paid_orders_amount() {
		return online_paid_orders_amount;
	}

	public void setOnline_paid_orders_amount(String online_paid_orders_amount) {
		this.online_paid_orders_amount = online_paid_orders_amount;
	}

	public int getMember_card_orders_count() {
		return member_card_orders_count;
	}

	public void setMember_card_orders_count(int member_card_orders_count) {
		this.member_card_orders_count = member_card_orders_count;
	}

	public String getMember_card_orders_amount() {
		return member_card_orders_amount;
	}

	public void setMember_card_orders_amount(String member_card_orders_amount) {
		this.member_card_orders_amount = member_card_orders_amount;
	}

	public int getCredit_order_count() {
		return credit_order_count;
	}

	public void setCredit_order_count(int credit_order_count) {
		this.credit_order_count = credit_order_count;
	}

	public String getCredit_order_amount() {
		return credit_order_amount;
	}

	public void setCredit_order_amount(String credit_order_amount) {
		this.credit_order_amount = credit_order_amount;
	}

	/**
	 * total_sales_amount and total_sales_order_amount are separate values, each with its own
	 * count, and the class keeps both without relating them.
	 */
	public String getTotal_sales_amount() {
		return total_sales_amount;
	}

	public void setTotal_sales_amount(String total_sales_amount) {
		this.total_sales_amount = total_sales_amount;
	}

	public int getTotal_sales_count() {
		return total_sales_count;
	}

	public void setTotal_sales_count(int total_sales_count) {
		this.total_sales_count = total_sales_count;
	}

	public String getTotal_sales_order_amount() {
		return total_sales_order_amount;
	}

	public void setTotal_sales_order_amount(String total_sales_order_amount) {
		this.total_sales_order_amount = total_sales_order_amount;
	}

	public int getTotal_sales_order_count() {
		return total_sales_order_count;
	}

	public void setTotal_sales_order_count(int total_sales_order_count) {
		this.total_sales_order_count = total_sales_order_count;
	}

	/**
	 * Recharge and repayment figures sit beside the sales figures as their own amount and count
	 * pairs, defaulting to "" and 0.
	 */
	public String getMember_card_recharge_amount() {
		return member_card_recharge_amount;
	}

	public void setMember_card_recharge_amount(String member_card_recharge_amount) {
		this.member_card_recharge_amount = member_card_recharge_amount;
	}

	public int getMember_card_recharge_count() {
		return member_card_recharge_count;
	}

	public void setMember_card_recharge_count(int member_card_recharge_count) {
		this.member_card_recharge_count = member_card_recharge_count;
	}

	public String getCredit_repay_amount() {
		return credit_repay_amount;
	}

	public void setCredit_repay_amount(String credit_repay_amount) {
		this.credit_repay_amount = credit_repay_amount;
	}

	public int getCredit_repay_count() {
		return credit_repay_count;
	}

	public void setCredit_repay_count(int credit_repay_count) {
		this.credit_repay_count = credit_repay_count;
	}

	/**
	 * The cash_ fields repeat the sales, recharge and repayment breakdown for cash alone, and they
	 * are set independently of the totals above.
	 */
	public String getCash_sales_amount() {
		return cash_sales_amount;
	}

	public void setCash_sales_amount(String cash_sales_amount) {
		this.cash_sales_amount = cash_sales_amount;
	}

	public int getCash_sales_count() {
		return cash_sales_count;
	}

	public void setCash_sales_count(int cash_sales_count) {
		this.cash_sales_count = cash_sales_count;
	}

	public String getCash_sales_order_amount() {
		return cash_sales_order_amount;
	}

	public void setCash_sales_order_amount(String cash_sales_order_amount) {
		this.cash_sales_order_amount = cash_sales_order_amount;
	}

	public int getCash_sales_order_count() {
		return cash_sales_order_count;
	}

	public void setCash_sales_order_count(int cash_sales_order_count) {
		this.cash_sales_order_count = cash_sales_order_count;
	}

	public String getCash_member_card_recharge_amount() {
		return cash_member_card_recharge_amount;
	}

	public void setCash_member_card_recharge_amount(
			String cash_member_card_recharge_amount) {
		this.cash_member_card_recharge_amount = cash_member_card_recharge_amount;
	}

	public int getCash_member_card_recharge_count() {
		return cash_member_card_recharge_count;
	}

	public void setCash_member_card_recharge_count(
			int cash_member_card_recharge_count) {
		this.cash_member_card_recharge_count = cash_member_card_recharge_count;
	}

	public String getCash_credit_repay_amount() {
		return cash_credit_repay_amount;
	}

	public void setCash_credit_repay_amount(String cash_credit_repay_amount) {
		this.cash_credit_repay_amount = cash_credit_repay_amount;
	}

	public int getCash_credit_repay_count() {
		return cash_credit_repay_count;
	}

	public void setCash_credit_repay_count(int cash_credit_repay_count) {
		this.cash_credit_repay_count = cash_credit_repay_count;
	}

	/**
	 * Refunds are split into cash and non-cash pairs alongside the total, and nothing enforces
	 * that the two parts add up to it.
	 */
	public String getTotal_refund_amount() {
		return total_refund_amount;
	}

	public void setTotal_refund_amount(String total_refund_amount) {
		this.total_refund_amount = total_refund_amount;
	}

	public int getTotal_refund_count() {
		return total_refund_count;
	}

	public void setTotal_refund_count(int total_refund_count) {
		this.total_refund_count = total_refund_count;
	}

	public String getCash_refund_amount() {
		return cash_refund_amount;
	}

	public void setCash_refund_amount(String cash_refund_amount) {
		this.cash_refund_amount = cash_refund_amount;
	}

	public int getCash_refund_count() {
		return cash_refund_count;
	}

	public void setCash_refund_count(int cash_refund_count) {
		this.cash_refund_count = cash_refund_count;
	}

	public String getNon_cash_refund_amount() {
		return non_cash_refund_amount;
	}

	public void setNon_cash_refund_amount(String non_cash_refund_amount) {
		this.non_cash_refund_amount = non_cash_refund_amount;
	}

	public int getNon_cash_refund_count() {
		return non_cash_refund_count;
	}

	public void setNon_cash_refund_count(int non_cash_refund_count) {
		this.non_cash_refund_count = non_cash_refund_count;
	}

	/**
	 * settled_cash, cash_balance, cash_over_short and init_petty_cash are stored as received
	 * strings; none is computed from the cash sales or refunds held here.
	 */
	public String getSettled_cash() {
		return settled_cash;
	}

	public void setSettled_cash(String settled_cash) {
		this.settled_cash = settled_cash;
	}

	public String getCash_balance() {
		return cash_balance;
	}

	public void setCash_balance(String cash_balance) {
		this.cash_balance = cash_balance;
	}

	/**
	 * Returned as text, so a numeric comparison with the other cash fields needs both values
	 * parsed, with the "" of an unset value handled before that.
	 */
	public String getCash_over_short() {
		return cash_over_short;
	}

	public void setCash_over_short(String cash_over_short) {
		this.cash_over_short = cash_over_short;
	}

	/**
	 * The note defaults to "" like the amounts, so an unset note can be shown without a null
	 * check.
	 */
	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getInit_petty_cash() {
		return init_petty_cash;
	}

	public void setInit_petty_cash(String init_petty_cash) {
		this.init_petty_cash = init_petty_cash;
	}

	/**
	 * The three status strings have no default and read null until set, and this class never
	 * interprets their values.
	 */
	public String getMember_sts() {
		return member_sts;
	}

	public void setMember_sts(String member_sts) {
		this.member_sts = member_sts;
	}

	public String getScan_sts() {
		return scan_sts;
	}

	public void setScan_sts(String scan_sts) {
		this.scan_sts = scan_sts;
	}

	public String getOn_account() {
		return on_account;
	}

	public void setOn_account(String on_account) {
		this.on_account = on_account;
	}

	/**
	 * Promotion totals follow the same amount and count pattern as the other pairs, reading "" and
	 * 0 until set.
	 */
	public String getTotal_promotion_amount() {
		return total_promotion_amount;
	}

	public void setTotal_promotion_amount(String total_promotion_amount) {
		this.total_promotion_amount = total_promotion_amount;
	}

	public int getTotal_promotion_count() {
		return total_promotion_count;
	}

	public void setTotal_promotion_count(int total_promotion_count) {
		this.total_promotion_count = total_promotion_count;
	}
}
