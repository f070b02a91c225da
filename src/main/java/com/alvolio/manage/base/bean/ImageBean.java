/*
 * Wraps one image_url and renders itself as fastjson JSON in toString; for example, image_url
 * "a.png" yields {"image_url":"a.png"}.
 */
package com.alvolio.manage.base.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * 门店图片; toString 为 JSON, 列表拼接后整体提交
 */
public class ImageBean implements Serializable {
    private String image_url;

    /**
     * Leaves image_url null, which fastjson omits by default, so toString gives {}.
     */
    public ImageBean() {
    }

    public ImageBean(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
