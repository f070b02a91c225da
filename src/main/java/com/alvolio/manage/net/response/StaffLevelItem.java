/*
 * Describes one staff role as plain strings: its code, name, classification and app type, plus
 * role_sys, classify_code, belong_default and role_chose. Only role_chose has a default, and the
 * others read null until set. Nothing here validates or converts any value.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

public class StaffLevelItem implements Serializable {
	/**
	 * Starts as the string "0" rather than null, so getRole_chose on a new item returns "0" until
	 * a setter replaces it.
	 */
	private String role_chose = "0";
	private String role_code;
	private String role_name;
	/**
	 * Shares its name with StaffLevelGroup.role_classify, but nothing keeps an item's value equal
	 * to that of the group holding it.
	 */
	private String role_classify;
	private String app_type;
	private String role_sys;
	private String classify_code;
	private String belong_default;

	public String getRole_chose() {
		return role_chose;
	}

	public void setRole_chose(String role_chose) {
		this.role_chose = role_chose;
	}

	public String getRole_code() {
		return role_code;
	}

	public void setRole_code(String role_code) {
		this.role_code = role_code;
	}

	public String getRole_name() {
		return role_name;
	}

	public void setRole_name(String role_name) {
		this.role_name = role_name;
	}

	public String getRole_classify() {
		return role_classify;
	}

	public void setRole_classify(String role_classify) {
		this.role_classify = role_classify;
	}

	public String getApp_type() {
		return app_type;
	}

	public void setApp_type(String app_type) {
		this.app_type = app_type;
	}

	public String getRole_sys() {
		return role_sys;
	}

	public void setRole_sys(String role_sys) {
		this.role_sys = role_sys;
	}

	public String getClassify_code() {
		return classify_code;
	}

	public void setClassify_code(String classify_code) {
		this.classify_code = classify_code;
	}

	public String getBelong_default() {
		return belong_default;
	}

	public void setBelong_default(String belong_default) {
		this.belong_default = belong_default;
	}
}
