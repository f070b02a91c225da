/*
 * Plain holder of three strings, a server address, a package download address and content, with
 * getters and setters; nothing here parses or checks them, so any may be null.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

/**
 * 登录返回的服务器地址与升级信息; content 为 UpgradeContent 的 JSON
 */
public class UpgradeInfo implements Serializable {
    private String serverUrl;
    private String apkUrl;
    private String content;

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
