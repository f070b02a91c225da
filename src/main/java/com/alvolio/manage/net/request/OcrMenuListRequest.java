/*
 * Pairs a list of MenuInfo entries with an int dep_id; the no-argument constructor leaves list
 * null and dep_id 0 for filling by setters or a parser.
 */
package com.alvolio.manage.net.request;

import com.alvolio.manage.helper.scanmenu.MenuInfo;

import java.util.List;

/**
 * 识别出的菜单; 也是 findexistdishes 的返回
 */
public class OcrMenuListRequest extends BaseRequest {
    private List<MenuInfo> list;
    private int dep_id;

    public OcrMenuListRequest() {
    }

    /**
     * Keeps the given list reference as is, so later changes to that list show in this request.
     */
    public OcrMenuListRequest(List<MenuInfo> list, int dep_id) {
        this.list = list;
        this.dep_id = dep_id;
    }

    public List<MenuInfo> getList() {
        return list;
    }

    public void setList(List<MenuInfo> list) {
        this.list = list;
    }

    public int getDep_id() {
        return dep_id;
    }

    public void setDep_id(int dep_id) {
        this.dep_id = dep_id;
    }
}
