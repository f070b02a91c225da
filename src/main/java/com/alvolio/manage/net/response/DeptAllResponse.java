/*
 * Wraps the list of store entries in a store-list reply; the list reference is stored and returned
 * as is, and toString renders it as JSON through fastjson.
 */
package com.alvolio.manage.net.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * 门店列表
 */
public class DeptAllResponse implements Serializable {


    private List<DeptListResponse> list;

    public List<DeptListResponse> getList() {
        return list;
    }

    public void setList(List<DeptListResponse> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

}
