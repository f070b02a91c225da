/*
 * Holds integer request codes for kinds of screen request, such as scanning a code, picking a
 * picture or detecting a face, numbered consecutively from 10000 to 10015 so that no two share a
 * value.
 */
package com.alvolio.manage.base.interfaces;

/**
 * Fields here are implicitly public, static and final compile-time constants; a new code needs an
 * unused value, such as 10016, to stay distinct from the others.
 */
public interface ActivityRequestCode {
	/**
	 * 扫描二维码
	 */
	int ACTIVITY_REQUEST_CODE_SCAN = 10000;

	/**
	 * 用于返回修改一个内容的界面
	 */
	int ACTIVITY_REQUEST_CODE_SET_EDITEXT_CONTENT = 10001;

	/**
	 * 添加口味特征的内容
	 */
	int ACTIVITY_REQUEST_CODE_ADD_TASTE_CONTENT = 10002;

	/**
	 * 设置口味的列表
	 */
	int ACTIVITY_REQUEST_CODE_SET_TASTELIST = 10003;

	/**
	 * 设置忌口项
	 */
	int ACTIVITY_REQUEST_CODE_SET_MATTER = 10004;

	/**
	 * 设置服务员跟台区时间
	 */
	int ACTIVITY_REQUEST_CODE_SET_SELECT_TIME = 10005;

	/**
	 * 添加新增加菜品列表
	 */
	int ACTIVITY_REQUEST_CODE_ADD_DISH_LIST = 10006;
	/**
	 * 积分菜里添加菜品
	 */
	int ACTIVITY_REQUEST_CODE_ADD_POINT_DISH_TYPE = 10007;

	/**
	 * 编辑忌口事项界面
	 */
	int ACTIVITY_REQUEST_CODE_EDIT_MATTER = 10008;

	/**
	 * 菜品管理添加菜品
	 */
	int ACTIVITY_REQUEST_CODE_ADD_DISH_LIST2 = 10009;

	/**
	 * 设置菜单顺序
	 */
	int ACTIVITY_REQUEST_CODE_ADD_DISH_LIST3 = 10010;
	/**
	 * 设置菜单顺序
	 */
	int ACTIVITY_REQUEST_CODE_ADD_DISH_LIST4 = 10011;

	/**
	 * 选择子账号职员
	 */
	int ACTIVITY_REQUEST_CODE_SELECT_STAFF = 10012;

	/**
	 * 添加图片
	 */
	int ACTIVITY_REQUEST_CODE_SELECT_PICTURE = 10013;

	/**
	 * 人脸识别
	 */
	int ACTIVITY_REQUEST_CODE_DETECT_FACE = 10014;

	/**
	 * 选择文件
	 */
	int ACTIVITY_REQUEST_CODE_SELECT_FILE = 10015;

}
