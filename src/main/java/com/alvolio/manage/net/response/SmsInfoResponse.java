/*
 * Holds one set of SMS-related values: a balance, one string per member or store event, msg_sign,
 * a short unit name and a phone. All of them are plain strings that are stored and returned
 * without any parsing.
 */
package com.alvolio.manage.net.response;

/**
 * Unlike ScanHomeData and ShiftInfoResponse, this class is not Serializable, and none of its
 * fields has a default, so each reads null until set.
 */
public class SmsInfoResponse {
	/**
	 * The balance is a string, so numeric use needs both a null check and parsing.
	 */
	private String msg_balance;//短信余额
	private String msg_open_card;//会员开卡
	private String msg_recharge;//会员充值
	private String msg_consume;//会员消费
	private String msg_birth_ticket;//会员生日赠票
	private String msg_store_ticket;//到店赠票
	private String msg_sign;
	private String msg_dep_simple;//营业单位简称
	private String msg_phone;//短信自定义电话

	public String getMsg_balance() {
		return msg_balance;
	}

	public void setMsg_balance(String msg_balance) {
		this.msg_balance = msg_balance;
	}

	public String getMsg_open_card() {
		return msg_open_card;
	}

	public void setMsg_open_card(String msg_open_card) {
		this.msg_open_card = msg_open_card;
	}

	public String getMsg_recharge() {
		return msg_recharge;
	}

	public void setMsg_recharge(String msg_recharge) {
		this.msg_recharge = msg_recharge;
	}

	public String getMsg_consume() {
		return msg_consume;
	}

	public void setMsg_consume(String msg_consume) {
		this.msg_consume = msg_consume;
	}

	public String getMsg_birth_ticket() {
		return msg_birth_ticket;
	}

	public void setMsg_birth_ticket(String msg_birth_ticket) {
		this.msg_birth_ticket = msg_birth_ticket;
	}

	public String getMsg_store_ticket() {
		return msg_store_ticket;
	}

	public void setMsg_store_ticket(String msg_store_ticket) {
		this.msg_store_ticket = msg_store_ticket;
	}

	public String getMsg_sign() {
		return msg_sign;
	}

	public void setMsg_sign(String msg_sign) {
		this.msg_sign = msg_sign;
	}

	public String getMsg_dep_simple() {
		return msg_dep_simple;
	}

	public void setMsg_dep_simple(String msg_dep_simple) {
		this.msg_dep_simple = msg_dep_simple;
	}

	public String getMsg_phone() {
		return msg_phone;
	}

	public void setMsg_phone(String msg_phone) {
		this.msg_phone = msg_phone;
	}
}
