/*
 * Image URL and title pair whose toString gives its fastjson JSON. Subclasses inherit that
 * toString, so their extra properties also appear; CustomDishBean, for example, adds position to
 * the output.
 */
package com.alvolio.manage.base.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * 门店推荐菜; toString 为 JSON, 列表拼接后整体提交
 */
public class RecommentDishBean implements Serializable {
    private String image_url;
    private String title;

    /**
     * Leaves both fields null, and fastjson omits null values by default, so toString gives {}.
     */
    public RecommentDishBean() {
    }

    public RecommentDishBean(String image_url, String title) {
        this.image_url = image_url;
        this.title = title;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
