/*
 * Holds two URL strings, a main url and a banner url, with no validation. Either one stays null
 * until its setter runs.
 */
package com.alvolio.manage.net.response;

import java.io.Serializable;

/**
 * 二维码样式
 */
public class GenerateCOdeResponse implements Serializable {
    private String url;
    private String banner_url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }
}
