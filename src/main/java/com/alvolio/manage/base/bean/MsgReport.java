/*
 * Serializable holder for the business-period summary printed on the sales report. It has two
 * parallel groups of six figures: one for all orders and one for delivery-platform orders. Each
 * group has an int order count and five money strings: amount, discount, income received, refund
 * and net income. Nothing here derives net income from income and refund; each value is stored as
 * given.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;

public class MsgReport implements Serializable {
    //营业时段统计概述信息 MSG  打印营业报表的数据

	private int order_num; 					             //消费笔数
	/**
	 * Money fields are text, so summing the two groups or checking net against income minus refund
	 * requires parsing outside this class.
	 */
	private String order_amount; 			             //订单金额
	private String discount_amount; //订单优惠
	private String total_income_amount; //订单实收金额
	private String refund_amount; //订单退款
	private String net_income_amount; //订单净收金额

	/**
	 * The delivery group mirrors the first group field for field; whether delivery orders are also
	 * counted in order_num is not decided here.
	 */
	private int delivery_order_num; 					//外卖平台消费笔数
	private String delivery_order_amount; 				//外卖平台订单金额
	private String delivery_discount_amount; //外卖平台订单优惠
	private String delivery_total_income_amount; //外卖平台订单实收金额
	private String delivery_refund_amount; //外卖平台订单退款
	private String delivery_net_income_amount; //外卖平台订单净收金额


	/**
	 * Counts default to 0 and money strings to null when a value was never set.
	 */
	public int getOrder_num() {
		return order_num;
	}
	public void setOrder_num(int order_num) {
		this.order_num = order_num;
	}
	public String getOrder_amount() {
		return order_amount;
	}
	public void setOrder_amount(String order_amount) {
		this.order_amount = order_amount;
	}
	public String getDiscount_amount() {
		return discount_amount;
	}
	public void setDiscount_amount(String discount_amount) {
		this.discount_amount = discount_amount;
	}
	public String getTotal_income_amount() {
		return total_income_amount;
	}
	public void setTotal_income_amount(String total_income_amount) {
		this.total_income_amount = total_income_amount;
	}
	public String getRefund_amount() {
		return refund_amount;
	}
	public void setRefund_amount(String refund_amount) {
		this.refund_amount = refund_amount;
	}
	public String getNet_income_amount() {
		return net_income_amount;
	}
	public void setNet_income_amount(String net_income_amount) {
		this.net_income_amount = net_income_amount;
	}
	public int getDelivery_order_num() {
		return delivery_order_num;
	}
	public void setDelivery_order_num(int delivery_order_num) {
		this.delivery_order_num = delivery_order_num;
	}
	public String getDelivery_order_amount() {
		return delivery_order_amount;
	}
	public void setDelivery_order_amount(String delivery_order_amount) {
		this.delivery_order_amount = delivery_order_amount;
	}
	public String getDelivery_discount_amount() {
		return delivery_discount_amount;
	}
	public void setDelivery_discount_amount(String delivery_discount_amount) {
		this.delivery_discount_amount = delivery_discount_amount;
	}
	public String getDelivery_total_income_amount() {
		return delivery_total_income_amount;
	}
	public void setDelivery_total_income_amount(String delivery_total_income_amount) {
		this.delivery_total_income_amount = delivery_total_income_amount;
	}
	public String getDelivery_refund_amount() {
		return delivery_refund_amount;
	}
	public void setDelivery_refund_amount(String delivery_refund_amount) {
		this.delivery_refund_amount = delivery_refund_amount;
	}
	public String getDelivery_net_income_amount() {
		return delivery_net_income_amount;
	}
	public void setDelivery_net_income_amount(String delivery_net_income_amount) {
		this.delivery_net_income_amount = delivery_net_income_amount;
	}
}
