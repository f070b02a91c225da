/*
 * Generic holder of four strings whose meaning each caller decides, with toString giving its
 * fastjson JSON form. Since fastjson serializes through the getters, the output uses the keys str1
 * to str4, and by fastjson's default settings a null field is left out.
 */
package com.alvolio.manage.base.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * 四个文本的通用条目, 各页面自定含义
 */
public class FourBean implements Serializable {
    private String str1;
    private String str2;
    private String str3;
    private String str4;

    public FourBean() {
    }

    public FourBean(String str1, String str2, String str3, String str4) {
        this.str1 = str1;
        this.str2 = str2;
        this.str3 = str3;
        this.str4 = str4;
    }

    public String getStr1() {
        return str1;
    }

    public void setStr1(String str1) {
        this.str1 = str1;
    }

    public String getStr2() {
        return str2;
    }

    public void setStr2(String str2) {
        this.str2 = str2;
    }

    public String getStr3() {
        return str3;
    }

    public void setStr3(String str3) {
        this.str3 = str3;
    }

    public String getStr4() {
        return str4;
    }

    public void setStr4(String str4) {
        this.str4 = str4;
    }

    /**
     * 以 JSON 形式给出（会员等级的 color 存的就是它）
     */
    @Override
    public String toString() {
        // Any getter added to this class later also becomes part of this JSON text, which changes
        // the string that callers store.
        return JSON.toJSONString(this);
    }
}
