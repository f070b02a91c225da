/*
 * Pairs the SMS balance, kept as a string, with one page of SmsBean send records wrapped in
 * PageObj; both read null until set.
 */
package com.alvolio.manage.net.response;

import com.alvolio.manage.base.bean.PageObj;
import com.alvolio.manage.base.bean.SmsBean;

public class SmsSendRecord {
	private String sms_balance;
	private PageObj<SmsBean> list;

	public String getSms_balance() {
		return sms_balance;
	}

	public void setSms_balance(String sms_balance) {
		this.sms_balance = sms_balance;
	}

	public PageObj<SmsBean> getList() {
		return list;
	}

	public void setList(PageObj<SmsBean> list) {
		this.list = list;
	}
}
