/*
 * Wraps one Android SharedPreferences file as a typed key-value store for app settings and cached
 * server data. put and get pick the editor or getter call from the runtime type of the value or
 * default, and most accessors below build on them: they write objects as fastjson text and parse
 * it back, returning null or a new empty list when nothing is stored. Several keys end with the
 * current department's id, read from the stored current dept, so those accessors do nothing or
 * return a fallback until setCurentDept has stored one. A separate pair of methods stores
 * Java-serialized objects as uppercase hex strings. Storing login info also updates the server and
 * H5 base URLs and the cached upgrade info.
 */
package com.alvolio.manage.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alvolio.manage.base.bean.AreaBean;
import com.alvolio.manage.base.bean.AreaCode;
import com.alvolio.manage.base.bean.DictBean;
import com.alvolio.manage.base.bean.MemberLevel;
import com.alvolio.manage.base.bean.PayBean;
import com.alvolio.manage.base.bean.SupportDep;
import com.alvolio.manage.base.bean.TagBean;
import com.alvolio.manage.base.constants.BaseApplication;
import com.alvolio.manage.h5config.H5Url;
import com.alvolio.manage.net.BaseHost;
import com.alvolio.manage.net.HttpHelper;
import com.alvolio.manage.net.response.ApkUpgradeInfo;
import com.alvolio.manage.net.response.BankInfoResponse;
import com.alvolio.manage.net.response.BannerResponse;
import com.alvolio.manage.net.response.CateTypeResponse;
import com.alvolio.manage.net.response.CityListResponse;
import com.alvolio.manage.net.response.DepConfigResponse;
import com.alvolio.manage.net.response.DeptListResponse;
import com.alvolio.manage.net.response.DictItemResponse;
import com.alvolio.manage.net.response.LoginResponse;
import com.alvolio.manage.net.response.MemberListResponse;
import com.alvolio.manage.net.response.PointResponse;
import com.alvolio.manage.net.response.QualityBean;
import com.alvolio.manage.net.response.UpgradeContent;
import com.alvolio.manage.net.response.UpgradeInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * SharedPreferences工具类
 */
public class SPUtil {
	/**
	 * Every method here opens this one file, whether in multi-process or private mode, so all keys
	 * share one namespace and clear() wipes all of them, including those written by saveObject.
	 */
	public static final String FILE_NAME = "SLMANAGE_SP";

	/**
	 * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
	 *
	 * @param key
	 * @param object
	 */
	public static void put(Context context, String key, Object object,boolean isCommit) {
		// A null value is ignored rather than removing the key, so callers that want to blank a
		// value pass "" instead, as the JSON setters further down do.
		if (object == null) {
			return;
		}

		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = preferences.edit();

		// String, Integer, Boolean, Float and Long go to their typed editor calls; any other
		// object is stored as its toString() text. A key must later be read with a default of the
		// same type to reach the matching getter in get.
		if (object instanceof String) {
			editor.putString(key, (String) object);
		} else if (object instanceof Integer) {
			editor.putInt(key, (Integer) object);
		} else if (object instanceof Boolean) {
			editor.putBoolean(key, (Boolean) object);
		} else if (object instanceof Float) {
			editor.putFloat(key, (Float) object);
		} else if (object instanceof Long) {
			editor.putLong(key, (Long) object);
		} else {
			editor.putString(key, object.toString());
		}
		// commit writes to disk before returning; the other branch goes through apply, which
		// returns before the disk write completes.
		if (isCommit){
			editor.commit();
		}else {
			SharedPreferencesCompat.apply(editor);
		}

	}


	/**
	 * 得到保存数据的方法，我们根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
	 *
	 * @param key
	 * @param defaultObject
	 * @return
	 */
	public static Object get(Context context, String key, Object defaultObject) {
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
				Context.MODE_MULTI_PROCESS);

		// The default's type picks the getter, so a default of "" reads a string and 0 reads an
		// int. Reading a key with a default of a different type than it was written with makes the
		// platform getter throw ClassCastException. A null default, or one of any other type such
		// as Double, returns null without reading the key.
		if (defaultObject instanceof String) {
			return preferences.getString(key, (String) defaultObject);
		} else if (defaultObject instanceof Integer) {
			return preferences.getInt(key, (Integer) defaultObject);
		} else if (defaultObject instanceof Boolean) {
			return preferences.getBoolean(key, (Boolean) defaultObject);
		} else if (defaultObject instanceof Float) {
			return preferences.getFloat(key, (Float) defaultObject);
		} else if (defaultObject instanceof Long) {
			return preferences.getLong(key, (Long) defaultObject);
		} else {
			return null;
		}
	}


	/**
	 * 移除某个key值已经对应的值
	 * @param context
	 * @param key
	 */
	public static void remove(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(key);
		// Unlike most setters here, removal goes through apply rather than an explicit commit.
		SharedPreferencesCompat.apply(editor);
	}

	public static List<String> getAccountList(){
		// Stored as a JSON array of strings; an absent or empty value yields a new empty list
		// rather than null.
		String res = (String) get(BaseApplication.getAppContext(), "KEY_ACCOUNT_LIST", "");
		if (StringUtils.isEmpty(res)){
			return new ArrayList<>();
		}
		return JSON.parseArray(res, String.class);
	}

	public static void setAccountList(Context context,List<String> list){
		put(context,"KEY_ACCOUNT_LIST", JSON.toJSONString(list),true);
	}

	public static List<DeptListResponse> getDeptList(){
		// Unlike getAccountList, this returns null when nothing is stored, so callers must
		// null-check.
		String res = (String) get(BaseApplication.getAppContext(), "KEY_DEPT_LIST", "");
		if (StringUtils.isEmpty(res)){
			return null;
		}
		return JSON.parseArray(res, DeptListResponse.class);
	}

	public static void setDeptList(Context context, List<DeptListResponse> list){
		put(context,"KEY_DEPT_LIST", list,true);
	}

	public static CateTypeResponse getCateType(){
		String res = (String) get(BaseApplication.getAppContext(), "KEY_CATE_TYPE", "");
		if (StringUtils.isEmpty(res)){
			return null;
		}
		return JSON.parseObject(res, CateTypeResponse.class);
	}

	public static void setCateType(Context context, CateTypeResponse res){
		put(context,"KEY_CATE_TYPE", res,true);
	}

	public static List<AreaBean> getArea(){
		String res = (String) get(BaseApplication.getAppContext(), "KEY_AREA_LIST", "");
		if (StringUtils.isEmpty(res)){
			return null;
		}
		return JSON.parseArray(res, AreaBean.class);
	}

	public static void setArea(Context context, List<AreaBean> list){
		put(context,"KEY_AREA_LIST", list,true);
	}

	public static CityListResponse getCityList(){
		String res = (String) get(BaseApplication.getAppContext(), "KEY_CITY_LIST", "");
		if (StringUtils.isEmpty(res)){
			return null;
		}
		return JSON.parseObject(res, CityListResponse.class);
	}

	public static void setCityList(Context context, CityListResponse res){
		put(context,"KEY_CITY_LIST", res,true);
	}

	public static DeptListResponse getCurentDept(){
		// The stored current department is the source of the id suffix for every per-department
		// key below; each call parses the stored JSON again.
		String res = (String) get(BaseApplication.getAppContext(), "KEY_CURENT_DEPT", "");
		if (StringUtils.isEmpty(res)){
			return null;
		}
		return JSON.parseObject(res, DeptListResponse.class);
	}

	/**
	 * Stores the raw string as given; getBankInfo parses it as JSON into BankInfoResponse, so
	 * callers pass that JSON text.
	 */
	public static void setBankInfo(Context context, String res){
		put(context,"KEY_BANK_INFO", res,true);
	}

	public static BankInfoResponse getBankInfo(){
		String res = (String) get(BaseApplication.getAppContext(), "KEY_BANK_INFO", "");
		Log.d("vip", res);
		if (StringUtils.isEmpty(res)){
			return null;
		}
		return JSON.parseObject(res, BankInfoResponse.class);
	}

	public static void setCurentDept(Context context, DeptListResponse dept){
		put(context,"KEY_CURENT_DEPT", dept,true);
	}

	public static void clear(Context context) {
		// The account list is read before the wipe and written back afterward with commit, so
		// saved accounts are the only data that outlives clear; an empty list is not rewritten.
		List<String> list=getAccountList();
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = sp.edit();
		editor.clear();
		SharedPreferencesCompat.apply(editor);
		if (list!=null&&list.size()>0){
			setAccountList(context, list);
		}
	}

	/**
	 * 查询某个key是否存在
	 *
	 * @param context
	 * @param key
	 * @return
	 */
	public static boolean contains(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,Context.MODE_MULTI_PROCESS);

		return sp.contains(key);
	}

	/**
	 * 返回所有的键值对
	 *
	 * @param context
	 * @return
	 */
	public static Map<String, ?> getAll(Context context) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,Context.MODE_MULTI_PROCESS);
		return sp.getAll();
	}


	/**
	 * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
	 *
	 */
	private static class SharedPreferencesCompat {
		/**
		 * Looked up once, when the nested class is first used; stays null when Editor has no apply
		 * method.
		 */
		private static final Method sApplyMethod = findApplyMethod();

		/**
		 * 反射查找apply的方法
		 *
		 * @return
		 */
		private static Method findApplyMethod() {
			try {
				return SharedPreferences.Editor.class.getMethod("apply");
			} catch (NoSuchMethodException e) {
			}

			return null;
		}

		/**
		 * 如果找到则使用apply执行，否则使用commit
		 *
		 * @param editor
		 */
		public static void apply(SharedPreferences.Editor editor) {
			try {
				// After a successful apply the method returns early, so the edit is not also
				// committed; a missing method or any caught reflection failure falls through to
				// commit.
				if (sApplyMethod != null) {
					sApplyMethod.invoke(editor);
					return;
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
			editor.commit();
		}
	}

	/**
	 * The object must be Serializable; otherwise writeObject throws NotSerializableException, an
	 * IOException that is caught and logged, and nothing is stored. The hex text lands in the same
	 * file as the other keys and is always committed.
	 */
	public static void saveObject(Context context, String key, Object object) {
		try {
			// 保存对象
			SharedPreferences.Editor sharedata = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
			//先将序列化结果写到byte缓存中，其实就分配一个内存空间
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream os = new ObjectOutputStream(bos);
			//将对象序列化写入byte缓存
			os.writeObject(object);
			//将序列化的数据转为16进制保存
			String bytesToHexString = bytesToHexString(bos.toByteArray());
			//保存该16进制数组
			sharedata.putString(key, bytesToHexString);
			sharedata.commit();
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("", "保存obj失败");
		}
	}
	/**
	 * 将获取的bytes数组转成16进制
	 * */
	public static String bytesToHexString(byte[] bArray) {
		if (bArray == null) {
			return null;
		}
		if (bArray.length == 0) {
			return "";
		}
		// The result is twice the input length, so the buffer starts at half its final size and
		// grows as needed.
		StringBuffer sb = new StringBuffer(bArray.length);
		String sTemp;
		for (int i = 0; i < bArray.length; i++) {
			// Masking with 0xFF turns a signed byte into 0..255 so negative bytes do not
			// sign-extend; one-digit results get a leading 0. Example: byte -1 becomes 255, "ff",
			// then "FF"; byte 10 becomes "a", then "0A".
			sTemp = Integer.toHexString(0xFF & bArray[i]);
			if (sTemp.length() < 2)
				sb.append(0);
			sb.append(sTemp.toUpperCase());
		}
		return sb.toString();
	}

	/**
	 * Reverses saveObject: hex text to bytes to Java deserialization. A missing key, an empty
	 * value or a caught stream or class error all give null.
	 */
	public Object readObject(Context context, String key) {
		try {
			SharedPreferences sharedata = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
			if (sharedata.contains(key)) {
				String string = sharedata.getString(key, "");
				if (TextUtils.isEmpty(string)) {
					return null;
				} else {
					//将16进制的数据转为数组，准备反序列化
					byte[] stringToBytes = StringToBytes(string);
					ByteArrayInputStream bis = new ByteArrayInputStream(stringToBytes);
					ObjectInputStream is = new ObjectInputStream(bis);
					//返回反序列化得到的对象
					return is.readObject();
				}
			}
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		//所有异常返回null
		return null;
	}

	/**
	 * Same decoding as the instance readObject, but the missing-key, empty-value and
	 * caught-exception cases return defaultObject instead of null.
	 */
	public static Object readObject(Context context, String key,Object defaultObject) {
		try {
			SharedPreferences sharedata = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
			if (sharedata.contains(key)) {
				String string = sharedata.getString(key, "");
				if (TextUtils.isEmpty(string)) {
					return defaultObject;
				} else {
					//将16进制的数据转为数组，准备反序列化
					byte[] stringToBytes = StringToBytes(string);
					ByteArrayInputStream bis = new ByteArrayInputStream(stringToBytes);
					ObjectInputStream is = new ObjectInputStream(bis);
					//返回反序列化得到的对象
					return is.readObject();
				}
			}
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		//所有异常返回默认值
		return defaultObject;
	}

	/**
	 * 将16进制数据转为数组，长度为奇数或含非16进制字符时返回null
	 *
	 * @param hexString
	 * @return byte[]
	 */
	public static byte[] StringToBytes(String hexString) {
		// Upper-casing and trimming let lowercase hex and surrounding spaces decode; an odd length
		// returns null before any work is done.
		hexString = hexString.toUpperCase().trim();
		if (hexString.length() % 2 != 0) {
			return null;
		}
		byte[] d = new byte[hexString.length() / 2];
		//每两个字符组成一个字节
		for (int i = 0; i < d.length; i++) {
			int pos = i * 2;
			int high = charToByte(hexString.charAt(pos));
			int low = charToByte(hexString.charAt(pos + 1));
			// A character outside the hex digits makes charToByte return -1, and the whole string
			// is rejected with null rather than partly decoded.
			if (high < 0 || low < 0) {
				return null;
			}
			// High nibble shifted left four and ORed with the low one: "0A" gives 0<<4|10 = 10;
			// "FF" gives 15<<4|15 = 255, which the byte cast turns into -1.
			d[i] = (byte) (high << 4 | low);
		}
		return d;
	}

	private static byte charToByte(char c) {
		// indexOf gives the digit's value 0..15, or -1 when the character is not in the table; the
		// cast keeps -1, which StringToBytes checks. Only uppercase letters match, which
		// StringToBytes ensures first.
		return (byte) "0123456789ABCDEF".indexOf(c);
	}

	public static int getKeyBoardHeight(Context context){
		//先读本地，如果没有本地值，用默认值
		return (int) SPUtil.get(context, "KEY_KEYBOARD_HEIGHT", 0);
	}

	public static void setKeyBoardHeight(Context context, int mKeyBoardHeight) {
		//保存键盘高度
		put(context, "KEY_KEYBOARD_HEIGHT", mKeyBoardHeight,true);
	}

	public static String getToken() {
		// Returns "" rather than null when no token has been stored.
		return (String) SPUtil.get(BaseApplication.getAppContext(), "KEY_TOKEN", "");
	}

	public static void setToken(Context context, String token) {
		put(context, "KEY_TOKEN", token, true);
	}

	public static String getPushToken() {
		return (String) SPUtil.get(BaseApplication.getAppContext(), "KEY_PUSH_TOKEN", "");
	}

	public static void setPushToken(Context context, String token) {
		put(context, "KEY_PUSH_TOKEN", token, true);
	}

	public static LoginResponse getLoginInfo() {
		String str= (String) get(BaseApplication.getAppContext(), "KEY_LOGIN_INFO", "");
		if (StringUtils.isEmpty(str)){
			return null;
		}
		return JSON.parseObject(str,LoginResponse.class);
	}

	public static void setLoginInfo(Context context,LoginResponse res) {
		// The login info is stored first; if it carries upgrade info, the base URLs and APK
		// upgrade info are refreshed from it, otherwise the stored APK upgrade info is cleared. A
		// null res leaves the previous login entry untouched but still clears the upgrade info.
		put(context, "KEY_LOGIN_INFO", res, true);
		if (res != null && res.getUpGradeInfo() != null) {
			saveUpgradeInfo(res.getUpGradeInfo());
		} else {
			setApkUpgradeInfo(null);
		}
	}

	private static void saveUpgradeInfo(UpgradeInfo info) {

		// The server URL becomes the API base and the apk URL becomes the H5 base; either setter
		// skips empty values. When content is empty, the stored APK upgrade info is left
		// unchanged.
		setBaseUrl(info.getServerUrl());
		setBaseH5Url(info.getApkUrl());

		if (StringUtils.isNotEmpty(info.getContent())) {
			try {
				// A parse failure or content without a manager section clears the stored upgrade
				// info; otherwise the manager entry is saved after copying in the outer info's apk
				// URL.
				UpgradeContent upgradeContent = JSON.parseObject(info.getContent(), UpgradeContent.class);

				if (upgradeContent != null && upgradeContent.getManager() != null) {
					ApkUpgradeInfo upgradeInfo = upgradeContent.getManager();
					upgradeInfo.setApkUrl(info.getApkUrl());
					setApkUpgradeInfo(upgradeInfo);
				} else {
					setApkUpgradeInfo(null);
				}
			} catch (Exception e) {
				setApkUpgradeInfo(null);
			}
		}
	}

	public static boolean getPermissions(String permisson) {
		// One boolean per permission name, keyed "KEY_AUTH_" plus the name, e.g. "order" reads
		// "KEY_AUTH_order"; unset permissions read as false.
		return (boolean) get(BaseApplication.getAppContext(), "KEY_AUTH_" + permisson, false);
	}

	public static void setPermissions(String permisson, boolean isAble){
		put(BaseApplication.getAppContext(), "KEY_AUTH_" + permisson, isAble,true);
	}

	public static Locale getLocale(){
		// "en" and "ms" both map to Locale.US, "zh" to simplified Chinese, and any other stored
		// code to the device default; with nothing stored the default "en" gives Locale.US.
		String localeStr= (String) get(BaseApplication.getAppContext(), "KEY_LOCAL_LANGUAGE", "en");
		if (localeStr.equals("en")){
			return Locale.US;
		}else if (localeStr.equals("zh")){
			return Locale.SIMPLIFIED_CHINESE;
		}else if (localeStr.equals("ms")){
			return Locale.US;
		}else
		return Locale.getDefault();
	}

	public static String getLocaleStr(){
		return (String) get(BaseApplication.getAppContext(), "KEY_LOCAL_LANGUAGE", "en");
	}

	public static void setLocale(Context context, String name){
		put(context, "KEY_LOCAL_LANGUAGE", name,true);
	}

	public static String getBusinessMode() {
		// Reads "1" when no mode has been saved.
		return (String) get(BaseApplication.getAppContext(), "KEY_ORDER_MODE", "1");
	}

	public static void setBusinessMode(Context context, String mode){
		put(context, "KEY_ORDER_MODE", mode,true);
	}

	public static void setSavePass(boolean isSavepass){
	    put(BaseApplication.getAppContext(), "KEY_IS_SAVE_PASS", false,true);
	}

	public static boolean getSavePass(){
        return false;
	}

	public static String getSavePassValue(String phone){
        return "";
    }

	public static void setSavePassValue(String phone,String pass){
	}

	public static List<DictBean> getDictByKey(String key){
		// The stored key combines the current language with the dictionary key, so each language
		// keeps its own cached copy; with language "zh" and key "unit" it reads
		// "KEY_DICT_VALUE_zh_2.1.28_85_unit". Returns null when nothing is cached.
		String localeStr= (String) get(BaseApplication.getAppContext(), "KEY_LOCAL_LANGUAGE", "en");
		String listStr= (String) get(BaseApplication.getAppContext(), "KEY_DICT_VALUE_"+localeStr+"_2.1.28_85_"+key, "");
		if (StringUtils.isNotEmpty(listStr)){
			return JSON.parseArray(listStr, DictBean.class);
		}else {
			return null;
		}
	}

	public static void setDictByKey(String key ,List<DictItemResponse> list){
		// The list must be non-null, since the loop iterates it directly. Only "zh" takes the
		// Chinese name; "en", "ms" and every other code take the English name. The result is
		// written under the same language-specific key that getDictByKey reads.
		String localeStr= (String) get(BaseApplication.getAppContext(), "KEY_LOCAL_LANGUAGE", "en");
		List<DictBean> dictList=new ArrayList<>();
		for (DictItemResponse item : list){
			if (localeStr.equals("en")){
				dictList.add(new DictBean(item.getId(),item.getDicName_en()));
			}else if (localeStr.equals("zh")){
				dictList.add(new DictBean(item.getId(),item.getDicName_cn()));
			}else if (localeStr.equals("ms")){
				dictList.add(new DictBean(item.getId(),item.getDicName_en()));
			}else {
				dictList.add(new DictBean(item.getId(),item.getDicName_en()));
			}
		}
		put(BaseApplication.getAppContext(), "KEY_DICT_VALUE_"+localeStr+"_2.1.28_85_"+key,  JSON.toJSONString(dictList),true);
	}

	/**
	 * Linear search by id. When no entry matches, the first entry's name is returned, and "" only
	 * when the list is empty; e.g. ids [1, 2] with key 3 give the name of id 1. A null list
	 * throws.
	 */
	public static String getDictValue(int key, List<DictBean> list){
		for (DictBean bean :list){
			if (key==bean.getId()){
				return bean.getName();
			}
		}
		if (list.size()>0)
			return list.get(0).getName();
		return "";
	}

	public static QualityBean getReviewInfo(){
		// Keyed per department as "KEY_REVIEW_INFO_" plus the current dept id; null without a
		// current dept or stored value.
		if (getCurentDept()==null){
			return null;
		}
		String listStr= (String) get(BaseApplication.getAppContext(), "KEY_REVIEW_INFO_"+getCurentDept().getDep_ID(), "");
		if (StringUtils.isNotEmpty(listStr)){
			return JSON.parseObject(listStr, QualityBean.class);
		}else {
			return null;
		}
	}

	public static void setReviewInfo(Context context, String info){
		// Without a current department the value is dropped silently, since there is no id to key
		// it by.
		if (getCurentDept()==null){
			return ;
		}
		put(context, "KEY_REVIEW_INFO_"+getCurentDept().getDep_ID(), info,true);
	}

	public static List<AreaCode> getAreaCode(){
		String result = (String) SPUtil.get(BaseApplication.getAppContext(), "KEY_AREA_CODE", "");
		if (StringUtils.isNotEmpty(result)) {
			return JSON.parseArray(result, AreaCode.class);
		}else {
			return new ArrayList<>();
		}
	}

	public static void setAreaCode(Context context, List<AreaCode> list){
		// A null or empty list is stored as "", which getAreaCode turns into a new empty list.
		put(context, "KEY_AREA_CODE", list!=null&&list.size()>0?JSON.toJSONString(list):"",true);
	}

	public static DepConfigResponse getDepConfig(){
		// Same per-department scheme, keyed "KEY_DEP_CONFIG_" plus the dept id; null without a
		// current dept.
		if (SPUtil.getCurentDept() == null) {
			return null;
		}
		String depConfig = (String) SPUtil.get(BaseApplication.getAppContext(), "KEY_DEP_CONFIG_" + SPUtil.getCurentDept().getDep_ID(), "");
		if (StringUtils.isNotEmpty(depConfig))
			return JSON.parseObject(depConfig, DepConfigResponse.class);

		return null;
	}

	public static void setDepConfig(Context context, String res){
		if (SPUtil.getCurentDept() == null) {
			return ;
		}
		put(context, "KEY_DEP_CONFIG_" + SPUtil.getCurentDept().getDep_ID(), res,true);
	}

	public static boolean getHasStartSupply(){
		// Per-department flag; false both when no department is set and when the flag was never
		// stored.
		if (SPUtil.getCurentDept() == null) {
			return false;
		}
		return (boolean) SPUtil.get(BaseApplication.getAppContext(), "KEY_HAS_START_SUPPLY_" + SPUtil.getCurentDept().getDep_ID(), false);
	}

	public static void setHasStartSupply(boolean res){
		if (SPUtil.getCurentDept() == null) {
			return ;
		}
		put(BaseApplication.getAppContext(), "KEY_HAS_START_SUPPLY_" + SPUtil.getCurentDept().getDep_ID(), res,true);
	}

	public static String getPayEnable(String orderSource){
		if (SPUtil.getCurentDept() == null) {
			return "1";
		}
		// The key is the caller's orderSource text followed directly by the dept id, with no
		// separator, e.g. "pos" and dept 12 read "pos12"; "1" is returned without a department or
		// stored value.
		return (String)get(BaseApplication.getAppContext(), orderSource + SPUtil.getCurentDept().getDep_ID(), "1");
	}

	public static void setPayEnable(String orderSource,String status){
		if (SPUtil.getCurentDept() == null) {
			return ;
		}
		put(BaseApplication.getAppContext(), orderSource + SPUtil.getCurentDept().getDep_ID(), status,true);
	}

	public static boolean getOcrGuide() {
		// Defaults to true, so this reads true until setOcrGuide stores false.
		return (boolean) get(BaseApplication.getAppContext(), "KEY_HAS_START_OCR_GUIDE", true);
	}

	public static void setOcrGuide(boolean isShow) {
		put(BaseApplication.getAppContext(), "KEY_HAS_START_OCR_GUIDE", isShow, true);
	}

	public static List<MemberLevel> getMemberLevel(){
		String result = (String) SPUtil.get(BaseApplication.getAppContext(), "KEY_MEMBER_LEVEL_LIST", "");
		if (StringUtils.isNotEmpty(result)) {
			return JSON.parseArray(result, MemberLevel.class);
		}else {
			return new ArrayList<>();
		}
	}

	public static void setMemberLevel(List<MemberLevel> list){
		// As with the area codes, a null or empty list is stored as "" and read back as an empty
		// list.
		put(BaseApplication.getAppContext(), "KEY_MEMBER_LEVEL_LIST", list!=null&&list.size()>0?JSON.toJSONString(list):"",true);
	}

	public static List<SupportDep> getSupportDep(){
		String result = (String) SPUtil.get(BaseApplication.getAppContext(), "KEY_SUPPORT_DEP_LIST", "");
		if (StringUtils.isNotEmpty(result)) {
			return JSON.parseArray(result, SupportDep.class);
		}else {
			return new ArrayList<>();
		}
	}

	public static void setSupportDep(List<SupportDep> list){
		put(BaseApplication.getAppContext(), "KEY_SUPPORT_DEP_LIST", list!=null&&list.size()>0?JSON.toJSONString(list):"",true);
	}

	public static MemberListResponse.ListBean getMember(){
		String result = (String) SPUtil.get(BaseApplication.getAppContext(), "KEY_CURRENT_MEMBER_INFO", "");
		if (StringUtils.isNotEmpty(result)) {
			return JSON.parseObject(result, MemberListResponse.ListBean.class);
		}else {
			return null;
		}
	}

	public static void setMember(MemberListResponse.ListBean member){
		// A null member is stored as "", which getMember returns as null.
		put(BaseApplication.getAppContext(), "KEY_CURRENT_MEMBER_INFO", member!=null?JSON.toJSONString(member):"",true);
	}




	public static List<TagBean>getTagSpec(){
		String result = (String) SPUtil.get(BaseApplication.getAppContext(), "DISH_TAG", "");
		if (StringUtils.isNotEmpty(result)) {
			return JSON.parseArray(result, TagBean.class);
		}else {
			return new ArrayList<>();
		}
	}
	public static void setTagSpec(List<TagBean> list){
		put(BaseApplication.getAppContext(), "DISH_TAG", list!=null&&list.size()>0?JSON.toJSONString(list):"",true);
		// Runs after the committed write, so the new tag JSON is already stored when DictUtils
		// refreshes.
		DictUtils.getInstance().updateTagList();
	}

	public static List<PointResponse> getPointList(){
		String result = (String) SPUtil.get(BaseApplication.getAppContext(), "KEY_PRINT_LIST", "");
		if (StringUtils.isNotEmpty(result)) {
			return JSON.parseArray(result, PointResponse.class);
		}else {
			return new ArrayList<>();
		}
	}
	public static void setPointList(List<PointResponse> list){
		put(BaseApplication.getAppContext(), "KEY_PRINT_LIST", list!=null&&list.size()>0?JSON.toJSONString(list):"",true);
	}

	public static BannerResponse getBanner(){
		String result = (String) SPUtil.get(BaseApplication.getAppContext(), "KEY_BANNER_DATA", "");
		if (StringUtils.isNotEmpty(result)) {
			return JSON.parseObject(result,BannerResponse.class);
		}else {
			return null;
		}
	}
	public static void setBanner(BannerResponse response){
		put(BaseApplication.getAppContext(), "KEY_BANNER_DATA", response!=null?JSON.toJSONString(response):"",true);
	}


	public static Map getDepMap(){
		String result = (String) SPUtil.get(BaseApplication.getAppContext(), "KEY_DEP_MAP", "");
		if (StringUtils.isNotEmpty(result)) {
			// The one-argument parseObject returns a fastjson JSONObject, which implements Map, so
			// keys and values come back in fastjson's generic form.
			return JSON.parseObject(result);
		}else {
			return null;
		}
	}

	public static void setDepMap(Map map){
		put(BaseApplication.getAppContext(), "KEY_DEP_MAP", map!=null?JSON.toJSONString(map):"",true);
	}





	public static CateTypeResponse getMainType(){
		String res=(String) get(BaseApplication.getAppContext(), "KEY_MAIN_TYPE", "");
		if (StringUtils.isEmpty(res)){
			return null;
		}
		return JSON.parseObject(res, CateTypeResponse.class);
	}

	public static void setMainType(CateTypeResponse res){
		// A null value is stored as "", which getMainType reads back as null.
		put(BaseApplication.getAppContext(), "KEY_MAIN_TYPE", res==null?"":JSON.toJSONString(res),true);
	}

	public static List<PayBean> getPayTypeList(){
		String res=(String) get(BaseApplication.getAppContext(), "KEY_PAY_TYPE_LIST", "");
		if (StringUtils.isEmpty(res)){
			return new ArrayList<>();
		}
		return JSON.parseArray(res, PayBean.class);
	}

	public static void setPayTypeList(Context context, List<PayBean> list){
		put(context,"KEY_PAY_TYPE_LIST", JSON.toJSONString(list),true);
	}

	public static String getBaseUrl() {
		// Falls back to a built-in default host when nothing has been saved.
		return (String) SPUtil.get(BaseApplication.getAppContext(), "KEY_BASE_URL", "http://www.server.example");
	}

	public static void setBaseUrl(String baseUrl) {
		// Empty values are ignored so a blank server field cannot overwrite the saved host. The
		// HTTP helper's host is cleared and BaseHost updated before saving, so the running process
		// switches hosts immediately and getBaseUrl returns the new value.
		if (StringUtils.isEmpty(baseUrl)) {
			return;
		}
		HttpHelper.clearHost();
		BaseHost.setBaseUrl(baseUrl);
		SPUtil.put(BaseApplication.getAppContext(), "KEY_BASE_URL", baseUrl, true);
	}

	public static String getBaseH5Url() {
		return (String) SPUtil.get(BaseApplication.getAppContext(), "KEY_BASE_H5_URL", "http://www.h5.example");
	}

	public static void setBaseH5Url(String baseH5Url) {
		// Same pattern for the H5 base: empty input is ignored, and H5Url is updated before the
		// value is saved.
		if (StringUtils.isEmpty(baseH5Url)) {
			return;
		}
		H5Url.setBaseUrl(baseH5Url);
		SPUtil.put(BaseApplication.getAppContext(), "KEY_BASE_H5_URL", baseH5Url, true);
	}

	public static ApkUpgradeInfo getApkUpgradeInfo() {
		String str = (String) SPUtil.get(BaseApplication.getAppContext(), "KEY_APK_UPGRADE_INFO", "");
		if (StringUtils.isNotEmpty(str)) {
			return JSON.parseObject(str, ApkUpgradeInfo.class);
		} else {
			return null;
		}
	}

	public static void setApkUpgradeInfo(ApkUpgradeInfo info) {
		// A null value is stored as "", which getApkUpgradeInfo reads back as null.
		SPUtil.put(BaseApplication.getAppContext(), "KEY_APK_UPGRADE_INFO", info != null ? JSON.toJSONString(info) : "", true);
	}

	public static void setFirst(boolean isFirst){
	    put(BaseApplication.getAppContext(),"KEY_IS_FIRST",isFirst,true);
    }
	public static boolean getFirst(){
	      // Reads false until setFirst has stored a value.
	      return (boolean) get(BaseApplication.getAppContext(), "KEY_IS_FIRST", false);
    }
}
