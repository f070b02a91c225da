/*
 * Holds the result of an upgrade check: an int versionCode, a display versionName, a mustUpdate
 * flag, upgrade notes and time as text, and the download apkUrl. Every field is a primitive or a
 * String, so Java serialization writes an instance whole.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

/**
 * 应用升级信息
 */
public class ApkUpgradeInfo implements Serializable {
    /**
     * Numeric, so builds order by plain comparison: 12 comes after 9, whereas version names
     * compared as text put "1.10" before "1.9".
     */
    private int versionCode;
    private String versionName;
    /**
     * Stays false unless set, so a response without this value gives getMustUpdate() false.
     */
    private boolean mustUpdate;
    private String upgrade_info;
    private String upgrade_time;
    private String apkUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public boolean getMustUpdate() {
        return mustUpdate;
    }

    public void setMustUpdate(boolean mustUpdate) {
        this.mustUpdate = mustUpdate;
    }

    public String getUpgrade_info() {
        return upgrade_info;
    }

    public void setUpgrade_info(String upgrade_info) {
        this.upgrade_info = upgrade_info;
    }

    public String getUpgrade_time() {
        return upgrade_time;
    }

    public void setUpgrade_time(String upgrade_time) {
        this.upgrade_time = upgrade_time;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }
}
