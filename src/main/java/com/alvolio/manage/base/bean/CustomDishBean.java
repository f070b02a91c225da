package com.alvolio.manage.base.bean;

import java.io.Serializable;

/**
 * 门店推荐菜: 图片与菜名, position 为列表中的下标
 */
public class CustomDishBean implements Serializable {
    private int position;
    private String image_url;
    private String title;

    public CustomDishBean() {
    }

    public CustomDishBean(int position, String image_url, String title) {
        this.position = position;
        this.image_url = image_url;
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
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
}
