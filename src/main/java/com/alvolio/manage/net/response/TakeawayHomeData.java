/*
 * Holds two values, an int order_num_now and a double should_count_now, both 0 until set. Unlike
 * its neighbours it is not Serializable and has no JSON toString.
 */
package com.alvolio.manage.net.response;

/**
 * <p>描述：外卖首页数据</p>
 */
public class TakeawayHomeData {
    private int order_num_now;
    private double should_count_now;

    public int getOrder_num_now() {
        return order_num_now;
    }

    public void setOrder_num_now(int order_num_now) {
        this.order_num_now = order_num_now;
    }

    public double getShould_count_now() {
        return should_count_now;
    }

    public void setShould_count_now(double should_count_now) {
        this.should_count_now = should_count_now;
    }
}
