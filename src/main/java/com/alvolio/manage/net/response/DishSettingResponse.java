/*
 * Holds two lists of dishes, notShow and remand, each typed with the dish item class from
 * DishListResponse. Both stay null until set, and toString returns their fastjson JSON.
 */
package com.alvolio.manage.net.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * 菜品设置：不展示，推荐
 */
public class DishSettingResponse implements Serializable {

    private List<DishListResponse.DishSimpleVOSBean> notShow;
    private List<DishListResponse.DishSimpleVOSBean> remand;

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    public List<DishListResponse.DishSimpleVOSBean> getNotShow() {
        return notShow;
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setNotShow(List<DishListResponse.DishSimpleVOSBean> notShow) {
        this.notShow = notShow;
    }

    public List<DishListResponse.DishSimpleVOSBean> getRemand() {
        return remand;
    }

    public void setRemand(List<DishListResponse.DishSimpleVOSBean> remand) {
        this.remand = remand;
    }

  
}
