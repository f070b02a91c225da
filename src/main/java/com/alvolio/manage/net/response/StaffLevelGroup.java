/*
 * Groups staff roles under one role_classify string, which defaults to "", together with the list
 * of StaffLevelItem entries and a selection flag that starts false; role_list reads null until
 * set.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;
import java.util.List;

public class StaffLevelGroup implements Serializable {
	private String role_classify = "";
	private List<StaffLevelItem> role_list;
	/**
	 * JavaBeans introspection names this property selected, from isSelected() and setSelected, not
	 * isSelected.
	 */
	private boolean isSelected = false;

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public String getRole_classify() {
		return role_classify;
	}

	public void setRole_classify(String role_classify) {
		this.role_classify = role_classify;
	}

	public List<StaffLevelItem> getRole_list() {
		return role_list;
	}

	public void setRole_list(List<StaffLevelItem> role_list) {
		this.role_list = role_list;
	}
}
