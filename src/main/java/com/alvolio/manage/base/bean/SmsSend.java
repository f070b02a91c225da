/*
 * Holds the parameters of an SMS send request: the message text, an optional send time, and member
 * filters by sex, level ids, join dates and last-consumption dates, along with a department id and
 * a token. Each field has a plain getter and setter that stores values as given.
 */
package com.alvolio.manage.base.bean;

import java.io.Serializable;
import java.util.List;

public class SmsSend implements Serializable {
	/**
	 * timing follows the "yyyy-MM-dd HH:mm:ss" shape in its sample, while the date filters use
	 * "yyyy-MM-dd". All of them are plain strings, and nothing here checks their format.
	 */
	private String timing;//"2018-07-11 13:18:20",
	
	private String sms_content;//":"发送短信消息",
	private String time_flag;//":"1",
	private String sex;//""1",
	private String member_flag;//":"1",
	/**
	 * level_ids is a list of strings although the sample shows numbers. A null list and an empty
	 * list differ once serialized: fastjson omits null but writes an empty list as [].
	 */
	private List<String> level_ids;// [8, 7],
	private String create_start_date;//":"",
	private String create_end_date;//":"2018-10-25",
	private String last_consumer_start_date;//"“",
	private String last_consumer_end_date;//"""2018-10-25",
	/**
	 * dep_id is an int, so an unset value goes out as 0.
	 */
	private int dep_id;//87,
	private String token;

	public String getSms_content() {
		return sms_content;
	}

	public void setSms_content(String sms_content) {
		this.sms_content = sms_content;
	}

	public String getTime_flag() {
		return time_flag;
	}

	public void setTime_flag(String time_flag) {
		this.time_flag = time_flag;
	}

	public String getTiming() {
		return timing;
	}

	public void setTiming(String timing) {
		this.timing = timing;
	}

	public String getMember_flag() {
		return member_flag;
	}

	public void setMember_flag(String member_flag) {
		this.member_flag = member_flag;
	}

	public List<String> getLevel_ids() {
		return level_ids;
	}

	public void setLevel_ids(List<String> level_ids) {
		this.level_ids = level_ids;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getCreate_start_date() {
		return create_start_date;
	}

	public void setCreate_start_date(String create_start_date) {
		this.create_start_date = create_start_date;
	}

	public String getCreate_end_date() {
		return create_end_date;
	}

	public void setCreate_end_date(String create_end_date) {
		this.create_end_date = create_end_date;
	}

	public String getLast_consumer_start_date() {
		return last_consumer_start_date;
	}

	public void setLast_consumer_start_date(String last_consumer_start_date) {
		this.last_consumer_start_date = last_consumer_start_date;
	}

	public String getLast_consumer_end_date() {
		return last_consumer_end_date;
	}

	public void setLast_consumer_end_date(String last_consumer_end_date) {
		this.last_consumer_end_date = last_consumer_end_date;
	}

	public int getDep_id() {
		return dep_id;
	}

	public void setDep_id(int dep_id) {
		this.dep_id = dep_id;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
