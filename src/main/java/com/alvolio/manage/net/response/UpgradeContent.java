/*
 * Groups three ApkUpgradeInfo entries under waiter, waiterHD and manager, each null until set.
 * toString prints the group as JSON through fastjson.
 */
package com.alvolio.manage.net.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * <p>描述：版本更新内容</p>
 */

public class UpgradeContent implements Serializable {

    private ApkUpgradeInfo waiter; // 普通机型网络数据
    private ApkUpgradeInfo waiterHD;
    private ApkUpgradeInfo manager;

    public ApkUpgradeInfo getWaiter() {
        return waiter;
    }

    public void setWaiter(ApkUpgradeInfo waiter) {
        this.waiter = waiter;
    }

    public ApkUpgradeInfo getWaiterHD() {
        return waiterHD;
    }

    public void setWaiterHD(ApkUpgradeInfo waiterHD) {
        this.waiterHD = waiterHD;
    }

    public ApkUpgradeInfo getManager() {
        return manager;
    }

    public void setManager(ApkUpgradeInfo manager) {
        this.manager = manager;
    }

    @Override
    public String toString() {
        // fastjson's default output leaves out null entries, so an instance with only waiter set
        // prints just that entry.
        return JSON.toJSONString(this);
    }
}
