/*
 * Holds three totals, a float real_count_now and the ints person_num_now and order_num_now, each
 * starting at 0. toString prints them as JSON through fastjson.
 */
package com.alvolio.manage.net.response;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * <p>描述：首页今日数据</p>
 */
public class ToDayDataReceiveResponse implements Serializable {
    // 当前营业额
    private float real_count_now = 0f;
    // 当前来客
    private int person_num_now = 0;
    // 当前订单数
    private int order_num_now = 0;

    /**
     * A float keeps only about seven significant digits, so large totals read back rounded.
     */
    public float getReal_count_now() {
        return real_count_now;
    }

    public void setReal_count_now(float real_count_now) {
        this.real_count_now = real_count_now;
    }

    public int getPerson_num_now() {
        return person_num_now;
    }

    public void setPerson_num_now(int person_num_now) {
        this.person_num_now = person_num_now;
    }

    public int getOrder_num_now() {
        return order_num_now;
    }

    public void setOrder_num_now(int order_num_now) {
        this.order_num_now = order_num_now;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
